/*
 * Builds one fixed-size FrameLayout cell per ShopItem for a Gallery. Each cell shows the item's
 * small image scaled to fit, and when the buy flag is 1 it also shows a sold-out image of its own
 * size centered on top. The item array can be swapped by setItems or emptied by clear.
 */
package com.fensafen.halcon.candygirl.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fensafen.halcon.candygirl.R;

import app.item.ShopItem;

/**
 * Gallery cells of a shop: each item's small image, with a sold-out mark over bought ones.
 */
@SuppressWarnings("deprecation")
public class ShopItemAdapter extends BaseAdapter {
	private final Context context;
	private final int itemWidth;
	private final int itemHeight;
	private final int soldoutWidth;
	private final int soldoutHeight;
	private ShopItem[] items;

	public ShopItemAdapter(Context context, int itemWidth, int itemHeight,
			int soldoutWidth, int soldoutHeight, ShopItem[] items) {
		this.context = context;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.soldoutWidth = soldoutWidth;
		this.soldoutHeight = soldoutHeight;
		this.items = items;
	}

	/**
	 * Unlike clear, this sends no change notification, so any redraw is left to the caller.
	 */
	public void setItems(ShopItem[] items) {
		this.items = items;
	}

	public void clear() {
		// An empty array instead of null keeps getCount returning 0, so a later layout pass does
		// not fail.
		items = new ShopItem[0];
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the array is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused: every call builds a new cell and new image views.
		FrameLayout cell = new FrameLayout(context);
		cell.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageResource(items[position].getImageResId());
		cell.addView(image, new FrameLayout.LayoutParams(itemWidth, itemHeight));
		// Only the value 1 marks an item as bought; any other flag value shows the plain image.
		if (items[position].getBuyFlag() == 1) {
			ImageView soldout = new ImageView(context);
			soldout.setImageResource(R.drawable.soldout);
			cell.addView(soldout, new FrameLayout.LayoutParams(
					soldoutWidth, soldoutHeight, Gravity.CENTER));
		}
		return cell;
	}
}

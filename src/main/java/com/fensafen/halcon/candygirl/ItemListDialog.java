/*
 * Dialog that lists item images, one row per drawable resource id. onCreate registers a receiver
 * for ACTION_CLOSE_SYSTEM_DIALOGS, and onStop unregisters it. When that broadcast has arrived and
 * focus changes while the keyguard is not restricting input, the window is hidden and shown again
 * 700 ms later. dismiss strips the drawables and detaches the adapter.
 */
package com.fensafen.halcon.candygirl;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

public class ItemListDialog extends Dialog {
	private boolean closeRequested = false;

	private final ItemDialogReceiver closeReceiver = new ItemDialogReceiver();

	private final Handler handler = new Handler();

	private final Runnable showDecorRunnable = new Runnable() {
		public void run() {
			getWindow().getDecorView().setVisibility(View.VISIBLE);
			getWindow().getDecorView().invalidate();
		}
	};

	/**
	 * Each element of ids is a drawable resource id shown in its own row, and a null array gives
	 * an empty list.
	 */
	public class ItemAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		private int[] itemIds = null;

		public ItemAdapter(Context context, int[] ids) {
			super();
			inflater = LayoutInflater.from(context);
			itemIds = ids;
		}

		public int getCount() {
			return (itemIds == null ? 0 : itemIds.length);
		}

		/**
		 * Rows carry no item object or id. Callers work from the position alone.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;
			// A reused row keeps its ImageView lookup in the tag, so findViewById runs only once
			// per inflated row.
			if (convertView == null) {
				holder = new ItemViewHolder();
				// Inflating with a null parent means the layout params on dress_item's root are
				// not applied.
				convertView = inflater.inflate(R.layout.dress_item, null);
				holder.image = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			holder.image.setImageResource(itemIds[position]);
			return convertView;
		}

		public final class ItemViewHolder {
			public ImageView image;
		}
	}

	private ListView itemList = null;

	public class ItemDialogReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			closeRequested = true;
		}
	}

	public ItemListDialog(Context context, int[] ids) {
		super(context, R.style.Theme_ShopDialog);
		setContentView(R.layout.item_conf_dialog);

		itemList = (ListView) findViewById(R.id.itemList);
		itemList.setDividerHeight(0);
		ItemAdapter adapter = new ItemAdapter(context, ids);
		itemList.setAdapter(adapter);
	}

	public void dismiss() {
		super.dismiss();
		// The adapter is released after the drawables. Because itemList is then null, a second
		// dismiss would fail at setAdapter.
		releaseViewDrawables(getWindow().getDecorView());
		itemList.setAdapter(null);
		itemList = null;
		System.gc();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		getContext().registerReceiver(closeReceiver, filter);
	}

	protected void onStop() {
		super.onStop();
		// Matches the registration in onCreate.
		getContext().unregisterReceiver(closeReceiver);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		boolean lock = ((KeyguardManager) getContext().getSystemService(
				Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
		if (closeRequested && !lock) {
			getWindow().getDecorView().setVisibility(View.INVISIBLE);
			handler.postDelayed(showDecorRunnable, 700L);
		}
		// Reset to the lock state, so a broadcast that arrives while locked stays pending until
		// the first focus change after unlock.
		closeRequested = lock;
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Unlike BaseActivity.recycleViewTree, this leaves drawable callbacks and adapters alone and
	 * clears every view's background.
	 */
	protected final void releaseViewDrawables(View v) {
		if (v instanceof ImageButton) {
			ImageButton b = (ImageButton) v;
			b.setImageDrawable(null);
		} else if (v instanceof ImageView) {
			ImageView iv = (ImageView) v;
			iv.setImageDrawable(null);
		} else if (v instanceof SeekBar) {
			SeekBar sb = (SeekBar) v;
			sb.setProgressDrawable(null);
			sb.setThumb(null);
		}
		v.setBackgroundDrawable(null);
		if (v instanceof ViewGroup) {
			ViewGroup vg = ((ViewGroup) v);
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				releaseViewDrawables(vg.getChildAt(i));
			}
		}
	}
}

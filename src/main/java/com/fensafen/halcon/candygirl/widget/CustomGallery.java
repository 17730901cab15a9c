package com.fensafen.halcon.candygirl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The shop's item gallery, showing a ShopItemAdapter.
 */
@SuppressWarnings("deprecation")
public class CustomGallery extends Gallery {

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShopItemAdapter getCustomAdapter() {
		return (ShopItemAdapter) getAdapter();
	}

	/** Lets go of the item images before the screen is destroyed. */
	public void release() {
		if (getCustomAdapter() != null) {
			getCustomAdapter().clear();
		}
		setAdapter(null);
	}
}

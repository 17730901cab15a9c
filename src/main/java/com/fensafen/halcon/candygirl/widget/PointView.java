package com.fensafen.halcon.candygirl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.contacts.db.ShopDatabaseHelper;

/**
 * Shows the current shop points from the database; refreshPoint reads them again.
 */
public class PointView extends TextView {

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshPoint();
	}

	public void refreshPoint() {
		setText(String.valueOf(new ShopDatabaseHelper(getContext()).getShopPoint()));
	}
}

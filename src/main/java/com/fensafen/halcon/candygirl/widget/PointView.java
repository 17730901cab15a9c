package com.fensafen.halcon.candygirl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.contacts.db.ShopDatabaseHelper;

/**
 * Shows the current shop points from the database; refreshPoint reads them again, as does each
 * return of its window to the screen (points may have been bought meanwhile).
 */
public class PointView extends TextView {

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshPoint();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == VISIBLE) {
			refreshPoint();
		}
	}

	public void refreshPoint() {
		setText(String.valueOf(new ShopDatabaseHelper(getContext()).getShopPoint()));
	}
}

/*
 * Passes each scroll position change of this horizontal view to one optional listener, after the
 * base class has handled it, with the view itself as the first argument.
 */
package com.fensafen.halcon.candygirl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.fensafen.halcon.candygirl.ScrollListener;

/**
 * The street's horizontal scroll view; it reports every scroll change to its ScrollListener.
 */
public class CustomScrollView extends HorizontalScrollView {
	/**
	 * Stays null until set; with no listener, scroll changes are handled by the base class alone.
	 */
	private ScrollListener scrollViewListener = null;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}

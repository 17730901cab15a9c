/*
 * Callback that receives a CustomScrollView's new and previous scroll offsets.
 */
package com.fensafen.halcon.candygirl;

import com.fensafen.halcon.candygirl.widget.CustomScrollView;

public interface ScrollListener {
	  void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy);
}

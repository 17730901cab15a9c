// Stand-in for the nend SDK's native video ad: a blank landscape video with empty texts.
package net.nend.android;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Imitates nend's native video ad, but orientation is fixed at 2 here, while nend reports each
 * loaded video's own.
 */
public class NendAdNativeVideo {
	public enum VideoClickOption {
		LP(0),
		FullScreen(1);

		private final int value;

		VideoClickOption(int value) {
			this.value = value;
		}

		public int intValue() {
			return value;
		}
	}

	private final List<View> interactionViews = new ArrayList<>();
	private boolean mutePlayingFullscreen;
	private boolean active = true;

	// 1 is portrait, 2 landscape
	public int getVideoOrientation() {
		return 2;
	}

	public boolean hasVideo() {
		return active;
	}

	public String getTitleText() {
		return "";
	}

	public String getDescriptionText() {
		return "";
	}

	public void setMutePlayingFullscreen(boolean mute) {
		mutePlayingFullscreen = mute;
	}

	public void registerInteractionViews(List<View> views) {
		interactionViews.clear();
		interactionViews.addAll(views);
	}

	public void deactivate() {
		active = false;
		interactionViews.clear();
	}
}

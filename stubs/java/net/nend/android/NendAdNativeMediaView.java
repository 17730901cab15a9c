// Stand-in for the nend SDK's native video player view. Each time it is shown (attached to a
// window) with an active video, it plays the video at once to its end and reports start and
// completion to its listener.
package net.nend.android;

import android.content.Context;
import android.view.View;

public class NendAdNativeMediaView extends View {
	private NendAdNativeVideo media;
	private NendAdNativeMediaViewListener listener;

	public NendAdNativeMediaView(Context context) {
		super(context);
	}

	public void setMedia(NendAdNativeVideo video) {
		media = video;
	}

	public void setMediaViewListener(NendAdNativeMediaViewListener mediaViewListener) {
		listener = mediaViewListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (media != null && media.hasVideo() && listener != null) {
			listener.onStartPlay(this);
			listener.onCompletePlay(this);
		}
	}
}

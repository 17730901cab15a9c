// Stand-in for the nend SDK's native video ad loader. No ad server is reached: loadAd answers on
// the main thread with one blank video ad through the callback, unless the loader was released.
package net.nend.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NendAdNativeVideoLoader {
	public interface Callback {
		void onSuccess(NendAdNativeVideo ad);

		void onFailure(int errorCode);
	}

	private boolean released;

	public NendAdNativeVideoLoader(Context context, int spotId, String apiKey, NendAdNativeVideo.VideoClickOption clickOption) {
	}

	public void loadAd(Callback callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!released) {
				callback.onSuccess(new NendAdNativeVideo());
			}
		});
	}

	public void releaseLoader() {
		released = true;
	}
}

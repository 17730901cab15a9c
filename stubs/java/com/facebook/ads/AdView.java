// Stand-in for the Facebook Audience Network SDK's banner view. No ad server is reached: loadAd
// answers on the main thread with this view as a blank banner, through the config's listener,
// unless the view was destroyed first.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private boolean destroyed;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
	}

	public AdViewLoadConfigBuilder buildLoadAdConfig() {
		return new AdViewLoadConfigBuilder();
	}

	public void loadAd(AdViewLoadConfig config) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!destroyed && config.listener != null) {
				config.listener.onAdLoaded(this);
			}
		});
	}

	public void destroy() {
		destroyed = true;
	}

	public class AdViewLoadConfigBuilder {
		private NativeAdListener listener;

		public AdViewLoadConfigBuilder withAdListener(NativeAdListener adListener) {
			listener = adListener;
			return this;
		}

		public AdViewLoadConfig build() {
			return new AdViewLoadConfig(listener);
		}
	}

	public static class AdViewLoadConfig {
		private final NativeAdListener listener;

		private AdViewLoadConfig(NativeAdListener listener) {
			this.listener = listener;
		}
	}
}

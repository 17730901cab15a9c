// Stand-in for the MoPub ads SDK's banner view. No ad server is reached: loadAd answers on the
// main thread with this view as a blank banner for its ad unit, through its BannerAdListener.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MoPubView extends View {
	public enum MoPubAdSize {
		HEIGHT_50
	}

	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	private String adUnitId;
	private BannerAdListener bannerAdListener;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdSize(MoPubAdSize adSize) {
		// HEIGHT_50 is the only size: 50dp high
		setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	public void setBannerAdListener(BannerAdListener listener) {
		bannerAdListener = listener;
	}

	public void setAutorefreshEnabled(boolean enabled) {
		// A blank banner is never refreshed, so there is nothing to turn on or off.
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (bannerAdListener != null) {
				bannerAdListener.onBannerLoaded(this);
			}
		});
	}

	public void destroy() {
		bannerAdListener = null;
	}
}

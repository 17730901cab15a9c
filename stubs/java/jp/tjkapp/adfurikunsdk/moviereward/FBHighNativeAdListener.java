// Stand-in for the ad SDK's listener that FBHighBannerAd forwards the Facebook banner's events to.
package jp.tjkapp.adfurikunsdk.moviereward;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public interface FBHighNativeAdListener {
	void onMediaDownloaded(Ad ad);

	void onLoggingImpression(Ad ad);

	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError adError);

	void onAdClicked(Ad ad);
}

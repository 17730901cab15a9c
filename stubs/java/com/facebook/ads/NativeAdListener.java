// Stand-in for the Facebook Audience Network SDK's ad listener.
package com.facebook.ads;

public interface NativeAdListener {
	void onMediaDownloaded(Ad ad);

	void onLoggingImpression(Ad ad);

	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError adError);

	void onAdClicked(Ad ad);
}

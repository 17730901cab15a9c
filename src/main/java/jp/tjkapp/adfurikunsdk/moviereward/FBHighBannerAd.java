/*
 * Owns one height-50 Facebook ads AdView inside a white RelativeLayout container that callers
 * place in their own layout. load releases any previous ad and container, builds new ones, and
 * starts the request with a lazily built listener that forwards each callback to the
 * FBHighNativeAdListener given to setNativeAdListener. getBannerAdView returns the container and
 * getBannerAd the AdView, which onAdLoaded replaces with the loaded ad. release destroys the ad
 * and empties and detaches the container, leaving both getters null until the next load.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;

public final class FBHighBannerAd {
    /**
     * Set by load and again by onAdLoaded, and nulled by release.
     */
    private AdView bannerAd;
    private RelativeLayout bannerLayout;

    /**
     * Caller's listener; while it is null, every callback is dropped.
     */
    private FBHighNativeAdListener nativeAdListener;
    private NativeAdListener nativeListener;

    private NativeAdListener getNativeListener() {
        if (nativeListener == null) {
            nativeListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onMediaDownloaded(ad);
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onLoggingImpression(ad);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad != null) {
                        // The loaded ad is cast back to AdView and kept, so getBannerAd returns
                        // the instance the callback reported.
                        bannerAd = (AdView) ad;
                    }

                    if (nativeAdListener != null) {
                        nativeAdListener.onAdLoaded(ad);
                    }
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onError(ad, error);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onAdClicked(ad);
                    }
                }
            };
        }
        return nativeListener;
    }

    /**
     * Empties and detaches any old container before making a new one; with a null context nothing
     * changes, not even the old field.
     */
    private void resetBannerLayout(Context context) {
        if (context != null) {
            RelativeLayout layout = bannerLayout;
            if (layout != null) {
                layout.removeAllViews();
                ViewParent parent = layout.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(layout);
                }
            }
            bannerLayout = new RelativeLayout(context);
            bannerLayout.setBackgroundColor(Color.WHITE);
        }
    }

    public final AdView getBannerAd() {
        return bannerAd;
    }

    public final View getBannerAdView() {
        return bannerLayout;
    }

    public final void load(Context context, String placementId) {
        // Releasing first means a repeated load never leaves the earlier AdView undestroyed or its
        // container still attached.
        release();

        // new AdViewを生成
        AdView adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        bannerAd = adView;

        // Recreate the ad container
        resetBannerLayout(context);

        // Add the ad view to the container
        if (bannerLayout != null) {
            // The check covers a null context, where resetBannerLayout made no container; the ad
            // still loads but getBannerAdView returns null.
            bannerLayout.addView(adView);
        }

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(getNativeListener()).build());
    }

    public final void release() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        if (bannerLayout != null) {
            bannerLayout.removeAllViews();
            // Detach the emptied container from the caller's layout as well.
            if (bannerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
            }
        }
        bannerLayout = null;
    }

    public final void setNativeAdListener(FBHighNativeAdListener listener) {
        // Callbacks read this field each time, so setting it after load still takes effect, and
        // null silences forwarding.
        nativeAdListener = listener;
    }
}

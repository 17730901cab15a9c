/*
 * Loads and displays one native feed ad for one placement. The caller sets a listener and calls
 * registerLoadListener, which requests the load through AdsManager. On success it builds an
 * AdSession from the validator's FEED config and, for layout 1, finds the cached video file, then
 * tells the listener. loadAd(width, height) then creates the view once that layout's data is
 * ready. The pause, play, resume and size calls forward to the view, and destroy releases it and
 * unregisters from the manager.
 */
package ads.core;

import android.app.Activity;
import android.view.View;

import ad.overlay.AdSession;
import ad.overlay.NativeMovieAdView;

import ads.callback.AdLoadListener;
import ads.callback.NativeAdListener2;

import ads.core.error.AdException;

import ads.model.AdConfig;
import ads.model.AdDetail;
import ads.model.AdType;

import com.glossomads.sdk.a_2;

import java.io.File;
import java.util.ArrayList;

public class NativeAdLoader {
    private Activity activity;
    private AdSession adRequest;
    private String appId;
    private File videoFile;
    private NativeAdListener2 listener;
    private AdLoadListener loadListener;
    private com.glossomads.sdk.g_2 nativeAdView;
    private String placementId;
    /**
     * loading is true from registration until a finish or error is reported; loaded is true only
     * after a successful load.
     */
    private boolean loading = false;
    private boolean loaded = false;

    /**
     * The workspace id is captured now, so it is whatever the manager last recorded, or null
     * before any request.
     */
    public NativeAdLoader(Activity activity, String placementId) {
        this.activity = activity;
        this.appId = AdsManager.getInstance().getAppId();
        this.placementId = placementId;
    }

    protected View getView() {
        return nativeAdView;
    }

    protected void destroy() {
        releaseView();
        // Unregistering keeps a late load result from reaching this loader once it is torn down.
        AdsManager.getInstance().removeLoadListener(placementId);
        listener = null;
        videoFile = null;
        adRequest = null;
        activity = null;
    }

    private AdLoadListener getLoadListener() {
        if (loadListener == null) {
            loadListener = new AdLoadListener() {
                @Override
                public void onGlossomAdsLoadFail(String placementId, a_2.a_3 error) {
                    // Callbacks for other placements are ignored; a success without usable ad data
                    // is reported as NO_AD.
                    if (NativeAdLoader.this.placementId == null ||
                            !NativeAdLoader.this.placementId.equals(placementId)) {
                        return;
                    }

                    loaded = false;
                    notifyError(error);
                }

                @Override
                public void onGlossomAdsLoadSuccess(String placementId) {
                    if (NativeAdLoader.this.placementId == null ||
                            !NativeAdLoader.this.placementId.equals(placementId)) {
                        return;
                    }

                    if (loadAdData()) {
                        loaded = true;
                        notifyLoadFinish();
                    } else {
                        loaded = false;
                        notifyError(a_2.a_3.NO_AD);
                    }
                }
            };
        }

        return loadListener;
    }

    /**
     * Returns false when there is no FEED config or the cache lookup throws. adRequest is already
     * replaced by then, even if the file lookup fails. Layouts other than 1 need no file.
     */
    private boolean loadAdData() {
        AdConfig config = AdValidator.getAdConfig(placementId, AdType.FEED);

        if (config == null) {
            return false;
        }

        adRequest = new AdSession(placementId, config);

        // Layout type 1 plays from a locally cached file
        if (1 == config.getLayoutType()) {
            try {
                videoFile = CacheManager.getInstance().getCachedFile(
                        adRequest.getAdInfo().getMediaUrl().toString(),
                        adRequest.getUrl()
                );
            } catch (AdException e) {
                return false;
            }
        }

        return true;
    }

    private void notifyLoadFinish() {
        if (listener != null) {
            AdDetail detail = adRequest.getAdInfo().getDetail();
            // A missing detail gives an empty description.
            String description = detail != null ? detail.getDescription() : "";
            listener.onGlossomAdsLoadFinish(new com.glossomads.sdk.f_2(appId, placementId, description));
        }

        loading = false;
    }

    /**
     * loading is cleared even when there is no listener or the error is null, so a later
     * registration can go ahead.
     */
    private void notifyError(a_2.a_3 error) {
        if (listener != null && error != null) {
            listener.onGlossomAdsError(error);
        }

        loading = false;
    }

    private void releaseView() {
        if (nativeAdView != null) {
            nativeAdView.c();
            nativeAdView = null;
        }
    }

    protected void pause() {
        if (nativeAdView != null) {
            nativeAdView.g();
        }
    }

    protected void play() {
        if (nativeAdView != null) {
            nativeAdView.e();
        }
    }

    protected void setClickableViews(ArrayList<View> clickableViews) {
        final NativeMovieAdView nativeView = nativeAdView;
        if (nativeView != null) {
            nativeView.setClickableViews(clickableViews);
        }
    }

    protected void setListener(NativeAdListener2 listener) {
        this.listener = listener;
    }

    /**
     * While a load is pending, registering again does nothing; otherwise it replaces the manager's
     * earlier listener for this placement and asks the validator to load it.
     */
    protected void registerLoadListener() {
        if (loading) {
            return;
        }

        loading = true;
        AdsManager.getInstance().registerLoadListener(placementId, getLoadListener());
    }

    protected void resume() {
        if (nativeAdView != null) {
            nativeAdView.f();
        } else {
            // With no view yet, resume reports PLAYER_PREPARE_ERROR and clears loading.
            notifyError(a_2.a_3.PLAYER_PREPARE_ERROR);
        }
    }

    protected void loadAd(int width, int height) {
        if (adRequest == null || adRequest.getAdInfo() == null) {
            return;
        }

        int type = adRequest.getAdInfo().getLayoutType();

        // Layout 1 needs the cached file and layout 2 needs a successful load; any other layout
        // type never creates a view. For example, type 2 before the success callback returns here.
        if (!(1 == type && videoFile != null ||
                2 == type && loaded)
        ) {
            return;
        }

        // Any earlier view is released first, so repeated calls do not leave two views alive.
        releaseView();
        // The session's played-millis and duration slots carry the view's size, which the view
        // reads as its starting size.
        adRequest.setPlayedMillis(width);
        adRequest.setDuration(height);
        nativeAdView = new com.glossomads.sdk.g_2(activity, width, height);
        nativeAdView.setGlossomAdsNativeAdListener(listener);
        nativeAdView.a(appId, adRequest, videoFile);
    }

    protected void setSize(int width, int height) {
        if (nativeAdView != null) {
            nativeAdView.a(width, height);
        }
    }
}

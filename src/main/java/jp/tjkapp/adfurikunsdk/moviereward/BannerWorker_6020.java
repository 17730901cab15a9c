/*
 * Wraps the MoPub banner SDK as a banner worker. initWorker reads the ad unit ID from the options
 * and starts the MoPub SDK if it is not yet running; preload builds a fresh height-50 MoPubView
 * with autorefresh off and starts its load. The shared listener promotes that view to bannerView
 * only when its ad unit matches the configured one, and isPrepared, getNativeAdView and play all
 * act on bannerView. A pending load (loadingView) and a shown banner (bannerView) are kept apart
 * so each can be destroyed on reload, failure or destroy. initWorker must run before preload,
 * which does nothing while adUnitId is null or blank.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import kotlin.text.StringsKt;

final class BannerWorker_6020 extends BannerWorker {
    /**
     * Options key read by initWorker and validated by isCheckParams; its value names the MoPub ad
     * unit and also seeds the SDK configuration.
     */
    public static final String  KEY_AD_UNIT_ID = "ad_unit_id";
    public static final Companion Companion = new Companion();

    private String                        adUnitId;
    /**
     * Loaded banner ready to show; non-null means prepared, and only onBannerLoaded sets it.
     */
    private MoPubView                     bannerView;
    // The view of a load still pending, destroyed if the load fails or the worker goes first
    private MoPubView                     loadingView;
    /**
     * Created lazily and reused, so every MoPubView built by preload reports to the same
     * callbacks.
     */
    private MoPubView.BannerAdListener    bannerAdListener;

    private MoPubView.BannerAdListener getBannerAdListener() {
        if (bannerAdListener == null) {
            bannerAdListener = new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(MoPubView banner) {
                    LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": BannerAdListener.onBannerLoaded adUnitId=" + banner.getAdUnitId());
                    // Only accept the banner requested for the current ad unit
                    if (adUnitId != null && !StringsKt.isBlank(adUnitId) && adUnitId.equals(banner.getAdUnitId())) {
                        // The loaded view moves from loadingView to bannerView; clearing
                        // loadingView keeps a later destroyLoadingView from destroying the banner
                        // that is now on show.
                        bannerView = banner;
                        loadingView = null;
                        AdfurikunMovieNativeAdInfo info = new AdfurikunBannerAdInfo(BannerWorker_6020.this, getAdNetworkKey(), banner.getAdUnitId(), null, 8, null);
                        info.setMediaTypeStatus$sdk_release(AdNetworkWorkerCommon.MediaType.Image.name());
                        notifyLoadSuccess(info);
                    }
                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": BannerAdListener.onBannerFailed adUnitId=" + (banner != null ? banner.getAdUnitId() : null) + ", errorCode=" + (errorCode != null ? errorCode.name() : null));
                    // A null error code is recorded as code 0 with a null name; otherwise the enum
                    // ordinal serves as the numeric code.
                    recordLoadError(getAdNetworkKey(), errorCode != null ? errorCode.ordinal() : 0, errorCode != null ? errorCode.name() : null);
                    // The pending view is dropped, and bannerView was already cleared by preload,
                    // so the worker stays unprepared after a failure.
                    destroyLoadingView();
                    // Every failure is reported as NO_AD whatever the MoPub error code was.
                    notifyLoadFail(new AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.NO_AD), getAdNetworkKey());
                }

                @Override
                public void onBannerClicked(MoPubView banner) {
                    LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": BannerAdListener.onBannerClicked adUnitId=" + (banner != null ? banner.getAdUnitId() : null));
                    // Clicks are the only banner interaction passed on; expand and collapse are
                    // only logged.
                    notifyClick();
                }

                @Override
                public void onBannerExpanded(MoPubView banner) {
                    LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": BannerAdListener.onBannerExpanded adUnitId=" + (banner != null ? banner.getAdUnitId() : null));
                }

                @Override
                public void onBannerCollapsed(MoPubView banner) {
                    LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": BannerAdListener.onBannerCollapsed adUnitId=" + (banner != null ? banner.getAdUnitId() : null));
                }
            };
        }
        return bannerAdListener;
    }

    @Override
    public String getAdNetworkKey() {
        return "6020";
    }

    @Override
    public String getAdNetworkName() {
        return "MoPub";
    }

    @Override
    public boolean isProvideTestMode() {
        return false;
    }

    @Override
    public boolean isCheckParams(Bundle params) {
        boolean ret = false;
        if (params != null) {
            try {
                // Any exception while reading the bundle is swallowed and counts as invalid
                // params, so a missing or unreadable key yields false.
                ret = isAdNetworkParamsValid(params.getString(KEY_AD_UNIT_ID));
            } catch (Exception e) {}
        }
        return ret;
    }

    @Override
    public boolean isEnable() {
        // Passes the network key and the fully qualified MoPub class name to the base check.
        return isEnable(getAdNetworkKey(), "com.mopub.common.MoPub");
    }

    @Override
    public boolean isPrepared() {
        // Only a completed load counts; a pending loadingView does not make the worker prepared.
        boolean prepared = bannerView != null;
        LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": try isPrepared: " + prepared);
        return prepared;
    }

    @Override
    public void preload() {
        if (adUnitId != null && !StringsKt.isBlank(adUnitId)) {
            Activity activity = getActivity();
            if (activity != null) {
                // The earlier banner and any pending load are destroyed first, so at most one
                // MoPubView of each kind is held at a time.
                if (bannerView != null) {
                    bannerView.destroy();
                }
                bannerView = null;
                destroyLoadingView();
                // The loaded view is stored by the listener once the load succeeds
                MoPubView view = new MoPubView(activity);
                loadingView = view;
                // adUnitId was checked non-blank above, so the empty-string fallback is not taken
                // here.
                view.setAdUnitId(adUnitId != null ? adUnitId : "");
                view.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
                view.setBannerAdListener(getBannerAdListener());
                // With autorefresh off the view loads once, and new ads come only from later
                // preload calls.
                view.setAutorefreshEnabled(false);
                view.loadAd();
            }
        }
    }

    @Override
    public void play() {
        if (bannerView != null) {
            // While viewability checking is already running, further play calls do nothing, so
            // status and checker are set up only once.
            if (!isViewableChecking()) {
                setBannerStatus(true);
                createViewableChecker();
            }
        } else {
            // Calling play before a successful load reports PLAYER_ITEM_PLAY_FAILURE instead of
            // showing anything.
            notifyMovieFailed$sdk_release(new AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE));
        }
    }

    @Override
    public View getNativeAdView() {
        return bannerView;
    }

    @Override
    public void initWorker() {
        LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": init");
        Activity activity = getActivity();
        if (activity != null) {
            Bundle options = getOptions();
            // A missing options bundle or key leaves adUnitId null, which makes preload a no-op.
            adUnitId = options != null ? options.getString(KEY_AD_UNIT_ID) : null;
            if (adUnitId != null && !StringsKt.isBlank(adUnitId)) {
                // Initialization is skipped when the MoPub SDK is already up; the completion
                // callback only logs, and nothing waits for it.
                if (!MoPub.isSdkInitialized()) {
                    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(adUnitId).build();
                    MoPub.initializeSdk(activity, sdkConfiguration, () ->
                            LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": SdkInitializationListener.onInitializationFinished"));
                }
                setSdkVersion("5.15.0");
                LogUtil.Companion.debug("adfurikun", getLogPrefix() + ": >>>>>> sdk_version:" + getSdkVersion());
            } else {
                LogUtil.Companion.debug_e("adfurikun", getLogPrefix() + ": init is failed. ad_unit_id is empty");
            }
        }
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = null;
        destroyLoadingView();
        // This worker's views are destroyed before the base class cleanup runs.
        super.destroy();
    }

    /**
     * Destroys the pending view, if any, and clears the field; a second call sees null and does
     * nothing.
     */
    private void destroyLoadingView() {
        if (loadingView != null) {
            loadingView.destroy();
        }
        loadingView = null;
    }

    /**
     * Empty holder with a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {}
    }
}

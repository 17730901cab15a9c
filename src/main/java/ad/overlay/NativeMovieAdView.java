/*
 * Plays a video ad inside a black FrameLayout and reports player events through AdAnalytics and
 * AdEventTracker, forwarding start, finish and error to an optional NativeAdListener2. The
 * constructor builds the container with a default size. loadAd then takes an AdSession and a movie
 * file, normalizes the size, stores it back in the session's played-millis and duration slots, and
 * creates the player with the cached AdViewListener. play, pause, resume and resize act only when
 * hasAdView reports a player.
 */
package ad.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.core.AdEventTracker;
import ads.core.AdsManager;
import ads.core.ErrorUtil;
import ads.core.error.AdException;
import ads.callback.AdRegistration;
import ads.callback.NativeAdListener2;
import ads.analytics.AdAnalytics;
import lib.player.view.AdView2;
import lib.player.view.AdViewListener;
import ads.common.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

public class NativeMovieAdView extends BaseAdView {
    /**
     * Pixel size of the view, filled by computeSize, which uses 160 by 90 dp for any requested
     * side that is zero or negative.
     */
    private int    width;
    private int    height;
    /**
     * Set from the session URL in loadAd and passed as the ad id to each NativeAdListener2
     * callback.
     */
    private String adId;
    private FrameLayout      movieContainer;
    private AdRegistration adRegistration;

    protected NativeAdListener2 nativeAdListener;

    protected NativeMovieAdView(Context context, int width, int height) {
        super(context);
        // initLayout must run first: it sets activity, which computeSize needs for dp conversion,
        // and it creates movieContainer, which applySize dereferences.
        initLayout(context);
        computeSize(width, height);
        applySize(this.width, this.height);
    }

    /**
     * Builds the listener once and caches it in adListener, so repeated initPlayer calls hand the
     * same instance to createAdView. Its callbacks read adSession, so loadAd must store a session
     * before the player reports anything.
     */
    private AdViewListener getMoviePlayerViewListener() {
        if (adListener == null) {

            adListener = new AdViewListener() {

                @Override public void onStart() {
                    // started is set by onReplay and onSkip; after either, start and finish are no
                    // longer reported or forwarded.
                    if (started) {
                        return;
                    }
                    AdAnalytics.reportStart(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    AdEventTracker.sendEvent(adSession.getAdInfo(), AdEventTracker.AdEventType.AD_START);
                    if (nativeAdListener != null) {
                        nativeAdListener.onGlossomAdsVideoStart(adId);
                    }
                }

                @Override public void onFinish(boolean isSkipped) {
                    if (started) {
                        return;
                    }
                    AdAnalytics.reportFinish(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    AdEventTracker.sendEvent(adSession.getAdInfo(), AdEventTracker.AdEventType.AD_FINISH);
                    if (nativeAdListener != null) {
                        nativeAdListener.onGlossomAdsVideoFinish(adId);
                    }
                }

                @Override public void onPrepared() {

                }

                @Override public void onPause() {
                    AdAnalytics.reportPause(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    AdEventTracker.sendEvent(adSession.getAdInfo(), AdEventTracker.AdEventType.AD_PAUSE);
                }

                @Override public void onResume() {
                    AdAnalytics.reportResume(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    AdEventTracker.sendEvent(adSession.getAdInfo(), AdEventTracker.AdEventType.AD_RESUME);
                }

                @Override public void onSoundChange(boolean mute) {
                }

                // Only CLICKABLE_EVENT is reported, stamped with the player's current play time;
                // other click types are ignored.
                @Override public void onClicked(AdView2.ClickType event) {
                    if (AdView2.ClickType.CLICKABLE_EVENT.equals(event)) {
                        AdAnalytics.reportClick(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                        AdEventTracker.sendEventWithTime(adSession.getAdInfo(), AdEventTracker.AdEventType.AD_CLICK, adView.getPlayTime());
                    }
                }

                @Override public void onReplay() {
                    AdAnalytics.reportReplay(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    started = true;
                }

                @Override public void onSkip() {
                    AdAnalytics.reportSkip(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    AdEventTracker.sendEventWithTime(adSession.getAdInfo(), AdEventTracker.AdEventType.AD_SKIP, adView.getPlayTime());
                    started = true;
                }

                @Override public void onClose(boolean isSkipped) {
                }

                // Sends at most one played-point per tick, for the card at the head of the list
                // once its time is reached. Example: cards at 3000 and 5000 with ticks at 2500,
                // 3100 and 6000 send nothing, then the first id, then the second. A card with a
                // negative time or a null id is dropped without sending.
                @Override public void onChangedPlayTime(int duration, int playTime) {
                    if (started || cards.size() <= 0) {
                        return;
                    }
                    if (cards.get(0).getTime() <= playTime) {
                        if (cards.get(0).getTime() >= 0 && cards.get(0).getId() != null) {
                            AdEventTracker.sendPlayedPoint(adSession.getAdInfo(), cards.get(0).getId());
                        }
                        cards.remove(0);
                    }
                }

                // createError can yield null; the default error is substituted only when a session
                // exists, and the listener is notified unless isFatalError rejects the cause.
                @Override public void onFailure(AdView2.AdViewError errorType, String message) {
                    AdException cause = createError(errorType, message);
                    if (adSession != null) {
                        cause = cause == null ? new AdException(AdException.DEFAULT_ERROR) : cause;
                        AdAnalytics.reportError(adSession.getUrl(), adSession.getAdInfo().getCreativeId(), cause.getErrorCode(), cause.getErrorDetail());
                    }
                    if (!isFatalError(cause)) {
                        notifyError(ErrorUtil.toAdError(errorType));
                    }
                }
            };
        }
        return adListener;
    }

    /**
     * Example: computeSize(0, 200) sets width to 160 dp converted to pixels by ImageUtils and
     * keeps height at 200.
     */
    protected void computeSize(final int requestedWidth, final int requestedHeight) {
        width = requestedWidth <= 0 ? (int) ImageUtils.dpToPx(activity, 160) : requestedWidth;
        height = requestedHeight <= 0 ? (int) ImageUtils.dpToPx(activity, 90) : requestedHeight;
    }

    /**
     * Unregisters the status listener and drops the container; applySize dereferences
     * movieContainer, so loadAd and resize must not run after this.
     */
    protected void releaseResources() {
        super.reset();
        if (adRegistration != null) {
            AdsManager.getInstance().removeStatusListener(adRegistration);
            adRegistration = null;
        }
        movieContainer = null;
    }

    public void initPlayer() {
        createAdView(getMoviePlayerViewListener());
    }

    protected void pause() {
        if (hasAdView()) {
            adView.pause();
        }
    }

    /**
     * Clickable views are handed to the player before play; with no player, the listener gets a
     * prepare error instead.
     */
    protected void play() {
        if (hasAdView()) {
            if (clickableViews != null && clickableViews.size() > 0) {
                adView.setClickableViews(clickableViews);
            }
            adView.play();
        } else {
            notifyError(com.glossomads.sdk.a_2.a_3.PLAYER_PREPARE_ERROR);
        }
    }

    protected void resume() {
        if (hasAdView()) {
            adView.resume();
        }
    }


    @Override public void setClickableViews(ArrayList<View> nativeViews) {
        super.setClickableViews(nativeViews);
    }

    public void setGlossomAdsNativeAdListener(NativeAdListener2 listener) {
        nativeAdListener = listener;
    }


    /**
     * Ignored for non-positive sizes or before a player exists. The session's played-millis and
     * duration slots hold the view's width and height, matching what loadAd stores.
     */
    protected void resize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (!hasAdView()) {
            return;
        }
        computeSize(width, height);

        adSession.setPlayedMillis(this.width);
        adSession.setDuration(this.height);

        applySize(this.width, this.height);
        adView.setViewSize(this.width, this.height);
    }

    private void applySize(int width, int height) {
        ViewGroup.LayoutParams clp = getLayoutParams();
        if (clp != null) {
            clp.width = width;
            clp.height = height;
        }
        FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        movieContainer.setLayoutParams(mlp);
    }

    private void initLayout(Context context) {
        activity = (Activity) context;
        movieContainer = new FrameLayout(activity);
        movieContainer.setBackgroundColor(Color.BLACK);
        addView(movieContainer);
    }

    private void notifyError(com.glossomads.sdk.a_2.a_3 status) {
        if (nativeAdListener != null && status != null) {
            nativeAdListener.onGlossomAdsError(status);
        }
    }

    /**
     * The session's played-millis and duration are read as the requested size and then overwritten
     * with the normalized one, so a zero side becomes the dp default. Cards are copied into a new
     * list because onChangedPlayTime removes entries as they fire. Every field must be set before
     * initPlayer, since the listener reads them.
     */
    public void loadAd(String adUrl, AdSession adSession, File movieFile) {
        this.adSession = adSession;
        adId = adSession.getUrl();
        this.cards = new ArrayList<>(adSession.getAdInfo().getCards());
        this.movieFile = movieFile;
        computeSize(adSession.getPlayedMillis(), adSession.getDuration());
        applySize(width, height);
        adSession.setPlayedMillis(width);
        adSession.setDuration(height);
        initPlayer();
    }
}

/*
 * Plays a video ad that, when the session allows skipping, is attached as an application window
 * through WindowManager; otherwise it only sets its own layout params. Status, the started flag
 * and the resume position come from the shared AdEvents instance, and player callbacks update that
 * status, report to AdAnalytics and dispatch AdEvents events. The caller runs prepare, then
 * startPlayback, then optionally pause and resume. Skip, close, forceClose, onClose and non-fatal
 * errors all end in finish, which detaches the window, hands a reward to the event callback for
 * rewarded ads, and calls onFinished. reset undoes the listener and window registration.
 */
package ad.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ads.core.AdEvents;
import ads.core.AdEvents.AdEvent;
import ads.core.AdEvents.AdManagerListener;
import ads.core.AdsManager;
import ads.core.CacheManager;
import ads.core.ErrorUtil;
import ads.core.error.AdException;
import ads.callback.AdCallback;
import ads.analytics.AdAnalytics;
import lib.player.view.AdView2;
import lib.player.view.AdViewListener;
import ads.common.util.ImageUtils;

import java.util.ArrayList;

/**
 * Video ad view that can be shown as a window overlay.
 */
public class SugarAdView extends BaseAdView {

    /**
     * Callbacks to the owner: onPrepared comes from prepare once the media is available, and
     * onFinished comes from finish after window removal and any reward.
     */
    public interface ViewListener {
        void onFinished();

        void onPrepared();
    }

    private ViewListener          listener;
    private AdManagerListener    viewManagerListener;
    private WindowManager windowManager;

    /**
     * attached tracks whether the view is in the WindowManager, finished is set by onFinish,
     * playbackStarted blocks a repeat startPlayback and an early resume, and closed makes
     * forceClose a no-op.
     */
    private boolean attached;
    private boolean finished;
    private boolean playbackStarted;
    private boolean closed;

    /**
     * Local copy of the ad's status; checkAdEvent compares it with the event being reported, and
     * updateStatus can push it to AdEvents.
     */
    private AdEvent viewStatus = AdEvent.AD_NONE;

    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    // The session's size when the view was made; each layout derives its size from it.
    private int baseWidth;
    private int baseHeight;

    public SugarAdView(Activity activity, AdSession adSession) {
        // The view is built on the application context, while the Activity is kept separately for
        // its resources and system services.
        super(activity.getApplicationContext());
        this.activity = activity;
        this.adSession = adSession;
        baseWidth = adSession.getPlayedMillis();
        baseHeight = adSession.getDuration();
        playbackStarted = false;
        finished = false;
        AdEvents.addListener(getSugarAdViewManagerListener());
        orientation = this.activity.getResources().getConfiguration().orientation;

        cards = new ArrayList<>(this.adSession.getAdInfo().getCards());

        // Status and started flag are read from the shared AdEvents instance, so a new view
        // continues from the state recorded there.
        viewStatus = AdEvents.getInstance().getStatus();
        started = AdEvents.getInstance().isStarted();

        // For creative type 1, a failed file lookup reports an error and returns before any player is
        // created; later calls guard on hasAdView.
        if (1 == this.adSession.getAdInfo().getCreativeType()) {
            try {
                movieFile = getMovieFile();
            } catch (AdException e) {
                onError(e, com.glossomads.sdk.a_2.a_3.PLAYER_PREPARE_ERROR);
                return;
            }
        }

        createAdView(getMoviePlayerViewListener());

        // Only skip-enabled sessions get a WindowManager; updateWindowLayout checks the same
        // condition before attaching, so other sessions are never added as a window.
        if (this.adSession.isSkipEnabled()) {
            windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            setClickable(false);
        }
    }

    private AdViewListener getMoviePlayerViewListener() {
        if (adListener == null) {

            adListener = new AdViewListener() {

                // Reports start only when started is false and viewStatus is already AD_START, for
                // example after startPlayback or onReplay, then moves the status to AD_PLAYBACK.
                @Override public void onStart() {
                    AdAnalytics.reportStart(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    if (checkAdEvent(AdEvent.AD_START, null)) {
                        notifyStatus(AdEvent.AD_START);
                    }
                    setViewStatus(AdEvent.AD_PLAYBACK);
                    AdEvents.dispatchEvent(AdEvents.AdEvent.AD_START);
                }

                @Override public void onFinish(boolean isSkipped) {
                    AdAnalytics.reportFinish(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    // The status is set to AD_FINISH without pushing a time so that checkAdEvent
                    // can match it; the setViewStatus call that follows pushes it with the play
                    // time.
                    updateStatus(AdEvent.AD_FINISH, false);
                    if (checkAdEvent(AdEvent.AD_FINISH, null)) {
                        notifyStatus(AdEvent.AD_FINISH);
                    }
                    setViewStatus(AdEvent.AD_FINISH);
                    AdEvents.dispatchEvent(AdEvents.AdEvent.AD_FINISH);
                    finished = true;
                }

                @Override public void onPrepared() {
                    if (hasAdView()) {
                        // Seeks to the position stored in AdEvents before playback begins.
                        adView.setStartPlayPosition(AdEvents.getInstance().getPlayPosition());
                    }
                }

                @Override public void onPause() {
                    AdAnalytics.reportPause(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    // The status is set before checkAdEvent, so pause reports whenever started is
                    // false and shouldSend agrees; resume works the same way.
                    setViewStatus(AdEvent.AD_PAUSE);
                    if (checkAdEvent(AdEvent.AD_PAUSE, null)) {
                        notifyStatus(AdEvent.AD_PAUSE);
                    }
                    AdEvents.dispatchEvent(AdEvents.AdEvent.AD_PAUSE);
                }

                @Override public void onResume() {
                    AdAnalytics.reportResume(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    setViewStatus(AdEvent.AD_RESUME);
                    if (checkAdEvent(AdEvent.AD_RESUME, null)) {
                        notifyStatus(AdEvent.AD_RESUME);
                    }
                    setViewStatus(AdEvent.AD_PLAYBACK);
                    AdEvents.dispatchEvent(AdEvents.AdEvent.AD_RESUME);
                }

                @Override public void onSoundChange(boolean mute) {
                    AdEvents.sendSoundChange(mute);
                }

                @Override public void onClicked(AdView2.ClickType event) {
                    if (AdView2.ClickType.CLICKABLE_EVENT.equals(event)) {
                        setViewStatus(AdEvent.AD_CLICK);
                        AdAnalytics.reportClick(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                        if (hasAdView()) {
                            AdEvents.sendEventWithTime(AdEvent.AD_CLICK, adView.getPlayTime());
                        }
                        AdEvents.dispatchEvent(AdEvents.AdEvent.AD_CLICK);
                    }
                }

                @Override public void onReplay() {
                    AdAnalytics.reportReplay(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    setViewStatus(AdEvent.AD_START);
                    started = true;
                }

                @Override public void onSkip() {
                    AdAnalytics.reportSkip(adSession.getUrl(), adSession.getAdInfo().getCreativeId());
                    // A skip while started is false marks the session finished, which makes finish
                    // build the reward with false as its first argument.
                    if (!started) {
                        adSession.setFinished(true);
                    }
                    setViewStatus(AdEvent.AD_SKIP);
                    if (checkAdEvent(AdEvent.AD_SKIP, null) && hasAdView()) {
                        AdEvents.sendEventWithTime(AdEvent.AD_SKIP, adView.getPlayTime());
                    }
                    started = true;
                    AdEvents.dispatchEvent(AdEvents.AdEvent.AD_SKIP);
                }

                // The skip flag is stored through setPaused and read back by finish when it builds
                // the reward.
                @Override public void onClose(boolean isSkipped) {
                    closed = true;
                    adSession.setPaused(isSkipped);
                    AdEvents.dispatchEvent(AdEvents.AdEvent.AD_CLOSE);
                    finish();
                }

                @Override public void onChangedPlayTime(int duration, int playTime) {
                    if (started || cards.size() <= 0) {
                        return;
                    }

                    // Points are sent only when the ad has a valid event URL; otherwise the cards
                    // stay queued.
                    if (ImageUtils.isValid(adSession.getAdInfo().getEventUrl())) {
                        AdEvent event = AdEvent.AD_POINT;
                        // At most one card is consumed per tick, once it is due. A negative time
                        // or a null id removes the card without sending.
                        if (cards.get(0).getTime() <= playTime) {
                            // If AdEvents declines the point, the card stays at the head and is
                            // tried again on the next tick.
                            if (!AdEvents.getInstance().shouldSend(event, cards.get(0).getId())) {
                                return;
                            }
                            if (cards.get(0).getTime() >= 0 && cards.get(0).getId() != null) {
                                AdEvents.sendPoint(cards.get(0).getId());
                            }
                            cards.remove(0);
                        }
                    }
                }

                @Override public void onFailure(AdView2.AdViewError errorType, String message) {
                    // Recording AD_ERROR pushes the play time at failure, when a player exists,
                    // before onError decides whether to finish.
                    setViewStatus(AdEvent.AD_ERROR);
                    onError(createError(errorType, message), ErrorUtil.toAdError(errorType));
                }
            };
        }
        return adListener;
    }

    /**
     * Created once and reused, so the instance removed in reset is the same one added in the
     * constructor.
     */
    private AdManagerListener getSugarAdViewManagerListener() {
        if (viewManagerListener == null) {
            viewManagerListener = new AdManagerListener() {};
        }
        return viewManagerListener;
    }

    /**
     * Reads the size that layoutForOrientation wrote into the session's played-millis and duration
     * slots. The first call adds the view as an application window and later calls update it;
     * FLAG_NOT_TOUCH_MODAL lets touches outside the view reach windows behind it.
     */
    private void updateWindowLayout() {

        AdSession session = adSession;

        if (session != null && session.isSkipEnabled()) {

            int w = session.getPlayedMillis();
            int h = session.getDuration();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(w, h, 0, 0,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);

            params.gravity = session.getGravity();

            if (!attached) {
                attached = true;
                windowManager.addView(this, params);
            } else {
                windowManager.updateViewLayout(this, params);
            }
        }
    }

    /**
     * Detaches from the window. For rewarded ads with an event callback, it then passes a reward
     * built from the session URL and a flag, which is false when the session is finished and
     * otherwise the session's paused value.
     */
    private void finish() {
        removeFromWindow();
        final AdSession session = adSession;
        if (session != null) {
            if (session.getAdInfo().isRewarded()) {
                final com.glossomads.sdk.b_2 reward;
                if (session.isFinished()) {
                    reward = new com.glossomads.sdk.b_2(false, session.getUrl());
                } else {
                    reward = new com.glossomads.sdk.b_2(session.isPaused(), session.getUrl());
                }
                if (AdsManager.getInstance().hasEventCallback()) {
                    AdsManager.getInstance().getEventCallback().onGlossomAdsAdReward(reward);
                }
            }
        }
        ViewListener listener = SugarAdView.this.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void setViewStatus(final AdEvent status) {
        updateStatus(status, true);
    }

    /**
     * Does nothing without an activity. For creative type 1 the media must be cached under its URL
     * and the session URL; otherwise an error is raised and onPrepared is not called.
     */
    public void prepare() {
        if (activity == null) {
            return;
        }
        if (1 == adSession.getAdInfo().getCreativeType()) {
            if (!CacheManager.getInstance().isCached(adSession.getAdInfo().getMediaUrl().toString(), adSession.getUrl())) {
                onError(new AdException(AdException.FILE_NOT_CACHED), com.glossomads.sdk.a_2.a_3.PLAYER_PREPARE_ERROR);
                return;
            }
        }
        if (listener != null) {
            listener.onPrepared();
        }
    }

    /**
     * Runs once: it records an impression unless AdEvents says one was reported, applies the
     * current orientation's layout, and sets AD_START locally so that onStart's check can match.
     */
    public void startPlayback() {
        if (playbackStarted) {
            return;
        }
        if (!AdEvents.getInstance().isReported()) {
            AdAnalytics.reportImpression(adSession.getAdInfo().getPlacementId(), adSession.getUrl(), adSession.getAdInfo().getCreativeId());
        }
        playbackStarted = true;
        layoutForOrientation(orientation);
        updateStatus(AdEvent.AD_START, false);
        if (hasAdView()) {
            adView.play();
        }
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {

        // The back key skips only after playback has finished on a skip-enabled session; the event
        // is still passed to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && finished && adSession.isSkipEnabled()) {
            skip();
        }
        return super.dispatchKeyEvent(event);
    }

    public void pause() {
        if (hasAdView()) {
            adView.pause();
        }
    }

    public void resume() {
        // Ignored until startPlayback has run, so resume cannot start the player early.
        if (!playbackStarted) {
            return;
        }
        if (hasAdView()) {
            adView.resume();
        }
    }

    public void removeFromWindow() {
        if (attached) {
            // Cleared before removal so a repeat call does nothing.
            attached = false;
            windowManager.removeViewImmediate(SugarAdView.this);
        }
    }

    /**
     * Requires a skip-enabled session with playback started. A skip time is sent only when the
     * play time is positive and AdEvents would still send AD_FINISH. closed is not set here, so
     * forceClose can still act afterwards.
     */
    public void skip() {
        if (adSession.isSkipEnabled() && playbackStarted) {
            if (AdEvents.getInstance().shouldSend(AdEvent.AD_FINISH, null) && hasAdView()) {
                int playTime = adView.getPlayTime();
                if (playTime > 0) {
                    AdEvents.sendEventWithTime(AdEvent.AD_SKIP, playTime);
                }
            }
            AdEvents.dispatchEvent(AdEvents.AdEvent.AD_CLOSE);
            finish();
        }
    }

    public void close() {
        // The finished flag is stored through setPaused for finish to read when it builds the
        // reward.
        closed = true;
        adSession.setPaused(finished);
        AdEvents.dispatchEvent(AdEvents.AdEvent.AD_CLOSE);
        finish();
    }

    public void setSugarAdViewListener(final ViewListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the window and the AdEvents listener before clearing references and calling the base
     * reset.
     */
    @Override public void reset() {
        removeFromWindow();
        AdEvents.removeListener(getSugarAdViewManagerListener());
        windowManager = null;
        listener = null;
        super.reset();
    }

    /**
     * Portrait maps position TOP to top, MIDDLE to center and anything else to bottom; landscape
     * maps alignment RIGHT, MIDDLE and anything else to right, center and left. With skip enabled,
     * a 1080 by 300 base gives 1080 by 607 in portrait (1080 times 9/16, truncated) and 168 by 300
     * in landscape.
     */
    public void layoutForOrientation(int orientation) {

        this.orientation = orientation;

        final boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        int w = baseWidth;
        int h = baseHeight;
        int gravity;

        if (isPortrait) {

            if (adSession.getPosition() == com.glossomads.sdk.d_2.TOP) {
                gravity = Gravity.TOP;
            } else if (adSession.getPosition() == com.glossomads.sdk.d_2.MIDDLE) {
                gravity = Gravity.CENTER;
            } else {
                gravity = Gravity.BOTTOM;
            }
            if (adSession.isSkipEnabled()) {
                h = (int) (w * (9F / 16F));
            }
        } else {

            if (adSession.getAlignment() == com.glossomads.sdk.c_2.RIGHT) {
                gravity = Gravity.RIGHT;
            } else if (adSession.getAlignment() == com.glossomads.sdk.c_2.MIDDLE) {
                gravity = Gravity.CENTER;
            } else {
                gravity = Gravity.LEFT;
            }
            if (adSession.isSkipEnabled()) {
                w = (int) (h * (9F / 16F));
            }
        }

        // Written back so updateWindowLayout reads the adjusted size and gravity.
        adSession.setPlayedMillis(w);
        adSession.setDuration(h);
        adSession.setGravity(gravity);

        setLayoutParams(new FrameLayout.LayoutParams(adSession.getPlayedMillis(), adSession.getDuration(), adSession.getGravity()));

        if (hasAdView()) {
            adView.setLayoutSize(adSession.getPlayedMillis(), adSession.getDuration());
        }
        updateWindowLayout();
    }

    /**
     * The default-error substitution and the report happen only when a session exists. Unless
     * isFatalError rejects the cause, the session is marked not paused, the error is stored,
     * AD_ERROR is sent with the given type, and the view finishes.
     */
    public void onError(AdException cause, com.glossomads.sdk.a_2.a_3 errorType) {
        if (adSession != null) {
            cause = cause == null ? new AdException(AdException.DEFAULT_ERROR) : cause;
            AdAnalytics.reportError(adSession.getUrl(), adSession.getAdInfo().getCreativeId(), cause.getErrorCode(), cause.getErrorDetail());
        }
        if (!isFatalError(cause)) {
            adSession.setPaused(false);
            if (cause != null) {
                adSession.setError(cause);
            }
            AdEvents.sendError(AdEvent.AD_ERROR, errorType);
            finish();
        }
    }

    /**
     * Ignored after close or onClose, when there is no session, or when successComplete is false.
     * Otherwise it records FORCE_CLOSED, sends a finish callback with false if playback had not
     * finished, and closes the view.
     */
    public void forceClose(boolean successComplete) {
        if (closed) {
            return;
        }

        final AdSession session = adSession;
        if (session == null) {
            return;
        }

        if (successComplete) {
            session.setPaused(finished);
            session.setError(new AdException(AdException.FORCE_CLOSED));
            final AdCallback callback = AdEvents.getCallback();
            if (callback != null) {
                final String adId = session.getUrl();
                if (!finished) {
                    callback.onGlossomAdsVideoFinish(adId, false);
                }
            }
            AdEvents.dispatchEvent(AdEvents.AdEvent.AD_CLOSE);
            finish();
        }
    }

    private void notifyStatus(AdEvent status) {
        AdEvents.sendEvent(status);
    }

    /**
     * True only when started is false, the local status equals the event, and AdEvents agrees to
     * send it for the given card id.
     */
    private boolean checkAdEvent(AdEvent current, String cardId) {
        if (!started && viewStatus == current) {
            return AdEvents.getInstance().shouldSend(current, cardId);
        }
        return false;
    }

    /**
     * With updateTime false only the local status changes. With true, and only when a player
     * exists, the status, current play time and started flag also go to AdEvents.
     */
    private void updateStatus(AdEvent newStatus, boolean updateTime) {
        viewStatus = newStatus;
        if (updateTime && hasAdView()) {
            AdEvents.getInstance().updateStatus(viewStatus, adView.getPlayTime(), started);
        }
    }
}

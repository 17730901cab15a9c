/*
 * Gates and tracks one ad playback: the current AdSession and listener, an idle flag and start
 * time that decide readiness, and an AdState that filters repeated events. canPlay runs the
 * initialization, availability and per-type checks; start builds the session; startPlayback marks
 * the controller busy and clears old state; stopPlayback releases it all. canProceed reads what
 * onEvent records. Checking canProceed before onEvent therefore lets through the first start,
 * finish or skip and each new click or point URL, while repeats are rejected.
 */
package ad.overlay;

import ads.core.AdEvents;
import ads.core.AdValidator;
import ads.core.AdsManager;
import ads.analytics.AdAnalytics;
import ads.callback.AdCallback;
import ads.model.AdConfig;
import ads.model.AdType;
import ads.common.util.ImageUtils;

import com.glossomads.sdk.c_2;
import com.glossomads.sdk.d_2;

public class AdController {

    /**
     * Static, so every controller instance shares this single 30 000 ms window.
     */
    private static long timeoutMillis = 30 * 1000l;

    private AdSession session;
    private AdState state;
    private AdCallback callback;
    private long lastShownTime;
    private boolean idle;

    public AdController() {
        lastShownTime = 0l;
        idle = true;
        state = new AdState();
    }

    public AdSession getSession() {
        return session;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Is this controller able to show an ad
     * @return True, if idle or the last playback started longer than the timeout ago. Otherwise false.
     */
    public boolean isReady() {
        // Example: after startPlayback at 1 000 000 ms this stays false until the clock passes 1
        // 030 000, then turns true even if stopPlayback never ran. Because lastShownTime starts at
        // 0, it is also true when idle is false but no playback has started yet.
        return idle || (System.currentTimeMillis() > (lastShownTime + timeoutMillis));
    }

    /**
     * Is the ad shown completely
     * @return True, if the ad has finished or a skip time is set
     */
    public boolean isFinished() {
        return AdEvents.AdEvent.AD_FINISH == state.getStatus() || getSkipTime() > 0;
    }

    public void startPlayback() {
        idle = false;
        lastShownTime = System.currentTimeMillis();
        // Reopens the start, finish and skip gates and empties the URL lists, so events recorded
        // for the previous ad cannot block this one.
        resetState();
    }

    public void stopPlayback() {
        idle = true;

        clearCallback();
        session = null;
        resetState();
    }

    public void resetState() {
        state.reset();
    }

    public int getSkipTime() {
        return state.getSkipTime();
    }

    public boolean isSkippable() {
        return state.isSkippable();
    }

    public AdEvents.AdEvent getStatus() {
        return state.getStatus();
    }

    public void start(String viewId, AdConfig config, AdCallback listener,
                      d_2 pos, c_2 align) {

        // The session constructor picks a default layout from the ad type, and the next two
        // setters overwrite it with the values passed in.
        this.session = new AdSession(viewId, config);
        this.session.setPosition(pos);
        this.session.setAlignment(align);
        this.callback = listener;
    }

    public void onEvent(AdEvents.AdEvent event, String value) {
        if (AdEvents.AdEvent.AD_START == event) {
            // AD_START is let through only once
            state.setStartAllowed(false);
        } else if (AdEvents.AdEvent.AD_FINISH == event) {
            // AD_FINISH is let through only once
            state.setFinishAllowed(false);
        } else if (AdEvents.AdEvent.AD_SKIP == event) {
            // AD_SKIP is let through only once
            state.setSkipAllowed(false);
        } else if (AdEvents.AdEvent.AD_CLICK == event) {
            // Unlike point URLs below, click values are stored without an emptiness check, so even
            // an empty click value is refused by canProceed the second time it arrives.
            state.addClickUrl(value);
        } else if (AdEvents.AdEvent.AD_POINT == event &&
                ImageUtils.isNotEmpty(value)) {

            state.addPointUrl(value);
        }
    }

    public boolean canPlay(String viewId, AdType type) {
        boolean result;

        // fail fast if the manager has not been initialized yet
        if (!AdsManager.getInstance().isInitialized()) {
            AdAnalytics.logNotInitialized(type, viewId);
            result = false;
        }

        // ads cannot be shown at the moment
        else if (!AdEvents.isAvailable()) {
            AdAnalytics.logNotReady(type, viewId);
            result = false;
        } else {

            // busy while the ad type is validated
            idle=false;
            // Idle was set false just before validating and is set back to true only on failure,
            // so a successful check leaves it false. Types other than the three listed, such as
            // FEED, pass without validation.
            if (type.equals(AdType.REWARD))
                result = AdValidator.canShowReward(viewId);
            else if (type.equals(AdType.INTERSTITIAL))
                result = AdValidator.canShowInterstitial(viewId);
            else if(type.equals(AdType.BILL_BOARD))
                result = AdValidator.canShowBillBoard(viewId);
            else result = true;

            if(!result) {
                idle=true;
                AdAnalytics.logNotLoaded(type, viewId);
            }
        }
        return result;
    }

    public void updateState(AdEvents.AdEvent event, int skipTime, boolean skippable) {
        state.update(event, skipTime, skippable);
    }

    /**
     * Any other event, and a point with an empty value, returns true, which matches onEvent
     * recording nothing for them.
     */
    public boolean canProceed(AdEvents.AdEvent status, String value) {
        if (AdEvents.AdEvent.AD_START == status) {
            return state.isStartAllowed();
        } else if (AdEvents.AdEvent.AD_FINISH == status) {
            return state.isFinishAllowed();
        } else if (AdEvents.AdEvent.AD_SKIP == status) {
            return state.isSkipAllowed();
        } else if (AdEvents.AdEvent.AD_CLICK == status) {
            return state.isClickAllowed(value);
        } else if(AdEvents.AdEvent.AD_POINT == status &&
                ImageUtils.isNotEmpty(value)) {
            return state.isPointAllowed(value);
        } else return true;
    }
}

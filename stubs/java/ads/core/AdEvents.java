// Stand-in for the ad SDK's show-state hub (outside code, not available). It holds the params of
// the show in progress, lets each event through once per playback with its AdController, sends
// events with AdEventTracker and passes dispatched events to its listeners and the show callback.
package ads.core;

import android.util.Log;

import ad.overlay.AdController;

import ads.callback.AdCallback;
import ads.model.AdConfig;
import ads.model.AdType;

import com.glossomads.sdk.a_2;
import com.glossomads.sdk.c_2;
import com.glossomads.sdk.d_2;

import java.util.ArrayList;
import java.util.List;

public class AdEvents {

    public enum AdEvent {
        AD_NONE,
        AD_START,
        AD_PLAYBACK,
        AD_PAUSE,
        AD_RESUME,
        AD_SKIP,
        AD_FINISH,
        AD_CLOSE,
        AD_CLICK,
        AD_POINT,
        AD_ERROR
    }

    public interface AdManagerListener {
        default void onAdEvent(AdEvent event) {
        }
    }

    private static AdEvents instance;
    private static final List<AdManagerListener> listeners = new ArrayList<>();
    private static boolean showing;
    private static String placementId;
    private static AdConfig config;
    private static AdCallback callback;
    private static d_2 position;
    private static c_2 alignment;

    private final AdController controller = new AdController();
    private AdEvent status = AdEvent.AD_NONE;
    private int playPosition;
    private boolean started;
    private boolean reported;

    public static AdEvents getInstance() {
        if (instance == null) {
            instance = new AdEvents();
        }
        return instance;
    }

    public static boolean isAdAvailable(String placementId, AdType type) {
        return AdValidator.hasCachedAd(placementId);
    }

    // A show starts with fresh playback state.
    public static void prepareShow() {
        showing = true;
        instance = new AdEvents();
    }

    public static void release() {
        showing = false;
        placementId = null;
        config = null;
        callback = null;
        if (instance != null) {
            instance.controller.stopPlayback();
            instance = null;
        }
    }

    public static boolean isAvailable() {
        return showing && config != null;
    }

    public static void setAdParams(String id, AdConfig adConfig, AdCallback adCallback, d_2 pos, c_2 align) {
        placementId = id;
        config = adConfig;
        callback = adCallback;
        position = pos;
        alignment = align;
    }

    public static String getPlacementId() {
        return placementId;
    }

    public static AdConfig getConfig() {
        return config;
    }

    public static AdCallback getCallback() {
        return callback;
    }

    public static d_2 getPosition() {
        return position;
    }

    public static c_2 getAlignment() {
        return alignment;
    }

    public static void addListener(AdManagerListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(AdManagerListener listener) {
        listeners.remove(listener);
    }

    // A started video counts as its impression; a finished one is reported to the show callback.
    public static void dispatchEvent(AdEvent event) {
        if (event == AdEvent.AD_START) {
            getInstance().reported = true;
        }
        for (AdManagerListener listener : new ArrayList<>(listeners)) {
            listener.onAdEvent(event);
        }
        if (event == AdEvent.AD_FINISH && callback != null) {
            callback.onGlossomAdsVideoFinish(placementId, true);
        }
    }

    public static void sendSoundChange(boolean mute) {
        Log.d("AdEvents", "sound " + (mute ? "off" : "on"));
    }

    public static void sendEvent(AdEvent event) {
        AdEventTracker.sendEvent(config, AdEventTracker.AdEventType.valueOf(event.name()));
    }

    public static void sendEventWithTime(AdEvent event, int millis) {
        AdEventTracker.sendEventWithTime(config, AdEventTracker.AdEventType.valueOf(event.name()), millis);
    }

    public static void sendPoint(String value) {
        AdEventTracker.sendPlayedPoint(config, value);
    }

    public static void sendError(AdEvent event, a_2.a_3 error) {
        Log.d("AdEvents", "error " + error);
        sendEvent(event);
    }

    public AdController getController() {
        return controller;
    }

    public AdEvent getStatus() {
        return status;
    }

    public boolean isStarted() {
        return started;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public boolean isReported() {
        return reported;
    }

    public void updateStatus(AdEvent event, int playTime, boolean started) {
        this.status = event;
        this.playPosition = playTime;
        this.started = started;
    }

    public boolean shouldSend(AdEvent event, String value) {
        if (!controller.canProceed(event, value)) {
            return false;
        }
        controller.onEvent(event, value);
        return true;
    }
}

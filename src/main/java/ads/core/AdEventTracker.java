/*
 * Turns ad playback events into requests to tracking URLs taken from an ad's configuration. Each
 * public sender builds an optional map of substitution parameters (a played point or elapsed
 * seconds) and passes it to one private dispatcher. The dispatcher picks the event's URL from the
 * config and hands the URL and the parameters to PlayEvents. A null config, or an event with no
 * configured URL, sends nothing.
 */
package ads.core;

import ads.model.AdConfig;

import ads.common.event.PlayEvents;
import ads.common.util.ImageUtils;

import java.util.HashMap;

public class AdEventTracker {

    /**
     * Only some kinds map to a URL in the dispatcher; AD_NONE, AD_PLAYBACK and AD_CLOSE fall to
     * the default branch and are never sent.
     */
    public enum AdEventType {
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

    public static void sendEvent(AdConfig config, AdEventType type) {
        sendEventWithParams(config, type, null);
    }

    public static void sendPlayedPoint(AdConfig config, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("__PLAYED_POINT__", value);
        sendEventWithParams(config, AdEventType.AD_POINT, params);
    }

    public static void sendEventWithTime(AdConfig config, AdEventType type, int millis) {

        HashMap<String, String> params = new HashMap<>();
        // Integer division truncates, so 2999 ms is sent as "1" and anything under 1000 ms as "0".
        int seconds = millis / 1000;
        params.put("__EVENT_SEC__", String.valueOf(seconds));

        sendEventWithParams(config, type, params);
    }

    private static void sendEventWithParams(AdConfig config, AdEventType type, HashMap<String, String> params) {
        if (config == null)
            return;

        String url;

        switch (type) {

            case AD_START:
                url = config.getStartUrl();
                break;

            case AD_PAUSE:
                url = config.getPauseUrl();
                break;

            case AD_RESUME:
                url = config.getResumeUrl();
                break;

            case AD_FINISH:
                url = config.getFinishUrl();
                break;

            case AD_ERROR:
                url = config.getErrorUrl();
                break;

            case AD_SKIP:
                url = config.getSkipInfo().getUrl();
                break;

            case AD_POINT:
                url = config.getPointUrl();
                break;

            case AD_CLICK:
                url = config.getClickUrl();
                break;

            default:
                url = null;
        }

        // A null URL from the default branch, or a blank configured URL, drops the event without
        // any report.
        if (ImageUtils.isNotBlank(url)) {
            PlayEvents.sendEvent(url, params);
        }
    }
}

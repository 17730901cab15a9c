// Stand-in for the ad SDK's tracking-URL sender (outside code, not available): a sent event is
// written to the log under the tag PlayEvents, and the listener is told it started and finished.
package ads.common.event;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class PlayEvents {

    public interface PlayEventListener {
        void onFinishEvent(String url, boolean playStart);

        void onRetryEvent(String url, int limit);

        void onStartEvent(String url);
    }

    private static final String TAG = "PlayEvents";
    private static PlayEventListener listener;

    public static void startTracking(Activity activity) {
        Log.d(TAG, "start");
    }

    public static void pauseTracking() {
        Log.d(TAG, "pause");
    }

    public static void resumeTracking() {
        Log.d(TAG, "resume");
    }

    public static void setListener(PlayEventListener playEventListener) {
        listener = playEventListener;
    }

    public static void sendEvent(String url, HashMap<String, String> params) {
        if (listener != null) {
            listener.onStartEvent(url);
        }
        Log.d(TAG, "send " + url + (params != null ? " " + params : ""));
        if (listener != null) {
            listener.onFinishEvent(url, true);
        }
    }
}

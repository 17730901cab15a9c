// Stand-in for the ad SDK's device info (outside code, not available). With no advertising id
// service here, the device's Settings.Secure ANDROID_ID serves as the advertising id; tracking
// counts as limited when there is none.
package ads.common.device;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import ads.common.util.ImageUtils;
import ads.core.AdsManager;

public class DeviceInfo {

    public interface AdvertisingListener {
        void finishAdvertisingInfo(String advId, boolean isLAT);
    }

    public static boolean isOffline() {
        return !ImageUtils.isNetworkAvailable(AdsManager.getAppContext());
    }

    public static void fetch(Activity activity, AdvertisingListener listener) {
        listener.finishAdvertisingInfo(getAdvertisingId(activity), isLimitAdTracking(activity));
    }

    public static String getAdvertisingId(Activity activity) {
        if (activity == null) {
            return null;
        }
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isLimitAdTracking(Activity activity) {
        return ImageUtils.isBlank(getAdvertisingId(activity));
    }

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }

    public static String getAppName(Activity activity) {
        if (activity == null) {
            return null;
        }
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }
}

/*
 * Static access point for SDK and device information. A lazily created singleton holds only the
 * test-device id list; all other state is static. Many getters read values that AdsManager parsed
 * into its extra params, or query DeviceInfo with the manager's current activity, so they depend
 * on a request having run. fetchAdvertisingInfo runs one fetch at a time, reports the advertising
 * id to analytics once per process, and refreshes AdValidator after every completed fetch.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;

import ads.analytics.AdAnalytics;

import ads.common.device.DeviceInfo;
import ads.common.util.ImageUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class SdkInfo {

    /**
     * Cleared after the first completed fetch, so the advertising id or its error is sent to
     * analytics only once.
     */
    private static boolean advIdPending = true;
    /**
     * Blocks overlapping fetches; it is cleared only inside the fetch callback.
     */
    private static Boolean fetching = false;
    private static String platformName = "Android";
    private static String sdkVersion = "2.0.5";
    private static com.glossomads.sdk.i adListener = new com.glossomads.sdk.i();
    private List<String> testDeviceIds;

    /**
     * The instance is created when getInstance first touches Holder, relying on Java class
     * initialization.
     */
    private static class Holder {
        private static final SdkInfo instance = new SdkInfo();
    }

    public static SdkInfo getInstance() {
        return Holder.instance;
    }

    /**
     * The list is created on first use, or re-created while empty; ids already present are not
     * added again, and order of addition is kept.
     */
    public static void addTestDevice(String advId) {
        SdkInfo inst = SdkInfo.getInstance();

        if (ImageUtils.isEmpty(inst.testDeviceIds)) {
            inst.testDeviceIds = new ArrayList<>();
        }

        if (!inst.testDeviceIds.contains(advId)) {
            inst.testDeviceIds.add(advId);
        }
    }

    public static void fetchAdvertisingInfo() {
        if (fetching)
            return;
        fetching = true;
        DeviceInfo.fetch(AdsManager.getInstance().getActivity(), new DeviceInfo.AdvertisingListener() {
            @Override
            public void finishAdvertisingInfo(String advId, boolean isLAT) {
                if (advIdPending) {
                    if (ImageUtils.isValidId(advId)) {
                        AdAnalytics.sendAdvertisingId(advId);
                    } else {
                        AdAnalytics.sendAdvertisingIdError();
                    }
                    advIdPending = false;
                }

                fetching = false;
                // Runs on every completed fetch, including ones after the first report.
                AdValidator.getInstance().refresh();
            }
        });
    }

    public static String getAdvertisingId() {
        return DeviceInfo.getAdvertisingId(AdsManager.getInstance().getActivity());
    }

    public static int getLimitAdTracking() {
        return isLimitAdTracking() ? 1 : 0;
    }

    public static String getLocalIp() {
        return findLocalIp();
    }

    public static String getPlatformName() {
        return platformName;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static int getSdkVersionCode() {
        // For example, "2.0.5" splits into [2, 0, 5] and gives 2*10000 + 0*100 + 5 = 20005. A
        // missing or non-numeric part counts as 0, so "2.1" gives 20100.
        String[] parts = sdkVersion.split("\\.", -1);
        int major = 0, minor = 0, patch = 0;

        try {
            major = Integer.parseInt(parts[0]);
        } catch (Exception ignored) {
        }

        try {
            minor = Integer.parseInt(parts[1]);
        } catch (Exception ignored) {
        }

        try {
            patch = Integer.parseInt(parts[2]);
        } catch (Exception ignored) {
        }

        return (major * 10000) + (minor * 100) + patch;
    }

    public static String getUserAgent(Context context) {
        return DeviceInfo.getUserAgent(context);
    }

    public static String getAdfullyVersion() {
        return AdsManager.getInstance().getExtraParams().get("adfully_ver");
    }

    public static String getAdstirVersion() {
        return AdsManager.getInstance().getExtraParams().get("adstir_ver");
    }

    public static com.glossomads.sdk.i getAdListener() {
        return adListener;
    }

    public static String getAppCategory() {
        return AdsManager.getInstance().getExtraParams().get("app_category");
    }

    public static String getAppName() {
        // Falls back to the app name from DeviceInfo when the "app_name" param is absent or blank.
        String appName = AdsManager.getInstance().getExtraParams().get("app_name");

        if (ImageUtils.isBlank(appName)) {
            appName = DeviceInfo.getAppName(AdsManager.getInstance().getActivity());
        }

        return appName;
    }

    public static String getEngine() {
        return AdsManager.getInstance().getExtraParams().get("engine");
    }

    public static String getEngineVersion() {
        return AdsManager.getInstance().getExtraParams().get("ver_engine");
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        // The && short-circuits, so below API 24 the activity method is never called.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    public static boolean isLimitAdTracking() {
        return DeviceInfo.isLimitAdTracking(AdsManager.getInstance().getActivity());
    }

    public static boolean isTestDevice() {
        SdkInfo inst = SdkInfo.getInstance();

        // Returns false when no test ids are registered or the advertising id is blank; otherwise
        // it looks up the id in the list.
        if (ImageUtils.isEmpty(inst.testDeviceIds) || ImageUtils.isBlank(getAdvertisingId()))
            return false;

        return inst.testDeviceIds.contains(getAdvertisingId());
    }

    /**
     * Landscape and portrait map to their sensor variants so the screen can flip within that
     * orientation; any other value, such as undefined, allows full sensor rotation.
     */
    public static void setRequestedOrientation(Activity activity, int orientation) {
        if (activity == null) {
            return;
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in the interfaces' enumeration order, skipping
     * IPv6. It returns null when there are no interfaces, no match, or a SocketException is
     * thrown; interface state is not checked.
     */
    private static String findLocalIp() {

        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en == null) return null;


            for (; en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                for (Enumeration<InetAddress> ips = ni.getInetAddresses(); ips.hasMoreElements(); ) {
                    InetAddress ia = ips.nextElement();
                    if (!ia.isLoopbackAddress()) {
                        if (ia instanceof Inet4Address) {
                            return ia.getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (SocketException ignored) {
        }

        return null;
    }

    /**
     * Private so that only Holder creates the instance.
     */
    private SdkInfo() {
    }
}

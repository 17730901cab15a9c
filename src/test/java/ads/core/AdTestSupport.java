/*
 * Static helpers for the ad tests. reset runs before and after each test so that no ad state
 * carries over between tests, logs returns the message texts for one ShadowLog tag in order, and
 * idle runs all tasks queued on the main looper. The private get and set reach private fields by
 * reflection.
 */
package ads.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Test support: clears the ad SDK's process-wide state, reads stand-in logs, runs the main looper. */
public class AdTestSupport {

    public static void reset() throws Exception {
        // AdEvents is released and the manager reset before the flags are forced back by
        // reflection. advIdPending goes back to true, not false, and testDeviceIds is cleared on
        // the SdkInfo instance, because it is not a static field.
        AdEvents.release();
        AdsManager.getInstance().reset();
        set(AdsManager.class, null, "initialized", false);
        set(AdsManager.class, null, "paused", false);
        set(AdsManager.class, null, "currentActivity", null);
        set(AdValidator.class, null, "loadListener", null);
        ((Collection<?>) get(AdValidator.class, "loaded")).clear();
        ((Collection<?>) get(AdEvents.class, "listeners")).clear();
        set(SdkInfo.class, SdkInfo.getInstance(), "testDeviceIds", null);
        set(SdkInfo.class, null, "advIdPending", true);
        ads.common.event.PlayEvents.setListener(null);
    }

    public static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object get(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // The null target means get reads only static fields.
        return f.get(null);
    }

    private static void set(Class<?> c, Object target, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // Pass null as the target for a static field, or the owning object for an instance field.
        f.set(target, value);
    }
}

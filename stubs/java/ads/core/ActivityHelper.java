// Stand-in for the ad SDK's activity helper (outside code, not available): nothing to start here.
package ads.core;

public class ActivityHelper {
    private static ActivityHelper instance;

    public static ActivityHelper getInstance() {
        if (instance == null) {
            instance = new ActivityHelper();
        }
        return instance;
    }

    public void start() {
    }
}

// Stand-in for the ad SDK's network monitor (outside code, not available): a connectivity receiver
// that tells its listener the network state.
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor extends BroadcastReceiver {

    public enum State {
        WIFI,
        MOBILE,
        NONE,
        ERROR
    }

    public interface Listener {
        void onNetworkChanged(State state);
    }

    public static IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkChanged(getState(context));
        }
    }

    public static boolean isWifiConnected(Context context) {
        return getState(context) == State.WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        return getState(context) == State.MOBILE;
    }

    private static State getState(Context context) {
        if (context == null) {
            return State.NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return State.ERROR;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return State.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? State.WIFI : State.MOBILE;
    }
}

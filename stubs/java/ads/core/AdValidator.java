// Stand-in for the ad SDK's ad server client (outside code, not available). Each requested
// placement is filled, once the main thread runs again, with one blank ad whose media is stored in
// the cache; getAdConfig gives that ad as the asked type.
package ads.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.callback.AdLoadListener;
import ads.model.AdConfig;
import ads.model.AdType;

import com.glossomads.sdk.a_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdValidator {
    private static final String TAG = "AdValidator";
    private static AdValidator instance;
    private static final Set<String> loaded = new LinkedHashSet<>();
    private static AdLoadListener loadListener;

    public static AdValidator getInstance() {
        if (instance == null) {
            instance = new AdValidator();
        }
        return instance;
    }

    public int getActiveCount() {
        return loaded.size();
    }

    public void refresh() {
        Log.d(TAG, "refresh");
    }

    public static void startRequest(final List<String> ids, int type) {
        Log.d(TAG, "request " + ids + " type " + type);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String id : ids) {
                    boolean ok = CacheManager.getInstance().store("", id);
                    if (ok) {
                        loaded.add(id);
                    } else {
                        loaded.remove(id);
                    }
                    AdsManager.getInstance().notifyAdLoadResult(id, ok);
                    if (loadListener != null && ok) {
                        loadListener.onGlossomAdsLoadSuccess(id);
                    } else if (loadListener != null) {
                        loadListener.onGlossomAdsLoadFail(id, a_2.a_3.NO_AD);
                    }
                }
            }
        });
    }

    public static void setLoadListener(AdLoadListener listener) {
        loadListener = listener;
    }

    // A placement that is already filled answers at once; any other answers when its request ends.
    public static void requestLoad(String placementId) {
        if (loadListener != null && loaded.contains(placementId)) {
            loadListener.onGlossomAdsLoadSuccess(placementId);
        }
    }

    public static List<String> getLoadedParams(String placementId) {
        return new ArrayList<>();
    }

    public static boolean hasCachedAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static AdConfig getAdConfig(String placementId, AdType type) {
        return loaded.contains(placementId) ? new AdConfig(placementId, type) : null;
    }

    public static boolean canShowReward(String placementId) {
        return hasCachedAd(placementId);
    }

    public static boolean canShowInterstitial(String placementId) {
        return hasCachedAd(placementId);
    }

    public static boolean canShowBillBoard(String placementId) {
        return hasCachedAd(placementId);
    }

    public static void pauseAll() {
        Log.d(TAG, "pauseAll");
    }

    public static void resumeAll() {
        Log.d(TAG, "resumeAll");
    }

    public static void updateActive(boolean active) {
        Log.d(TAG, "updateActive " + active);
    }
}

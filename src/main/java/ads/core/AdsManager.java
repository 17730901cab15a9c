/*
 * Process-wide singleton that coordinates loading and showing ads. Both request entry points go
 * through requestAdsInternal, which records the activity, resets the placements' states, and
 * validates the ids (at most 10 active, no duplicates, at most 1000 characters each). It then
 * parses the ad params into extraParams, runs one-time setup, and hands the ids to AdValidator.
 * Load results come back through one shared listener that routes each result to a per-placement
 * listener, and through notifyAdLoadResult, which keeps a CacheState per placement. The show
 * methods check availability with AdEvents, store the show parameters and launch an activity. The
 * current activity, paused and initialized are static, so reset() does not clear them.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ads.analytics.AdAnalytics;

import ads.callback.AdCallback;
import ads.callback.AdEventCallback;
import ads.callback.AdLoadListener;
import ads.callback.AdRegistration;
import ads.callback.BillboardShowListener;

import ads.model.AdConfig;
import ads.model.AdType;

import ads.common.device.DeviceInfo;
import ads.common.event.PlayEvents;
import ads.common.util.ImageUtils;

import com.glossomads.sdk.GlossomAdsFullScreen;
import com.glossomads.sdk.GlossomBillboardAdActivity;
import com.glossomads.sdk.a_2;
import com.glossomads.sdk.c_2;
import com.glossomads.sdk.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdsManager {

    /**
     * NULL means the placement was reset by a new request, WAIT that its last reported load
     * failed, READY that it succeeded; getLoadResult treats a missing key like NULL.
     */
    public enum CacheState {
        NULL,
        WAIT,
        READY
    }

    /**
     * Derived from CacheState by getLoadResult: NONE for missing or NULL, SUCCESS for READY,
     * FAILURE for WAIT.
     */
    public enum LoadResult {
        NONE,
        SUCCESS,
        FAILURE
    }

    private static AdsManager instance;
    private static Activity currentActivity;
    private static a_2.b_2 sdkType = a_2.b_2.OTHER;

    private AdLoadListener loadListener;
    private AdEventCallback eventCallback;
    private PlayEvents.PlayEventListener eventListener;

    private String appId;
    /**
     * Last known connectivity, written by startNetworkMonitor and by setActive.
     */
    private boolean online;
    /**
     * While true, setActive only records connectivity and leaves tracking and the validator as
     * pause() set them.
     */
    private static boolean paused;
    /**
     * Set by the first accepted request; gates pause, resume, isAdReady and test-device analytics.
     */
    private static boolean initialized;

    private HashMap<String, String> extraParams;
    private List<AdRegistration> statusListeners = new ArrayList<>();
    /**
     * Holds one listener per placement; a new registration replaces the old one, and an entry is
     * removed after its first success or failure callback.
     */
    private Map<String, AdLoadListener> pendingLoadListeners = new HashMap<>();
    private ConcurrentHashMap<String, CacheState> adStates = new ConcurrentHashMap<>();
    private String customData = "";
    private NetworkMonitor networkReceiver;


    private AdsManager() {
    }

    /**
     * Creates the instance on first use; after reset() the next call builds a fresh one, so extra
     * params, listeners and states start empty.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
            instance.extraParams = new HashMap<>();
        }

        return instance;
    }

    /**
     * Returns null until an activity has been recorded by a request or by setActivity.
     */
    public static Context getAppContext() {
        if (currentActivity != null) {
            return currentActivity.getApplication().getApplicationContext();
        }

        return null;
    }

    /**
     * Connectivity is re-read on every call, but the receiver is registered only once; later calls
     * only refresh the online flag.
     */
    public static void startNetworkMonitor() {
        AdsManager manager = AdsManager.getInstance();
        manager.online = NetworkMonitor.isWifiConnected(getAppContext()) || NetworkMonitor.isMobileConnected(getAppContext());

        if (manager.networkReceiver != null) {
            return;
        }

        manager.networkReceiver = new NetworkMonitor();
        // Needs a recorded activity, since getAppContext is null without one.
        AdsManager.getAppContext().registerReceiver(
                AdsManager.getInstance().networkReceiver,
                NetworkMonitor.intentFilter
        );

        manager.networkReceiver.setListener(
                new NetworkMonitor.Listener() {
                    @Override
                    public void onNetworkChanged(NetworkMonitor.State state) {
                        // ERROR and NONE are treated as going offline; every other state is
                        // treated as coming back online.
                        switch (state) {
                            case ERROR:
                            case NONE:
                                manager.onBackground();
                                break;

                            default:
                                manager.onForeground();
                                break;
                        }

                    }
                }
        );
    }

    public static boolean isNetworkConnected() {
        return ImageUtils.isNetworkAvailable(currentActivity);
    }

    /**
     * Built once, then reused; it forwards play-event start, retry and finish callbacks to
     * analytics.
     */
    private PlayEvents.PlayEventListener getEventListener() {
        if (eventListener == null) {
            eventListener = new PlayEvents.PlayEventListener() {

                @Override
                public void onFinishEvent(String url, boolean playStart) {
                    AdAnalytics.sendFinish(url, playStart);
                }

                @Override
                public void onRetryEvent(String url, int limit) {
                    AdAnalytics.sendRetry(url, limit);
                }

                @Override
                public void onStartEvent(String url) {
                    AdAnalytics.sendStart(url);
                }
            };
        }

        return eventListener;
    }

    /**
     * This single listener is given to AdValidator. It passes each result to the listener
     * registered for that placement and then removes it, so each registration gets at most one
     * callback. Results for placements with no pending listener are dropped.
     */
    private AdLoadListener getLoadListener() {
        if (loadListener == null) {
            loadListener = new AdLoadListener() {

                @Override
                public void onGlossomAdsLoadFail(String placementId, a_2.a_3 error) {
                    if (pendingLoadListeners.containsKey(placementId)) {
                        pendingLoadListeners.get(placementId).onGlossomAdsLoadFail(placementId, error);
                        pendingLoadListeners.remove(placementId);
                    }
                }

                @Override
                public void onGlossomAdsLoadSuccess(String placementId) {
                    if (pendingLoadListeners.containsKey(placementId)) {
                        pendingLoadListeners.get(placementId).onGlossomAdsLoadSuccess(placementId);
                        pendingLoadListeners.remove(placementId);
                    }
                }
            };
        }

        return loadListener;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Blank ids are ignored. Analytics is sent only after initialization, but the id is stored
     * either way; SdkInfo skips duplicates.
     */
    public void registerTestDevice(final String advId) {
        if (ImageUtils.isBlank(advId))
            return;

        if (AdsManager.initialized) {
            AdAnalytics.sendTestDeviceAdded();
        }

        SdkInfo.addTestDevice(advId);
    }

    public HashMap<String, String> getExtraParams() {
        return extraParams;
    }

    /**
     * Blank keys are ignored, and a repeated key overwrites the earlier value.
     */
    public void setParam(String key, String value) {
        if (ImageUtils.isBlank(key))
            return;

        extraParams.put(key, value);
    }

    /**
     * Expects "key:value" pairs separated by commas. For example, "engine:x,bid_floor_abc:2" with
     * ids [abc] stores both keys. A pair with a second colon splits into three items and is
     * reported whole as invalid. An unknown key, or a bid floor for an id not in the list, is
     * reported by key. Keys are not trimmed, so " engine" does not match.
     */
    private void parseAdParams(String adParams, List<String> adIds) {
        if (ImageUtils.isNotBlank(adParams)) {
            String[] pairs = adParams.split(",");

            for (String pair : pairs) {
                String[] items = pair.split(":");

                if (items.length == 2) {
                    String key = items[0];
                    String value = items[1];

                    if ("adfully_ver".equals(key)) {
                        setParam("adfully_ver", value);
                    } else if ("adstir_ver".equals(key)) {
                        setParam("adstir_ver", value);
                    } else if ("app_category".equals(key)) {
                        setParam("app_category", value);
                    } else if ("app_name".equals(key)) {
                        setParam("app_name", value);
                    } else if ("engine".equals(key)) {
                        setParam("engine", value);
                    } else if ("ver_engine".equals(key)) {
                        setParam("ver_engine", value);
                    } else {
                        boolean matched = false;
                        for (String id : adIds) {
                            if (key.equals("bid_floor_" + id)) {
                                setParam(key, value);
                                matched = true;
                                break;
                            }
                        }

                        if (!matched) {
                            AdAnalytics.sendInvalidParam(key);
                        }
                    }

                } else {
                    AdAnalytics.sendInvalidParam(pair);
                }
            }
        }
    }

    /**
     * Only drops the singleton reference; the static activity, paused, initialized and sdkType
     * keep their values.
     */
    public void reset() {
        AdsManager am = AdsManager.getInstance();

        if (am != null) {
            AdsManager.instance = null;
        }
    }

    /**
     * Before initialization this does nothing; afterwards the paused flag stops setActive from
     * driving tracking until resume().
     */
    public void pause() {
        if (!AdsManager.initialized) {
            return;
        }

        paused = true;
        PlayEvents.pauseTracking();
        AdValidator.pauseAll();
    }

    public void resume() {
        if (!AdsManager.initialized) {
            return;
        }

        // Restarts tracking and the validator whatever the last recorded connectivity was.
        paused = false;
        PlayEvents.resumeTracking();
        AdValidator.resumeAll();
    }

    /**
     * The online flag is recorded even while paused. For example, if the network drops during a
     * pause, online becomes false, but tracking stays as pause() left it.
     */
    public void setActive(boolean active) {
        AdsManager manager = AdsManager.getInstance();
        manager.online = active;

        if (AdsManager.paused) {
            return;
        }

        AdValidator.updateActive(active);

        if (active) {
            PlayEvents.resumeTracking();
        } else {
            PlayEvents.pauseTracking();
        }
    }

    public void onForeground() {
        setActive(true);
    }

    public void onBackground() {
        setActive(false);
    }

    public AdEventCallback getEventCallback() {
        return eventCallback;
    }

    public boolean hasEventCallback() {
        return eventCallback != null;
    }

    public void setEventCallback(AdEventCallback callback) {
        eventCallback = callback;
    }

    public void markAdReady(String placementId) {
        adStates.put(placementId, CacheState.READY);
    }

    public void markAdWaiting(String placementId) {
        adStates.put(placementId, CacheState.WAIT);
    }


    public boolean isInitialized() {
        return initialized;
    }

    public a_2.b_2 getSdkType() {
        return sdkType;
    }

    public void setSdkType(a_2.b_2 type) {
        sdkType = type;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public Activity getActivity() {
        return currentActivity;
    }

    public void setActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addStatusListener(AdRegistration listener) {
        if (listener != null) {
            statusListeners.add(listener);
        }
    }

    public void removeStatusListener(AdRegistration listener) {
        if (listener != null) {
            statusListeners.remove(listener);
        }
    }

    /**
     * 広告の読み込み（キャッシュ）リクエストを行います。
     * キャッシュ完了後に {@link AdsManager#showInterstitial(String, AdCallback)} 等を使って広告を再生できます。
     *
     * @param activity 広告を再生するアクティビティ
     * @param adParams 広告パラメータ（各Ad SDKのバージョンや最低落札価格等）
     * @param workspaceId ワークスペースID
     * @param adIds 広告IDのリスト
     */
    public void requestAds(Activity activity, String adParams, String workspaceId, String... adIds) {
        requestAdsInternal(activity, 0, adParams, workspaceId, adIds);
    }

    /**
     * 広告の読み込み（キャッシュ）リクエストをプリロードとして行います。
     * キャッシュ完了後に {@link AdsManager#showInterstitial(String, AdCallback)} 等を使って広告を再生できます。
     *
     * @param activity 広告を再生するアクティビティ
     * @param adParams 広告パラメータ（各Ad SDKのバージョンや最低落札価格等）
     * @param workspaceId ワークスペースID
     * @param adIds 広告IDのリスト
     */
    public void requestAdsPreload(Activity activity, String adParams, String workspaceId, String... adIds) {
        requestAdsInternal(activity, 1, adParams, workspaceId, adIds);
    }

    /**
     * Returns false before initialization even if the validator holds an ad.
     */
    public boolean isAdReady(String placementId) {
        if (!AdsManager.initialized) {
            return false;
        }

        return AdValidator.hasCachedAd(placementId);
    }

    public void setAdOption(String key, int value) {
        SdkInfo.getAdListener().a(key, value);
    }

    public int getAdOption(String key) {
        return SdkInfo.getAdListener().a(key);
    }

    /**
     * For example, a placement never requested gives NONE, one just reset to NULL gives NONE,
     * READY gives SUCCESS and WAIT gives FAILURE.
     */
    public LoadResult getLoadResult(String placementId) {

        if (adStates.isEmpty()
                || adStates.get(placementId) == null
                || adStates.get(placementId) == CacheState.NULL) {
            return LoadResult.NONE;
        }

        if (adStates.get(placementId) == CacheState.READY) {
            return LoadResult.SUCCESS;
        }

        return LoadResult.FAILURE;
    }

    /**
     * Fires on the first result after a reset, and afterwards only when the result changes. For
     * example, success then success is silent the second time, while success then failure fires
     * again with false. The stored state is updated first, then status listeners are notified,
     * then analytics is sent.
     */
    public void notifyAdLoadResult(String placementId, boolean success) {
        if (statusListeners == null)
            return;

        LoadResult prevLoadResult = getLoadResult(placementId);
        LoadResult newLoadResult = success ? LoadResult.SUCCESS : LoadResult.FAILURE;

        List<String> params = AdValidator.getLoadedParams(placementId);
        // An empty string is sent when the validator reports no loaded params.
        String paramsStr = ImageUtils.isEmpty(params) ? "" : params.toString();

        // 初回もしくはLoadResultが変化したら「load_succcess」または「load_failure」を送信
        if (prevLoadResult.equals(LoadResult.NONE) || !prevLoadResult.equals(newLoadResult)) {

            if (success) {
                markAdReady(placementId);
            } else {
                markAdWaiting(placementId);
            }

            for (AdRegistration adStatusListener : statusListeners) {
                adStatusListener.onAdStatusChanged(placementId, success);
            }

            if (success) {
                AdAnalytics.sendLoadSuccess(placementId, paramsStr);
            } else {
                AdAnalytics.sendLoadFailure(placementId, paramsStr);
            }
        }
    }

    /**
     * Replaces any earlier listener for this placement, then asks the validator to load. The
     * result comes back through the shared listener that requestAdsInternal sets on AdValidator.
     */
    public void registerLoadListener(String placementId, AdLoadListener listener) {
        pendingLoadListeners.put(placementId, listener);
        AdValidator.requestLoad(placementId);
    }

    public void removeLoadListener(String placementId) {
        if (pendingLoadListeners.containsKey(placementId)) {
            pendingLoadListeners.remove(placementId);
        }
    }

    /**
     * 指定されたプレースメントに対するリワード広告を再生します。
     *
     * @param placementId リワード広告を再生するプレースメントID
     * @param callback    広告の再生結果を受け取るコールバック
     */
    public boolean showRewardAd(String placementId, AdCallback callback) {
        // Returns false with no side effects when nothing is available; otherwise prepareShow runs
        // before the config is fetched and the activity is launched.
        if (!AdEvents.isAdAvailable(placementId, AdType.REWARD)) {
            return false;
        }

        AdEvents.prepareShow();
        startAdActivity(
                placementId,
                AdValidator.getAdConfig(placementId, AdType.REWARD),
                callback, d_2.TOP, c_2.MIDDLE,
                GlossomAdsFullScreen.class
        );
        return true;
    }

    /**
     * 指定されたプレースメントに対するインタースティシャル広告を再生します。
     *
     * @param placementId インタースティシャル広告を再生するプレースメントID
     * @param callback    広告の再生結果を受け取るコールバック
     */
    public boolean showInterstitial(String placementId, AdCallback callback) {
        if (!AdEvents.isAdAvailable(placementId, AdType.INTERSTITIAL)) {
            return false;
        }

        AdEvents.prepareShow();
        startAdActivity(
                placementId,
                AdValidator.getAdConfig(placementId, AdType.INTERSTITIAL),
                callback, d_2.TOP, c_2.MIDDLE,
                GlossomAdsFullScreen.class
        );
        return true;
    }

    /**
     * 指定されたプレースメントに対するビルボード広告を再生します。
     *
     * @param placementId ビルボード広告を再生するプレースメントID
     * @param callback    広告の再生結果を受け取るコールバック
     */
    public boolean showBillboard(String placementId, BillboardShowListener callback) {
        // Uses the fixed position and alignment defaults, then follows the same path as
        // showBillboardAt.
        return showBillboardAt(placementId, callback, d_2.BOTTOM, c_2.LEFT);
    }

    /**
     * 指定された位置に、プレースメントに対するビルボード広告を再生します。
     * @param placementId ビルボード広告を再生するプレースメントID
     * @param callback 広告の再生結果を受け取るコールバック
     * @param position 広告が表示される位置（Y軸）
     * @param alignment 広告が表示される位置（X軸）
     */
    public boolean showBillboardAt(String placementId, BillboardShowListener callback, d_2 position, c_2 alignment) {
        if (!AdEvents.isAdAvailable(placementId, AdType.BILL_BOARD)) {
            return false;
        }

        AdEvents.prepareShow();
        startAdActivity(
                placementId,
                AdValidator.getAdConfig(placementId, AdType.BILL_BOARD),
                callback, position, alignment,
                GlossomBillboardAdActivity.class
        );
        return true;
    }


    /**
     * Setting each id to NULL makes the next load result count as the first, so it always
     * notifies. Pending show state in AdEvents is released on every call.
     */
    private void resetAdStates(String... ids) {
        if (adStates != null) {

            for (String id : ids) {
                adStates.put(id, CacheState.NULL);
            }
        }

        AdEvents.release();
    }

    /**
     * 広告の読み込み（キャッシュ）リクエストを行います。
     *
     * @param activity 広告を再生するアクティビティ
     * @param type 読み込みのタイプ（0: 通常、1: プリロード）
     * @param adParams 広告パラメータ（各Ad SDKのバージョンや最低落札価格等）
     * @param workspaceId ワークスペースID
     * @param adIds 広告IDのリスト
     */
    private void requestAdsInternal(Activity activity, int type, String adParams, String workspaceId, String... adIds) {
        // Recorded before any check, so even a rejected request replaces the workspace id.
        this.appId = workspaceId;

        if (Build.VERSION_CODES.JELLY_BEAN > Build.VERSION.SDK_INT) {
            AdAnalytics.sendUnsupportedOs();
            return;
        }

        currentActivity = activity;
        // The reset happens before the null-activity and offline checks, so a rejected request
        // still clears these placements' states.
        resetAdStates(adIds);

        if (activity == null) {
            AdAnalytics.sendNoActivity();
            return;
        }

        if (DeviceInfo.isOffline()) {
            AdAnalytics.sendOffline();
            return;
        }

        List<String> adIdsList = ImageUtils.toList(adIds);

        // 現在の件数 + adIdsListの件数が10件を超える場合はエラー
        if (AdValidator.getInstance().getActiveCount() + adIdsList.size() > 10) {
            AdAnalytics.sendTooManyAds();
            return;
        }

        ArrayList<String> adIdOk = new ArrayList<>();
        // One id longer than 1000 characters stops the loop and makes the whole request return,
        // not just that id.
        Boolean longAdId = false;

        if (adIdsList.size() != 0) {

            for (String adId : adIdsList) {

                // The first occurrence is kept; later copies are reported and skipped.
                if (adIdOk.contains(adId)) {
                    AdAnalytics.sendDuplicateId(adId);
                    continue;
                }

                if (adId.length() > 1000) {
                    AdAnalytics.sendIdTooLong(adId);
                    longAdId = true;
                    break;
                }

                // すべての条件をすり抜けたらadIdをAddする
                adIdOk.add(adId);
            }

        } else {
            AdAnalytics.sendNoAdIds();
        }


        // adIdOk can only be empty here when no ids were given, because a duplicate needs a kept
        // copy and a long first id sets longAdId.
        if (longAdId || adIdOk.size() == 0) {
            return;
        }

        AdAnalytics.sendRequest(SdkInfo.getSdkVersion(), adIdOk.toString());
        // Runs after validation, so bid-floor keys are accepted only for ids that passed the
        // checks.
        parseAdParams(adParams, adIdOk);

        // Runs on the first accepted request only. Later requests update currentActivity, but
        // tracking stays started with the first activity.
        if (!AdsManager.initialized) {
            ActivityHelper.getInstance().start();
            startNetworkMonitor();
            PlayEvents.startTracking(activity);
            PlayEvents.setListener(getEventListener());
            AdsManager.initialized = true;
        }

        // The type is 0 for requestAds and 1 for requestAdsPreload. The shared load listener is
        // set again after every request.
        AdValidator.startRequest(adIdOk, type);
        AdValidator.setLoadListener(getLoadListener());
    }

    private void startAdActivity(String placementId, AdConfig config, AdCallback listener, d_2 position, c_2 alignment, Class<?> cls) {

        // A missing config releases the show state that prepareShow set up.
        if (config == null) {
            AdEvents.release();
            return;
        }

        // Ad params are stored before the activity is started. The launch uses the manager's
        // current activity; with none, nothing is shown and the pending show state is released.
        AdEvents.setAdParams(placementId, config, listener, position, alignment);
        Activity activity = AdsManager.getInstance().getActivity();
        if (activity == null) {
            AdEvents.release();
            return;
        }
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }
}

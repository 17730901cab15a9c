/*
 * Robolectric tests of AdsManager and its helpers, from the caller's side: request checks and load
 * results, listeners, show calls and the host activities they start, pause and network handling,
 * settings, error mapping, event tracking and native loading. Each test resets all SDK state
 * before and after, builds a fresh activity, and checks results, the callback strings collected in
 * got, and the AdAnalytics, AdValidator and PlayEvents log lines, in order.
 */
package ads.core;

import static ads.core.AdTestSupport.idle;
import static ads.core.AdTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.callback.AdLoadListener;
import ads.callback.NativeAdListener2;
import ads.common.event.PlayEvents;
import ads.model.AdConfig;
import ads.model.AdType;

import com.glossomads.sdk.GlossomAdsFullScreen;
import com.glossomads.sdk.GlossomBillboardAdActivity;
import com.glossomads.sdk.a_2;
import com.glossomads.sdk.f_2;

import lib.player.view.AdView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsManagerTest {
    private Activity activity;
    private AdsManager ads;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = AdsManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    private List<String> analytics(String prefix) {
        List<String> out = new ArrayList<>();
        for (String s : logs("AdAnalytics")) {
            if (s.startsWith(prefix)) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * Makes the shadowed connectivity manager report this network; null makes the device look
     * offline to later requests and broadcasts.
     */
    private void setNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void requestKeepsEachIdOnceAndOnlyValidParams() {
        // engine:demo is kept. bid_floor_a:5 is kept, and bid_floor_z:7, whose suffix names no
        // requested id, is reported invalid, as is "bad", which has no colon. The repeated "a" is
        // reported once, and the request goes out with [a, b].
        ads.requestAds(activity, "engine:demo,bid_floor_a:5,bid_floor_z:7,bad", "ws", "a", "b", "a");
        // Results stay NONE until the main looper runs.
        assertEquals(AdsManager.LoadResult.NONE, ads.getLoadResult("a"));
        idle();

        assertEquals(AdsManager.LoadResult.SUCCESS, ads.getLoadResult("a"));
        assertEquals(AdsManager.LoadResult.SUCCESS, ads.getLoadResult("b"));
        assertTrue(ads.isInitialized());
        assertEquals("ws", ads.getAppId());
        assertEquals(Arrays.asList("sendDuplicateId a"), analytics("sendDuplicateId"));
        assertEquals(Arrays.asList("sendRequest 2.0.5 [a, b]"), analytics("sendRequest"));
        assertEquals("demo", ads.getExtraParams().get("engine"));
        assertEquals("5", ads.getExtraParams().get("bid_floor_a"));
        assertFalse(ads.getExtraParams().containsKey("bid_floor_z"));
        assertEquals(Arrays.asList("sendInvalidParam bid_floor_z", "sendInvalidParam bad"), analytics("sendInvalidParam"));
    }

    @Test
    public void rejectedRequestsLoadNothing() {
        // A 1001-character id is rejected as too long.
        char[] chars = new char[1001];
        Arrays.fill(chars, 'x');
        String longId = new String(chars);
        // Each request fails one check: an overlong id, no ids, eleven ids, no network and no
        // activity. One bad id rejects the whole request, so "ok" stays NONE, nothing is sent, and
        // only the last call leaves a mark, setting the app id to ws2.
        ads.requestAds(activity, null, "ws", "ok", longId);
        ads.requestAds(activity, null, "ws");
        ads.requestAds(activity, null, "ws", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11");
        setNetwork(null);
        ads.requestAds(activity, null, "ws", "ok");
        ads.requestAds(null, null, "ws2", "ok");
        idle();

        assertEquals(AdsManager.LoadResult.NONE, ads.getLoadResult("ok"));
        assertFalse(ads.isInitialized());
        assertNull(ads.getActivity());
        assertEquals("ws2", ads.getAppId());
        assertEquals(Arrays.asList("sendIdTooLong " + longId), analytics("sendIdTooLong"));
        assertEquals(1, analytics("sendNoAdIds").size());
        assertEquals(1, analytics("sendTooManyAds").size());
        assertEquals(1, analytics("sendOffline").size());
        assertEquals(1, analytics("sendNoActivity").size());
        assertTrue(analytics("sendRequest").isEmpty());
    }

    @Test
    public void loadResultChangesAreNotified() {
        ads.addStatusListener((id, ok) -> got.add(id + " " + ok));
        ads.requestAds(activity, "", "ws", "a");
        idle();
        // The latest notification wins: after true then false the result is FAILURE, and each one
        // reaches the listener and the analytics log.
        ads.notifyAdLoadResult("a", true);
        ads.notifyAdLoadResult("a", false);

        assertEquals(AdsManager.LoadResult.FAILURE, ads.getLoadResult("a"));
        assertEquals(AdsManager.LoadResult.NONE, ads.getLoadResult("unknown"));
        assertEquals(Arrays.asList("a true", "a false"), got);
        assertEquals(Arrays.asList("sendLoadSuccess a ", "sendLoadFailure a "), analytics("sendLoad"));
        // isAdReady still answers true after the failure notification.
        assertTrue(ads.isAdReady("a"));
        // A new request for the same id resets its result to NONE at once, before the looper runs.
        ads.requestAds(activity, "", "ws", "a");
        assertEquals(AdsManager.LoadResult.NONE, ads.getLoadResult("a"));
    }

    @Test
    public void placementLoadListenerGetsOneResult() {
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onGlossomAdsLoadFail(String id, a_2.a_3 error) {
                got.add("fail " + id);
            }

            @Override
            public void onGlossomAdsLoadSuccess(String id) {
                got.add("ok " + id);
            }
        };
        // The listener hears only the first load; the second request's load adds nothing.
        // Registering again delivers the current result at once without a request, and removing
        // the unknown id "b" changes nothing.
        ads.registerLoadListener("a", listener);
        ads.requestAds(activity, "", "ws", "a");
        idle();
        ads.requestAds(activity, "", "ws", "a");
        idle();
        assertEquals(Arrays.asList("ok a"), got);

        ads.registerLoadListener("a", listener);
        ads.removeLoadListener("b");
        assertEquals(Arrays.asList("ok a", "ok a"), got);
    }

    @Test
    public void showsStartTheirHosts() {
        ads.requestAds(activity, "", "ws", "r", "i", "bb");
        // Nothing is loaded before the looper runs, so the show returns false.
        assertFalse(ads.showRewardAd("r", null));
        idle();

        // A successful show starts the full-screen host and makes the ad's config, with its type,
        // the current AdEvents config.
        assertTrue(ads.showRewardAd("r", null));
        assertEquals(GlossomAdsFullScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AdType.REWARD, AdEvents.getConfig().getAdType());
        assertTrue(ads.showInterstitial("i", null));
        assertEquals(GlossomAdsFullScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AdType.INTERSTITIAL, AdEvents.getConfig().getAdType());
        assertTrue(ads.showBillboard("bb", null));
        Intent billboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(GlossomBillboardAdActivity.class.getName(), billboard.getComponent().getClassName());

        // The billboard host lays the view out as a 16:9 strip at the bottom.
        ActivityController<GlossomBillboardAdActivity> host = Robolectric.buildActivity(GlossomBillboardAdActivity.class, billboard).setup();
        View view = ((ViewGroup) host.get().findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity);
        // The height is width × 9 / 16 in integer arithmetic; a 320-wide view, for example, would
        // be 180 high.
        assertEquals(lp.width * 9 / 16, lp.height);
        idle();
        // Once the looper runs, the billboard host finishes on its own.
        assertTrue(host.get().isFinishing());

        // A request without an activity leaves none to launch from: a show of a cached ad starts nothing.
        ads.requestAds(null, "", "ws", "other");
        ads.showRewardAd("r", null);
        // The show starts no activity and leaves no current config.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AdEvents.getConfig());
    }

    @Test
    public void rewardAdPlaysInItsHostToTheReward() {
        ads.setEventCallback(r -> got.add("reward " + r.getPlacementId() + " " + r.isRewarded()));
        ads.requestAds(activity, "", "ws", "r");
        idle();
        ads.showRewardAd("r", (id, finished) -> got.add("finish " + id + " " + finished));
        // Robolectric launches nothing by itself, so the host is built from the intent the show
        // started.
        ActivityController<GlossomAdsFullScreen> host =
                Robolectric.buildActivity(GlossomAdsFullScreen.class, shadowOf(activity).getNextStartedActivity()).setup();
        idle();

        // The finish callback comes before the reward, and each comes once.
        assertEquals(Arrays.asList("finish r true", "reward r true"), got);
        assertEquals(Arrays.asList("reportImpression r r "), analytics("reportImpression"));
        assertTrue(host.get().isFinishing());
        host.destroy();
        // Destroying the host releases AdEvents and adds no further callbacks.
        assertFalse(AdEvents.isAvailable());
        assertEquals(2, got.size());
    }

    @Test
    public void leavingTheHostEarlyIsAForcedClose() {
        ads.setEventCallback(r -> got.add("reward " + r.isRewarded()));
        ads.requestAds(activity, "", "ws", "r");
        idle();
        ads.showRewardAd("r", (id, finished) -> got.add("finish " + finished));
        ActivityController<GlossomAdsFullScreen> host =
                Robolectric.buildActivity(GlossomAdsFullScreen.class, shadowOf(activity).getNextStartedActivity()).create();
        host.destroy();
        idle();
        assertEquals(Arrays.asList("finish false", "reward false"), got);
    }

    @Test
    public void pauseResumeAndNetworkFollowInit() {
        ads.pause();
        ads.resume();
        // Before any request, pause and resume log nothing to AdValidator.
        assertTrue(logs("AdValidator").isEmpty());

        ads.requestAds(activity, "", "ws", "a");
        ads.pause();
        ads.setActive(true);
        ads.resume();
        ads.setActive(false);
        setNetwork(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();

        List<String> calls = logs("AdValidator");
        // The first AdValidator line, logged after the request, is left out of the comparison.
        assertEquals(Arrays.asList("pauseAll", "resumeAll", "updateActive false", "updateActive false", "updateActive true"),
                calls.subList(1, calls.size()));
        assertEquals(Arrays.asList("start", "pause", "resume", "pause", "pause", "resume"), logs("PlayEvents"));
    }

    @Test
    public void settingsAndSdkInfo() {
        // A blank key is ignored, so app_name is the only entry in the extra params.
        ads.setParam(" ", "x");
        ads.setParam("app_name", "Demo");
        ads.setAdOption("sound", 2);
        assertEquals(2, ads.getAdOption("sound"));
        // An option that was never set reads as 0.
        assertEquals(0, ads.getAdOption("other"));
        assertEquals("Demo", SdkInfo.getAppName());
        assertEquals(1, ads.getExtraParams().size());
        assertEquals(20005, SdkInfo.getSdkVersionCode());
        String ip = SdkInfo.getLocalIp();
        // The address may be null; otherwise it must be four dotted groups of one to three digits.
        assertTrue(ip == null || ip.matches("\\d{1,3}(\\.\\d{1,3}){3}"));

        ads.setActivity(activity);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        // An empty id marks nothing; "dev1" matches the ANDROID_ID set just above, so this becomes
        // a test device, and no analytics line is sent for it.
        ads.registerTestDevice("");
        assertFalse(SdkInfo.isTestDevice());
        ads.registerTestDevice("dev1");
        assertTrue(SdkInfo.isTestDevice());
        assertTrue(analytics("sendTestDeviceAdded").isEmpty());
        // Fetched twice, the advertising id is sent once, with the ANDROID_ID value dev1.
        SdkInfo.fetchAdvertisingInfo();
        SdkInfo.fetchAdvertisingInfo();
        assertEquals(Arrays.asList("sendAdvertisingId dev1"), analytics("sendAdvertisingId"));

        SdkInfo.setRequestedOrientation(activity, Configuration.ORIENTATION_LANDSCAPE);
        // Landscape and portrait map to the sensor variants of those orientations.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        SdkInfo.setRequestedOrientation(activity, Configuration.ORIENTATION_PORTRAIT);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void errorUtilMapsViewErrorsByName() {
        // For each AdView2 error, the expected value is the a_2.a_3 constant of the same name, or
        // MEDIA_ERROR_UNKNOWN when no name matches.
        for (AdView2.AdViewError e : AdView2.AdViewError.values()) {
            a_2.a_3 expected = a_2.a_3.MEDIA_ERROR_UNKNOWN;
            for (a_2.a_3 a : a_2.a_3.values()) {
                if (a.name().equals(e.name())) {
                    expected = a;
                }
            }
            assertEquals(expected, ErrorUtil.toAdError(e));
        }
        assertEquals(a_2.a_3.PLAYABLE_ERROR, ErrorUtil.toAdError(AdView2.AdViewError.PLAYABLE_ERROR));
        // A null error throws NullPointerException and is not mapped to a default.
        try {
            ErrorUtil.toAdError(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void trackerSendsEachEventsUrl() {
        AdConfig config = new AdConfig("p", AdType.REWARD);
        config.setTrackingUrls("u/start", "u/pause", "u/resume", "u/finish", "u/error", "u/skip", "u/point", " ");
        // Nine lines are expected: seven from this loop, one timed skip and one point; the null
        // config adds none.
        for (AdEventTracker.AdEventType type : AdEventTracker.AdEventType.values()) {
            AdEventTracker.sendEvent(config, type);
        }
        // 2999 ms is logged as __EVENT_SEC__=2, so milliseconds are cut down to whole seconds.
        AdEventTracker.sendEventWithTime(config, AdEventTracker.AdEventType.AD_SKIP, 2999);
        AdEventTracker.sendPlayedPoint(config, "c1");
        AdEventTracker.sendEvent(null, AdEventTracker.AdEventType.AD_START);

        assertEquals(Arrays.asList("send u/start", "send u/pause", "send u/resume", "send u/skip", "send u/finish",
                "send u/point", "send u/error", "send u/skip {__EVENT_SEC__=2}", "send u/point {__PLAYED_POINT__=c1}"),
                logs("PlayEvents"));
    }

    @Test
    public void nativeAdLoadsAndPlays() {
        NativeAdListener2 listener = new NativeAdListener2() {
            @Override
            public void onGlossomAdsLoadFinish(f_2 ad) {
                got.add("loaded " + ad.getAppId() + " " + ad.getPlacementId() + " '" + ad.getDescription() + "'");
            }

            @Override
            public void onGlossomAdsError(a_2.a_3 error) {
                got.add("error " + error);
            }

            @Override
            public void onGlossomAdsVideoStart(String id) {
                got.add("start " + id);
            }

            @Override
            public void onGlossomAdsVideoFinish(String id) {
                got.add("finish " + id);
            }
        };
        ads.requestAds(activity, "", "ws", "feed", "gone");
        idle();
        NativeAdLoader loader = new NativeAdLoader(activity, "feed");
        loader.setListener(listener);
        loader.resume();
        loader.registerLoadListener();
        loader.loadAd(400, 225);
        loader.play();
        idle();
        // PLAYER_PREPARE_ERROR is recorded first, then the load finish with an empty description,
        // then start and finish.
        assertEquals(Arrays.asList("error PLAYER_PREPARE_ERROR", "loaded ws feed ''", "start feed", "finish feed"), got);
        // The session carries the asked size into the view's layout.
        ViewGroup.LayoutParams size = ((ViewGroup) loader.getView()).getChildAt(0).getLayoutParams();
        // The asked 400 × 225 size reaches the child view unchanged.
        assertEquals(400, size.width);
        assertEquals(225, size.height);
        loader.destroy();
        // After destroy the loader has no view.
        assertNull(loader.getView());

        // A placement whose media is no longer cached ends as NO_AD.
        got.clear();
        // Emptying the cache dir removes the loaded media, so "gone" fails with NO_AD at once,
        // without a looper run, and gets no view.
        for (File f : activity.getCacheDir().listFiles()) {
            f.delete();
        }
        NativeAdLoader gone = new NativeAdLoader(activity, "gone");
        gone.setListener(listener);
        gone.registerLoadListener();
        gone.loadAd(100, 100);
        assertEquals(Arrays.asList("error NO_AD"), got);
        assertNull(gone.getView());
    }
}

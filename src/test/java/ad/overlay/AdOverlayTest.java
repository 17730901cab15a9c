/*
 * Robolectric tests of the ad playback pieces: the AdController gates, the skip, close, error,
 * uncached-media and played-point paths of SugarAdView, and the callbacks and played points of a
 * g_2 view. Each test starts from AdTestSupport.reset with placement "r" requested and loaded by
 * running the main looper. Callbacks are recorded as strings in got. The tests then compare got,
 * and the AdAnalytics and PlayEvents log lines, with expected lists in call order.
 */
package ad.overlay;

import static ads.core.AdTestSupport.idle;
import static ads.core.AdTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import ads.callback.NativeAdListener2;
import ads.core.AdEvents;
import ads.core.AdEvents.AdEvent;
import ads.core.AdTestSupport;
import ads.core.AdsManager;
import ads.core.config.EndCard;
import ads.model.AdConfig;
import ads.model.AdType;

import com.glossomads.sdk.a_2;
import com.glossomads.sdk.c_2;
import com.glossomads.sdk.d_2;
import com.glossomads.sdk.f_2;
import com.glossomads.sdk.g_2;

import lib.player.view.AdView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdOverlayTest {
    private Activity activity;
    /**
     * Every callback appends here, so the entry order is the call order; JUnit makes a new
     * instance per test, so it starts empty each time.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Empty extra params, workspace "ws" and the single placement "r"; idle lets the load
        // result arrive, so "r" is loaded before each test body runs.
        AdsManager.getInstance().requestAds(activity, "", "ws", "r");
        idle();
        // Reward results appear as "reward true" or "reward false" entries.
        AdsManager.getInstance().setEventCallback(r -> got.add("reward " + r.isRewarded()));
    }

    @After
    public void tearDown() throws Exception {
        AdTestSupport.reset();
    }

    /**
     * Keeps only the AdAnalytics lines with this prefix, so each assertion sees one kind of
     * report.
     */
    private static List<String> analytics(String prefix) {
        List<String> out = new ArrayList<>();
        for (String s : logs("AdAnalytics")) {
            if (s.startsWith(prefix)) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * Prepares AdEvents for placement "r" with the given config and a finish callback that records
     * "finish <flag>", then wraps a view around a new session and records the view's prepared and
     * finished calls.
     */
    private SugarAdView view(AdConfig config) {
        AdEvents.prepareShow();
        AdEvents.setAdParams("r", config, (id, finished) -> got.add("finish " + finished), d_2.TOP, c_2.MIDDLE);
        AdSession session = new AdSession("r", config);
        // The layout sizes asserted later fit these two numbers at 16:9: a width of 320 gives a
        // height of 180 (320 × 9 / 16), and 480 gives 270.
        session.setPlayedMillis(320);
        session.setDuration(480);
        SugarAdView view = new SugarAdView(activity, session);
        view.setSugarAdViewListener(new SugarAdView.ViewListener() {
            @Override
            public void onFinished() {
                got.add("finished");
            }

            @Override
            public void onPrepared() {
                got.add("prepared");
            }
        });
        return view;
    }

    @Test
    public void controllerGates() throws Exception {
        // A fresh controller on a freshly reset SDK. The three failing canPlay calls each log a
        // different line: not initialized before any request, not ready before the show parameters
        // are set, and not loaded for the unknown id "x".
        AdController c = new AdController();
        AdTestSupport.reset();
        assertFalse(c.canPlay("r", AdType.REWARD));
        AdsManager.getInstance().requestAds(activity, "", "ws", "r");
        idle();
        assertFalse(c.canPlay("r", AdType.REWARD));
        AdEvents.prepareShow();
        AdEvents.setAdParams("r", new AdConfig("r", AdType.REWARD), null, d_2.TOP, c_2.MIDDLE);
        assertFalse(c.canPlay("x", AdType.INTERSTITIAL));
        assertTrue(c.isReady());
        assertTrue(c.canPlay("r", AdType.REWARD));
        // The FEED type passes even for the unloaded id "x" and adds no log line.
        assertTrue(c.canPlay("x", AdType.FEED));
        assertEquals(Arrays.asList("logNotInitialized REWARD r", "logNotReady REWARD r", "logNotLoaded INTERSTITIAL x"),
                analytics("logNot"));

        // Start, finish and skip each pass once; after onEvent records one, canProceed refuses the
        // same event again.
        for (AdEvent e : new AdEvent[]{AdEvent.AD_START, AdEvent.AD_FINISH, AdEvent.AD_SKIP}) {
            assertTrue(c.canProceed(e, null));
            c.onEvent(e, null);
            assertFalse(c.canProceed(e, null));
        }
        // Clicks and points are gated per value: a recorded URL or point id is refused and a new
        // one passes, but the empty point id still passes after being recorded.
        c.onEvent(AdEvent.AD_CLICK, "u1");
        assertFalse(c.canProceed(AdEvent.AD_CLICK, "u1"));
        assertTrue(c.canProceed(AdEvent.AD_CLICK, "u2"));
        c.onEvent(AdEvent.AD_POINT, "p1");
        c.onEvent(AdEvent.AD_POINT, "");
        assertFalse(c.canProceed(AdEvent.AD_POINT, "p1"));
        assertTrue(c.canProceed(AdEvent.AD_POINT, ""));
        c.updateState(AdEvent.AD_PLAYBACK, 5, true);
        assertTrue(c.isFinished());

        // startPlayback clears the start gate again and makes the controller not ready.
        c.startPlayback();
        assertTrue(c.canProceed(AdEvent.AD_START, null));
        assertFalse(c.isReady());
        // Setting lastShownTime by reflection probes the readiness wait: shown 29000 ms ago is
        // still not ready, 30001 ms ago is ready, so the wait lies above 29 s and at most 30.001
        // s.
        Field shown = AdController.class.getDeclaredField("lastShownTime");
        shown.setAccessible(true);
        shown.set(c, System.currentTimeMillis() - 29000);
        assertFalse(c.isReady());
        shown.set(c, System.currentTimeMillis() - 30001);
        assertTrue(c.isReady());
    }

    @Test
    public void sugarViewSkipCloseAndErrorPaths() {
        AdConfig skippable = new AdConfig("r", AdType.REWARD);
        skippable.setSkipEnabled(true);
        SugarAdView v = view(skippable);
        v.prepare();
        v.startPlayback();
        // 180 is the portrait height for the session's 320 width, 320 × 9 / 16.
        assertEquals(180, v.getLayoutParams().height);
        // Turning to landscape and back gives the same size again.
        v.layoutForOrientation(android.content.res.Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(270, v.getLayoutParams().width);
        v.layoutForOrientation(android.content.res.Configuration.ORIENTATION_PORTRAIT);
        assertEquals(320, v.getLayoutParams().width);
        assertEquals(180, v.getLayoutParams().height);
        v.skip();
        v.reset();
        // Skipping a skippable reward ad records no finish entry and gives no reward: only
        // prepared, reward false and finished.
        assertEquals(Arrays.asList("prepared", "reward false", "finished"), got);

        got.clear();
        v = view(new AdConfig("r", AdType.REWARD));
        v.startPlayback();
        // A forced close mid-play reports the video as not finished before the false reward; idle
        // lets the queued callbacks run.
        v.forceClose(true);
        v.reset();
        idle();
        assertEquals(Arrays.asList("finish false", "reward false", "finished"), got);

        got.clear();
        v = view(new AdConfig("r", AdType.REWARD));
        v.startPlayback();
        // An end-card load error adds no callback entry, while a media IO error ends the ad
        // without a reward; both are reported, with codes 12 and 3.
        v.adListener.onFailure(AdView2.AdViewError.END_CARD_LOAD_ERROR, "card");
        assertTrue(got.isEmpty());
        v.adListener.onFailure(AdView2.AdViewError.MEDIA_ERROR_IO, "io");
        assertEquals(Arrays.asList("reward false", "finished"), got);
        assertEquals(Arrays.asList("reportError r  12 card", "reportError r  3 null"), analytics("reportError"));
        v.reset();

        got.clear();
        // With a media URL that differs from the loaded one, prepare leaves the view with no ad
        // view, and two false rewards are recorded before finished.
        AdConfig uncached = new AdConfig("r", AdType.REWARD);
        uncached.setMediaUrl("elsewhere");
        v = view(uncached);
        v.prepare();
        assertFalse(v.hasAdView());
        assertEquals(Arrays.asList("reward false", "reward false", "finished"), got);
    }

    @Test
    public void sugarViewCloseAfterTheVideoEndedRewards() {
        // Closing after onFinish counts as a completed view, giving finish true and reward true
        // even though false was passed to onFinish.
        SugarAdView v = view(new AdConfig("r", AdType.REWARD));
        v.startPlayback();
        v.adListener.onStart();
        v.adListener.onFinish(false);
        v.close();
        v.reset();
        assertEquals(Arrays.asList("finish true", "reward true", "finished"), got);
    }

    @Test
    public void sugarViewSendsEachPlayedPointOnceItIsDue() {
        AdConfig config = new AdConfig("r", AdType.REWARD);
        // The seventh tracking URL is the played-point URL; the other slots stay null.
        config.setTrackingUrls(null, null, null, null, null, null, "u/point", null);
        ReflectionHelpers.setField(config, "eventUrl", "u/event");
        // Cards are due at 0, 2000 and 4000 ms of playback.
        config.setCards(Arrays.asList(new EndCard("c1", 0), new EndCard("c2", 2000), new EndCard("c3", 4000)));
        SugarAdView v = view(config);
        v.startPlayback();
        // Play times 0, 1000, 2500, 4500 and 5000 of 30000: c1 is due at 0, c2 first at 2500 and
        // c3 first at 4500, and the ticks in between resend nothing, so each point is sent once,
        // in order.
        for (int t : new int[]{0, 1000, 2500, 4500, 5000}) {
            v.adListener.onChangedPlayTime(30000, t);
        }
        assertEquals(Arrays.asList("send u/point {__PLAYED_POINT__=c1}", "send u/point {__PLAYED_POINT__=c2}",
                "send u/point {__PLAYED_POINT__=c3}"), logs("PlayEvents").stream()
                .filter(l -> l.startsWith("send u/point")).collect(java.util.stream.Collectors.toList()));
        v.reset();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void nativeViewReportsPlaybackAndDefaultsTo160x90dp() {
        AdConfig config = new AdConfig("feed", AdType.FEED);
        config.setTrackingUrls(null, null, null, null, null, null, "u/point", null);
        config.setCards(Arrays.asList(new EndCard("c1", 0), new EndCard("c2", 5000)));
        AdSession session = new AdSession("feed", config);
        // With 0 and 0 passed, the test expects the session to hold 480 and 270 afterwards, which
        // are 160 and 90 dp at the xxhdpi factor of 3.
        g_2 v = new g_2(activity, 0, 0);
        v.setGlossomAdsNativeAdListener(new NativeAdListener2() {
            @Override
            public void onGlossomAdsLoadFinish(f_2 ad) {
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
        });
        v.a("ignored", session, null);
        assertEquals(480, session.getPlayedMillis());
        assertEquals(270, session.getDuration());
        v.e();
        idle();
        // The store load error adds no entry; the IO error is passed on as MEDIA_ERROR_IO.
        v.adListener.onFailure(AdView2.AdViewError.PLAY_STORE_LOAD_ERROR, "store");
        v.adListener.onFailure(AdView2.AdViewError.MEDIA_ERROR_IO, "io");
        v.adListener.onReplay();
        v.adListener.onStart();
        v.c();
        v.e();
        assertEquals(Arrays.asList("start feed", "finish feed", "error MEDIA_ERROR_IO", "error PLAYER_PREPARE_ERROR"), got);
        // c1 is due at 0 ms, so its point is sent once playback has started.
        assertTrue(logs("PlayEvents").contains("send u/point {__PLAYED_POINT__=c1}"));
    }
}

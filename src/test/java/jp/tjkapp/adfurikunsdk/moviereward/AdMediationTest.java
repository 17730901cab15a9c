/*
 * Runs Robolectric tests that drive the MoPub and nend banner workers, the nend native worker, the
 * Facebook banner wrapper and the passive native mediator. Each test attaches the shared Recorder,
 * whose callbacks each append one line to events, and calls take() to read and clear what has
 * arrived so far. Loads that the code posts to the main looper complete only when idle() or
 * idleFor runs that looper, so the tests can check state before and after. setUp gives every test
 * a fresh activity with a FrameLayout as its content and initialises AdfurikunSdk with that
 * activity.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.nend.android.NendAdNativeVideoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdMediationTest {
  /**
   * Events stay in arrival order. Because take() empties the list, each assertion sees only what
   * happened since the previous take().
   */
  private final List<String> events = new ArrayList<>();
  private Activity activity;
  private FrameLayout parent;

  /** Records what workers, the mediator and FBHighBannerAd report, one line each. */
  private class Recorder implements NativeAdWorker.WorkerListener,
      AdfurikunMovieNativeAdLoadListener, FBHighNativeAdListener {
    public void onLoadSuccess(AdfurikunMovieNativeAdInfo info) {
      events.add("success " + info.getAdNetworkKey() + " " + info.getMediaTypeStatus());
    }
    public void onLoadFail(String key, AdfurikunMovieError error) {
      events.add("fail " + key + " " + error.getErrorType());
    }
    public void onMovieStart(String key) { events.add("start " + key); }
    public void onMovieFinish(String key, boolean completed) { events.add("finish " + key); }
    public void onClick(String key) { events.add("click " + key); }
    public void onNativeAdLoadFinish(AdfurikunMovieNativeAdInfo info, Bundle extras) {
      events.add("loaded " + info.getAdNetworkKey() + " " + info.getMediaTypeStatus());
    }
    public void onNativeAdLoadError(AdfurikunMovieError error, Bundle extras) {
      events.add("error " + error.getErrorType());
    }
    public void onMediaDownloaded(Ad ad) {}
    public void onLoggingImpression(Ad ad) {}
    public void onAdLoaded(Ad ad) { events.add("fb loaded"); }
    public void onError(Ad ad, AdError error) {}
    public void onAdClicked(Ad ad) {}
  }

  private final Recorder recorder = new Recorder();

  /**
   * Takes alternating key/value strings. For example, detail("6080", "api_key", "k") gives
   * {api_key=k}, and detail("6080") gives an empty map. An odd number of params throws on the
   * missing value.
   */
  static AdInfoDetail detail(String key, String... params) {
    Map<String, String> map = new HashMap<>();
    for (int i = 0; i < params.length; i += 2) {
      map.put(params[i], params[i + 1]);
    }
    return new AdInfoDetail(key, map);
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private List<String> take() {
    List<String> seen = new ArrayList<>(events);
    events.clear();
    return seen;
  }

  /**
   * Calls a private no-argument method. getDeclaredMethod searches only the object's own runtime
   * class, so the method must be declared on that class and not inherited.
   */
  private static Object call(Object target, String method) throws Exception {
    Method m = target.getClass().getDeclaredMethod(method);
    m.setAccessible(true);
    return m.invoke(target);
  }

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    parent = new FrameLayout(activity);
    activity.setContentView(parent);
    // The SDK is initialised before any worker or mediator is built in the tests.
    AdfurikunSdk.init(activity);
  }

  @Test
  public void mopubBannerWorkerLoadsPlaysReportsAndIsDestroyed() throws Exception {
    BannerWorker_6020 worker = new BannerWorker_6020();
    assertTrue(worker.isEnable());
    assertFalse(worker.isCheckParams(new Bundle()));
    worker.setWorkerListener(recorder);
    worker.init(detail("6020", "ad_unit_id", "unit1"), null);
    worker.start();
    // Playing before any preload reports PLAYER_ITEM_PLAY_FAILURE and no success.
    worker.play();
    assertEquals(Arrays.asList("fail 6020 PLAYER_ITEM_PLAY_FAILURE"), take());

    worker.preload();
    // The MoPub load is posted, so the worker is not prepared until the main looper is idled.
    assertFalse(worker.isPrepared());
    idle();
    assertTrue(worker.isPrepared());
    assertEquals(Arrays.asList("success 6020 Image"), take());
    worker.play();
    // Playing a prepared banner starts the viewability check.
    assertTrue(worker.isViewableChecking());

    MoPubView view = (MoPubView) worker.getNativeAdView();
    // The banner listener is reached by reflection so that MoPub's click and failure callbacks can
    // be simulated. A NETWORK_TIMEOUT failure is reported as NO_AD.
    MoPubView.BannerAdListener listener = (MoPubView.BannerAdListener) call(worker, "getBannerAdListener");
    listener.onBannerClicked(view);
    listener.onBannerFailed(view, MoPubErrorCode.NETWORK_TIMEOUT);
    assertEquals(Arrays.asList("click 6020", "fail 6020 NO_AD"), take());

    // Destroyed while a load is pending: that load's view goes too, and no banner arrives later.
    worker.preload();
    // Destroying before idle() means the posted load must neither mark the worker prepared nor
    // leave a view behind.
    worker.destroy();
    idle();
    assertFalse(worker.isPrepared());
    assertNull(worker.getNativeAdView());
  }

  @Test
  public void nendBannerWorkersLoadUnderTheirKeys() {
    // The three nend keys take the same params. Unlike MoPub, their success is asserted with no
    // idle(), so it is reported during preload itself.
    for (BannerWorker worker : Arrays.<BannerWorker>asList(
        new BannerWorker_6080(), new BannerWorker_6081(), new BannerWorker_6082())) {
      String key = worker.getAdNetworkKey();
      AdInfoDetail detail = detail(key, "api_key", "k", "adspot_id", "1");
      assertTrue(worker.isEnable() && worker.isCheckParams(detail.convertParamToBundle()));
      worker.setWorkerListener(recorder);
      worker.init(detail, null);
      worker.start();
      worker.preload();
      assertEquals(Arrays.asList("success " + key + " Image"), take());
    }
  }

  @Test
  public void fbBannerForwardsLoadAndDetachesTheOldContainerOnReload() {
    FBHighBannerAd ad = new FBHighBannerAd();
    ad.setNativeAdListener(recorder);
    ad.load(activity, "placement");
    View first = ad.getBannerAdView();
    parent.addView(first);
    idle();
    assertEquals(Arrays.asList("fb loaded"), take());
    // The view handed out is a container whose first child is the banner ad itself.
    assertSame(ad.getBannerAd(), ((ViewGroup) first).getChildAt(0));

    // Reloading builds a new container and removes the previous one from its parent, which is why
    // parent ends up with no children.
    ad.load(activity, "placement");
    assertNotSame(first, ad.getBannerAdView());
    assertEquals(0, parent.getChildCount());
    // release clears both the ad and its container.
    ad.release();
    assertNull(ad.getBannerAd());
    assertNull(ad.getBannerAdView());
  }

  private NativeAdMovieMediatorPassive mediator(AdInfo info) {
    NativeAdMovieMediatorPassive mediator = new NativeAdMovieMediatorPassive();
    mediator.init(new MovieMediatorCommon("app", info));
    mediator.setAdfurikunNativeAdLoadListener(recorder);
    return mediator;
  }

  @Test
  public void mediatorWaitsOutTheTimeoutThenLoadsFromTheNextNetwork() {
    // 6080 has no spot id, so it never loads; 6081 does.
    NativeAdMovieMediatorPassive mediator = mediator(new AdInfo(3, 2, Arrays.asList(
        detail("6080", "api_key", "k", "adspot_id", ""),
        detail("6081", "api_key", "k", "adspot_id", "1"))));
    // The second load, made while the first is still pending, is answered with a LOADING error.
    // The first load carries on.
    mediator.load();
    mediator.load();
    idle();
    assertEquals(Arrays.asList("error LOADING"), take());
    // Two simulated seconds pass with nothing reported, and 6081 loads only once a third second
    // has passed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(Arrays.asList(), take());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(Arrays.asList("loaded 6081 Movie"), take());
  }

  @Test
  public void mediatorReportsNoAdWhenNoNetworkCanBeBuilt() {
    // Neither entry gives a usable network: 6080 has no params, and 9999 is not a key the mediator
    // builds. The load therefore ends with NO_AD.
    NativeAdMovieMediatorPassive mediator = mediator(new AdInfo(3, 0, Arrays.asList(
        detail("6080"), detail("9999", "api_key", "k", "adspot_id", "1"))));
    mediator.load();
    idle();
    assertEquals(Arrays.asList("error NO_AD"), take());
  }

  @Test
  public void nendNativeWorkerLoadsFailsSizesAndPlaysOnce() throws Exception {
    NativeAdWorker_Nend worker = new NativeAdWorker_Nend("6080");
    // A null bundle and a bundle without adspot_id both fail the check.
    assertFalse(worker.isCheckParams(null));
    assertFalse(worker.isCheckParams(detail("6080", "api_key", "k").convertParamToBundle()));
    worker.setWorkerListener(recorder);
    worker.init(detail("6080", "api_key", "k", "adspot_id", "1"), null);
    worker.start();

    ((NendAdNativeVideoLoader.Callback) call(worker, "createLoadCallback")).onFailure(204);
    assertEquals(Arrays.asList("fail 6080 NO_AD"), take());

    worker.preload();
    idle();
    assertTrue(worker.isPrepared());
    assertEquals(Arrays.asList("success 6080 Movie"), take());

    // Both sizes keep a 16:9 ratio. setup fixes the width at 400, so the height is 400 × 9 / 16 =
    // 225. changeAdSize fixes the height at 90, so the width is 90 × 16 / 9 = 160, less than the
    // 320 offered.
    worker.setup(300, 400);
    View view = worker.getNativeAdView();
    assertEquals(400, view.getLayoutParams().width);
    assertEquals(225, view.getLayoutParams().height);
    worker.changeAdSize(90, 320);
    assertEquals(160, view.getLayoutParams().width);
    assertEquals(90, view.getLayoutParams().height);

    // Attaching, detaching and attaching again yields exactly one start and one finish, so a
    // second attach does not replay the video.
    parent.addView(view);
    parent.removeView(view);
    parent.addView(view);
    assertEquals(Arrays.asList("start 6080", "finish 6080"), take());
  }
}

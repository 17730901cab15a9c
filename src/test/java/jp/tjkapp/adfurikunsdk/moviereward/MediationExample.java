/*
 * Builds a native ad mediator over two nend networks and a MoPub banner worker, each with a
 * listener that prints its result. It starts both loads and then advances the main looper so that
 * their posted work runs. Nothing is asserted; the printed lines are the output.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * README's example: mvn -q test -Dtest=MediationExample prints
 * "native ad loaded from 6081 (Movie)" and "banner loaded from 6020 (Image)".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationExample {

  @Test
  public void run() {
    // The SDK needs an initialised activity before the mediator or worker is created.
    AdfurikunSdk.init(Robolectric.buildActivity(Activity.class).setup().get());

    // Native ad over two networks: 6080 lacks its api key and is skipped, 6081 loads.
    Map<String, String> nend = new HashMap<>();
    nend.put("api_key", "key");
    nend.put("adspot_id", "1");
    // The second entry supplies both api_key and adspot_id. With these, a nend network passes its
    // parameter check.
    AdInfo adInfo = new AdInfo(3, 0, Arrays.asList(
        new AdInfoDetail("6080", Collections.singletonMap("adspot_id", "1")),
        new AdInfoDetail("6081", nend)));
    NativeAdMovieMediatorPassive mediator = new NativeAdMovieMediatorPassive();
    mediator.init(new MovieMediatorCommon("my-app", adInfo));
    // The listener is attached before load() so that the result has somewhere to go.
    mediator.setAdfurikunNativeAdLoadListener(new AdfurikunMovieNativeAdLoadListener() {
      public void onNativeAdLoadFinish(AdfurikunMovieNativeAdInfo info, Bundle extras) {
        System.out.println("native ad loaded from " + info.getAdNetworkKey() + " (" + info.getMediaTypeStatus() + ")");
      }
      public void onNativeAdLoadError(AdfurikunMovieError error, Bundle extras) {
        System.out.println("native ad error " + error.getErrorType());
      }
    });
    mediator.load();

    // A MoPub banner worker for one ad unit.
    BannerWorker_6020 banner = new BannerWorker_6020();
    // Only the two load callbacks are written here, so the other WorkerListener methods must have
    // default bodies.
    banner.setWorkerListener(new NativeAdWorker.WorkerListener() {
      public void onLoadSuccess(AdfurikunMovieNativeAdInfo info) {
        System.out.println("banner loaded from " + info.getAdNetworkKey() + " (" + info.getMediaTypeStatus() + ")");
      }
      public void onLoadFail(String key, AdfurikunMovieError error) {
        System.out.println("banner error " + error.getErrorType());
      }
    });
    // Only ad_unit_id is given, which is the one parameter the MoPub worker is set up with in the
    // tests.
    banner.init(new AdInfoDetail("6020", Collections.singletonMap("ad_unit_id", "my-unit")), null);
    banner.start();
    banner.preload();

    // Runs every main-looper task due within five simulated seconds. Without this, the test would
    // end before either listener prints.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
  }
}

package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import ads.core.AdsManager;

import com.glossomads.sdk.GlossomAdsFullScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** README's example: a caller requests two placements, reads their load results and shows a reward ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkExample {

    @Test
    public void requestShowAndReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManager ads = AdsManager.getInstance();
        StringBuilder reward = new StringBuilder();
        ads.setEventCallback(r -> reward.append(r.getPlacementId()).append(" rewarded: ").append(r.isRewarded()));

        ads.requestAds(activity, "engine:demo", "my-workspace", "reward-1", "inter-1");
        shadowOf(Looper.getMainLooper()).idle(); // the ad server stand-in answers on the main thread
        System.out.println("reward-1: " + ads.getLoadResult("reward-1") + ", inter-1: " + ads.getLoadResult("inter-1"));

        ads.showRewardAd("reward-1", (id, finished) -> System.out.println(id + " video finished: " + finished));
        // Robolectric starts no activity by itself: start the full-screen host the SDK asked for.
        Robolectric.buildActivity(GlossomAdsFullScreen.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(reward);
        assertEquals("reward-1 rewarded: true", reward.toString());
    }
}

// Stand-in for the ad SDK's reward callback (outside code, not available).
package ads.callback;

import com.glossomads.sdk.b_2;

public interface AdEventCallback {
    void onGlossomAdsAdReward(b_2 reward);
}

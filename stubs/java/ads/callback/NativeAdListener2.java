// Stand-in for the ad SDK's native ad listener (outside code, not available).
package ads.callback;

import com.glossomads.sdk.a_2;
import com.glossomads.sdk.f_2;

public interface NativeAdListener2 {
    void onGlossomAdsLoadFinish(f_2 ad);

    void onGlossomAdsError(a_2.a_3 error);

    void onGlossomAdsVideoStart(String placementId);

    void onGlossomAdsVideoFinish(String placementId);
}

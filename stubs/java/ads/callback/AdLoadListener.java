// Stand-in for the ad SDK's per-placement load listener (outside code, not available).
package ads.callback;

import com.glossomads.sdk.a_2;

public interface AdLoadListener {
    void onGlossomAdsLoadFail(String placementId, a_2.a_3 error);

    void onGlossomAdsLoadSuccess(String placementId);
}

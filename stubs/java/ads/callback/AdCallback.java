// Stand-in for the ad SDK's show callback (outside code, not available).
package ads.callback;

public interface AdCallback {
    void onGlossomAdsVideoFinish(String placementId, boolean finished);
}

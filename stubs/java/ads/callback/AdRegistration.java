// Stand-in for the ad SDK's load status listener (outside code, not available).
package ads.callback;

public interface AdRegistration {
    void onAdStatusChanged(String placementId, boolean loaded);
}

// Stand-in for the ad SDK's reward result (outside code, not available).
package com.glossomads.sdk;

public class b_2 {
    private final boolean rewarded;
    private final String placementId;

    public b_2(boolean rewarded, String placementId) {
        this.rewarded = rewarded;
        this.placementId = placementId;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public String getPlacementId() {
        return placementId;
    }
}

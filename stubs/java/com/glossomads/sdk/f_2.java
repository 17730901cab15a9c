// Stand-in for the ad SDK's loaded native ad info (outside code, not available).
package com.glossomads.sdk;

public class f_2 {
    private final String appId;
    private final String placementId;
    private final String description;

    public f_2(String appId, String placementId, String description) {
        this.appId = appId;
        this.placementId = placementId;
        this.description = description;
    }

    public String getAppId() {
        return appId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getDescription() {
        return description;
    }
}

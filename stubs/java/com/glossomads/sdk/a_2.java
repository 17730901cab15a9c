// Stand-in for the ad SDK's error codes and sound setting (outside code, not available).
package com.glossomads.sdk;

import ads.core.AdsManager;

public class a_2 {

    // Errors reported to the ad listeners.
    public enum a_3 {
        NO_AD,
        PLAYER_PREPARE_ERROR,
        PLAYABLE_ERROR,
        MEDIA_ERROR_IO,
        MEDIA_ERROR_MALFORMED,
        MEDIA_ERROR_SERVER_DIED,
        MEDIA_ERROR_TIMED_OUT,
        MEDIA_ERROR_UNSUPPORTED,
        MEDIA_ERROR_UNKNOWN
    }

    // The SDK sound setting: OTHER leaves the sound to the player.
    public enum b_2 {
        OTHER,
        ENABLE,
        DISABLE
    }

    // The sound setting is the SDK type the manager holds.
    public static b_2 d() {
        return AdsManager.getInstance().getSdkType();
    }
}

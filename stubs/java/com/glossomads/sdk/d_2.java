// Stand-in for the ad SDK's vertical position (outside code, not available).
package com.glossomads.sdk;

public enum d_2 {
    TOP,
    MIDDLE,
    BOTTOM
}

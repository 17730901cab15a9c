// Stand-in for the ad SDK's horizontal position (outside code, not available).
package com.glossomads.sdk;

public enum c_2 {
    LEFT,
    MIDDLE,
    RIGHT
}

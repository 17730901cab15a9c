// Stand-in for the ad SDK's billboard ad activity (outside code, not available): the same host as
// GlossomAdsFullScreen, which sizes a billboard as a 16:9 strip at the position AdEvents holds.
package com.glossomads.sdk;

public class GlossomBillboardAdActivity extends GlossomAdsFullScreen {
}

// Stand-in for the ad SDK's ad type enum (outside code, not available).
package ads.model;

public enum AdType {
    REWARD,
    INTERSTITIAL,
    BILL_BOARD,
    FEED
}

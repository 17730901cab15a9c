// Stand-in for the ad SDK's billboard show callback (outside code, not available).
package ads.callback;

public interface BillboardShowListener extends AdCallback {
}

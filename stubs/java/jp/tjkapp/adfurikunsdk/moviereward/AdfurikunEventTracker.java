// Stand-in for the ad SDK's event tracker. No server is reached: fill and no-fill events are
// only logged.
package jp.tjkapp.adfurikunsdk.moviereward;

public class AdfurikunEventTracker {
	public static void sendAdNoFill(MovieMediatorCommon mediator, String eventKey) {
		LogUtil.Companion.detail("adfurikun", "no fill " + eventKey);
	}

	public static void sendAdFill(MovieMediatorCommon mediator) {
		LogUtil.Companion.detail("adfurikun", "fill");
	}
}

// Stand-in for the ad SDK's queue of mediators loading at the same time. Loads are not queued in
// this stand-in, so a mediator that ends its load has nothing to leave.
package jp.tjkapp.adfurikunsdk.moviereward;

public class NativeLoadingConcurrentHandler {
	public static void removeQueue(MovieMediatorCommon mediator) {
	}
}

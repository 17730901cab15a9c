// Stand-in for the ad SDK's description of a loaded banner. Its constructor has the form
// BannerWorker_6020 calls: (worker, key, slot id, title, defaults, marker), where bit 8 of
// defaults means the title is left out.
package jp.tjkapp.adfurikunsdk.moviereward;

public class AdfurikunBannerAdInfo extends AdfurikunMovieNativeAdInfo {
	public AdfurikunBannerAdInfo(AdNetworkWorkerCommon worker, String adNetworkKey, String slotId, String title, int defaults, Object marker) {
		super(worker, adNetworkKey, slotId, (defaults & 8) != 0 ? null : title, null);
	}
}

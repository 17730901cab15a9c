// Stand-in for the ad SDK's banner worker for the nend network (keys 6080-6082). No nend banner
// SDK is here: a load puts one plain placeholder view in place of the banner and reports success.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

class BannerWorker_Nend extends BannerWorker {
	private final String adNetworkKey;
	private String spotId;
	private View bannerView;

	BannerWorker_Nend(String adNetworkKey) {
		this.adNetworkKey = adNetworkKey;
	}

	@Override
	public String getAdNetworkKey() {
		return adNetworkKey;
	}

	@Override
	public String getAdNetworkName() {
		return "Nend";
	}

	@Override
	public boolean isProvideTestMode() {
		return false;
	}

	@Override
	public boolean isCheckParams(Bundle parameters) {
		return parameters != null && isAdNetworkParamsValid(parameters.getString("api_key"))
				&& isAdNetworkParamsValid(parameters.getString("adspot_id"));
	}

	@Override
	public boolean isEnable() {
		return isEnable(getAdNetworkKey(), "net.nend.android.NendAdVideo");
	}

	@Override
	public boolean isPrepared() {
		return bannerView != null;
	}

	@Override
	public void initWorker() {
		Bundle options = getOptions();
		spotId = options != null ? options.getString("adspot_id") : null;
	}

	@Override
	public void preload() {
		// Success is reported here at once, on the calling thread, and nothing at all is reported
		// when there is no activity or spot id; a real nend banner load instead answers later
		// through nend's own listener.
		Activity activity = getActivity();
		if (activity != null && isAdNetworkParamsValid(spotId)) {
			bannerView = new View(activity);
			AdfurikunMovieNativeAdInfo info = new AdfurikunBannerAdInfo(this, getAdNetworkKey(), spotId, null, 8, null);
			info.setMediaTypeStatus$sdk_release(AdNetworkWorkerCommon.MediaType.Image.name());
			notifyLoadSuccess(info);
		}
	}

	@Override
	public void play() {
		if (bannerView == null) {
			notifyMovieFailed$sdk_release(new AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE));
		} else if (!isViewableChecking()) {
			setBannerStatus(true);
			createViewableChecker();
		}
	}

	@Override
	public View getNativeAdView() {
		return bannerView;
	}

	@Override
	public void destroy() {
		bannerView = null;
		super.destroy();
	}
}

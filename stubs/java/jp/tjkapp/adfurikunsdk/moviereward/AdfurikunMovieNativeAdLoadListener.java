// Stand-in for the ad SDK's native-ad load listener.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Bundle;

public interface AdfurikunMovieNativeAdLoadListener {
	void onNativeAdLoadFinish(AdfurikunMovieNativeAdInfo adInfo, Bundle loadExtras);

	void onNativeAdLoadError(AdfurikunMovieError error, Bundle loadExtras);
}

// Stand-in for the ad SDK's ad-info fetcher; only its listener is used.
package jp.tjkapp.adfurikunsdk.moviereward;

public class GetInfo {
	public interface GetInfoListener {
		void updateSuccess(AdInfo adInfo);

		void updateFail(int errorCode, String message, Exception exception);
	}
}

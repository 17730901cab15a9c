// Stand-in for the ad SDK's native-ad worker base and its factory. createWorker builds the nend
// worker for the nend network keys (6080-6082, as the nend banner workers use them).
package jp.tjkapp.adfurikunsdk.moviereward;

public abstract class NativeAdWorker extends AdNetworkWorkerCommon {
	public interface WorkerListener {
		void onLoadSuccess(AdfurikunMovieNativeAdInfo adInfo);

		void onLoadFail(String adnwKey, AdfurikunMovieError adError);

		default void onMovieStart(String adnwKey) {
		}

		default void onMovieFinish(String adnwKey, boolean isCompleted) {
		}

		default void onClick(String adnwKey) {
		}
	}

	private boolean playStarted;
	private boolean playCompleted;

	public static NativeAdWorker createWorker(String adNetworkKey) {
		switch (adNetworkKey) {
			case "6080":
			case "6081":
			case "6082":
				return new NativeAdWorker_Nend(adNetworkKey);
			// Any other key gives null in this stub, where the SDK's own factory also builds
			// workers for its other ad networks.
			default:
				return null;
		}
	}

	public abstract void setup(int height, int width);

	public abstract void changeAdSize(int height, int width);

	public String getLogTag() {
		return getAdNetworkName() + "(" + getAdNetworkKey() + ")";
	}

	public boolean getPlayStarted() {
		return playStarted;
	}

	public void setPlayStarted(boolean started) {
		playStarted = started;
	}

	public boolean getPlayCompleted() {
		return playCompleted;
	}

	public void setPlayCompleted(boolean completed) {
		playCompleted = completed;
	}

	public void sendLoadFail(String adNetworkKey, int errorCode) {
		if (getMediator() != null) {
			getMediator().sendLoadError(adNetworkKey, errorCode, "");
		}
	}

	public void notifyMovieError(AdfurikunMovieError error, String adNetworkKey) {
		if (getWorkerListener() != null) {
			getWorkerListener().onLoadFail(adNetworkKey, error);
		}
	}

	public void notifyMovieStart() {
		if (getWorkerListener() != null) {
			getWorkerListener().onMovieStart(getAdNetworkKey());
		}
	}

	public void notifyMovieFinish(boolean isCompleted) {
		if (getWorkerListener() != null) {
			getWorkerListener().onMovieFinish(getAdNetworkKey(), isCompleted);
		}
	}
}

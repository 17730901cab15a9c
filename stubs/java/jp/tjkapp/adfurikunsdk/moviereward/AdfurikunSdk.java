// Stand-in for the reward-video mediation SDK's static facade. No ad network is reached: load
// makes an added app id's ad prepared, and play runs it at once to its end, calling the
// listener's onStartPlaying, onFinishedPlaying and onAdClose.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdfurikunSdk {
	private static final Map<String, AdfurikunMovieType.AdType> appIds = new HashMap<>();
	private static final Set<String> prepared = new HashSet<>();
	private static AdfurikunMovieListener listener;
	private static boolean loading = true;

	public static void init(Activity activity) {
	}

	public static void addAppId(String appId, AdfurikunMovieType.AdType adType) {
		appIds.put(appId, adType);
	}

	public static void setAdfurikunMovieListener(AdfurikunMovieListener movieListener) {
		listener = movieListener;
	}

	public static void load(String appId) {
		if (!loading || !appIds.containsKey(appId)) {
			return;
		}
		prepared.add(appId);
		if (listener != null) {
			listener.onPrepareSuccess(appId);
		}
	}

	public static boolean isPrepared(String appId) {
		return prepared.contains(appId);
	}

	public static void play(String appId) {
		MovieData movieData = new MovieData(appId);
		if (!prepared.remove(appId)) {
			if (listener != null) {
				listener.onFailedPlaying(movieData);
			}
			return;
		}
		if (listener != null) {
			listener.onStartPlaying(movieData);
			listener.onFinishedPlaying(movieData);
			listener.onAdClose(movieData);
		}
		load(appId);
	}

	public static void stopLoading() {
		loading = false;
	}

	public static void startLoading() {
		loading = true;
	}
}

// Stand-in for the reward-video mediation SDK's static facade. No ad network is reached: load
// makes an added app id's ad prepared, and play runs it at once to its end, calling the
// listener's onStartPlaying, onFinishedPlaying and onAdClose. It also keeps the activity given to
// init and the main-thread handler for the ad-network workers.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdfurikunSdk {
	public enum Sound {
		ENABLE,
		DISABLE
	}

	private static final Map<String, AdfurikunMovieType.AdType> appIds = new HashMap<>();
	private static final Set<String> prepared = new HashSet<>();
	private static AdfurikunMovieListener listener;
	private static boolean loading = true;
	private static Activity currentActivity;
	private static Handler mainThreadHandler;

	public static void init(Activity activity) {
		currentActivity = activity;
	}

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static Handler getMainThreadHandler() {
		if (mainThreadHandler == null || mainThreadHandler.getLooper() != Looper.getMainLooper()) {
			mainThreadHandler = new Handler(Looper.getMainLooper());
		}
		return mainThreadHandler;
	}

	// No APA setting is made in this stand-in, so the network that needs it ("6999") is never built.
	public static boolean isApaSettingSuccess() {
		return false;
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

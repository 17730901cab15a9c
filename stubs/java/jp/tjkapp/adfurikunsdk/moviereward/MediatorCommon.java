// Stand-in for the ad SDK's mediator base: the state of one load over an ad info's networks (the
// workers, the network being tried, the loading flag, the time-out count) and the handler the
// time-out checks run on. The ad info itself is the one the MovieMediatorCommon holds.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediatorCommon {
	private final Map<String, NativeAdWorker> workerMap = new HashMap<>();
	private final Collection<NativeAdWorker> loadingWorkers = new ArrayList<>();
	private MovieMediatorCommon mMovieMediator;
	private NativeAdWorker currentWorker;
	private Handler checkHandler;
	private boolean loading;
	private int currentLoadingIndex;
	private long loadStartTime;
	private int elapsedSeconds;
	private int timeoutSeconds;
	private int preInitCount;

	public void setupMediator(MovieMediatorCommon movieMediator) {
		mMovieMediator = movieMediator;
		checkHandler = new Handler(Looper.getMainLooper());
	}

	public MovieMediatorCommon getMMovieMediator() {
		return mMovieMediator;
	}

	public Map<String, NativeAdWorker> getWorkerMap() {
		return workerMap;
	}

	public NativeAdWorker getCurrentWorker() {
		return currentWorker;
	}

	public void setCurrentWorker(NativeAdWorker worker) {
		currentWorker = worker;
	}

	public Collection<NativeAdWorker> getLoadingWorkers() {
		return loadingWorkers;
	}

	public AdInfo getCurrentAdInfo() {
		return mMovieMediator != null ? mMovieMediator.getMAdInfo() : null;
	}

	public boolean isValidAdInfo(AdInfo adInfo) {
		return adInfo != null && adInfo == getCurrentAdInfo() && !adInfo.getAdInfoDetailArray().isEmpty();
	}

	// The networks in the ad info's order, without those given no key.
	public List<AdInfoDetail> buildDetailList(AdInfo adInfo) {
		if (adInfo == null) {
			return null;
		}
		List<AdInfoDetail> list = new ArrayList<>();
		for (AdInfoDetail detail : adInfo.getAdInfoDetailArray()) {
			if (detail.getAdNetworkKey() != null && !detail.getAdNetworkKey().isEmpty()) {
				list.add(detail);
			}
		}
		return list;
	}

	public int getCurrentLoadingIndex() {
		return currentLoadingIndex;
	}

	public void setCurrentLoadingIndex(int index) {
		currentLoadingIndex = index;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean isLoading) {
		loading = isLoading;
	}

	// Starts a load over from the first network; the loading flag is left as it is.
	public void resetState() {
		currentLoadingIndex = 0;
		elapsedSeconds = 0;
		currentWorker = null;
		loadingWorkers.clear();
	}

	public void setLoadStartTime(long time) {
		loadStartTime = time;
	}

	public int getPreInitCount() {
		return preInitCount;
	}

	public void setPreInitCount(int count) {
		preInitCount = count;
	}

	public int getElapsedSeconds() {
		return elapsedSeconds;
	}

	public void setElapsedSeconds(int seconds) {
		elapsedSeconds = seconds;
	}

	public int getTimeoutSeconds() {
		return timeoutSeconds;
	}

	public void setTimeoutSeconds(int seconds) {
		timeoutSeconds = seconds;
	}

	public Handler getCheckHandler() {
		return checkHandler;
	}

	// Events of one load are told apart by its start time.
	public String getEventKey() {
		return String.valueOf(loadStartTime);
	}

	public String getLookupKey() {
		return String.valueOf(loadStartTime);
	}

	// No extras are added to load results in this stand-in.
	public Bundle getLoadExtras() {
		return null;
	}
}

// Stand-in for the ad SDK's common base of its ad-network workers (banner and native). It holds
// the network's parameters, the mediator and the worker listener, and hands load results to that
// listener; the activity is the one given to AdfurikunSdk.init.
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class AdNetworkWorkerCommon {
	public enum MediaType {
		Image,
		Movie
	}

	private Bundle params;
	private MovieMediatorCommon mediator;
	private NativeAdWorker.WorkerListener workerListener;

	public abstract String getAdNetworkKey();

	public abstract String getAdNetworkName();

	public abstract boolean isProvideTestMode();

	public abstract boolean isCheckParams(Bundle parameters);

	public abstract boolean isEnable();

	public abstract boolean isPrepared();

	public abstract void initWorker();

	public abstract void preload();

	public abstract View getNativeAdView();

	// Takes the network's parameters from the ad info; start then sets the worker up with them.
	public void init(AdInfoDetail adInfoDetail, MovieMediatorCommon movieMediator) {
		params = adInfoDetail.convertParamToBundle();
		mediator = movieMediator;
	}

	public void start() {
		initWorker();
	}

	public void destroy() {
		workerListener = null;
		mediator = null;
		params = null;
	}

	public Bundle getParams() {
		return params;
	}

	public MovieMediatorCommon getMediator() {
		return mediator;
	}

	public NativeAdWorker.WorkerListener getWorkerListener() {
		return workerListener;
	}

	public void setWorkerListener(NativeAdWorker.WorkerListener listener) {
		workerListener = listener;
	}

	public Activity getActivity() {
		return AdfurikunSdk.getCurrentActivity();
	}

	// The network can be used only when its SDK class is present.
	public boolean isEnable(String adNetworkKey, String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			LogUtil.Companion.debug_w("adfurikun", adNetworkKey + ": " + className + " not found");
			return false;
		}
	}

	public boolean isAdNetworkParamsValid(String value) {
		return value != null && !value.trim().isEmpty();
	}

	public void notifyLoadSuccess(AdfurikunMovieNativeAdInfo adInfo) {
		if (workerListener != null) {
			workerListener.onLoadSuccess(adInfo);
		}
	}
}

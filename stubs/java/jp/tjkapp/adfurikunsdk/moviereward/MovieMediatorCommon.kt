// Stand-in for the ad SDK's per-app mediator. No ad server is reached: it holds the app's ad info
// (the networks to try and their parameters) given when it is made, hands it to the native-ad
// mediator, and only logs the events the SDK would send. Kotlin, because the native-ad mediator
// calls sendLoadError with a named argument.
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle

open class MovieMediatorCommon(private val mAppId: String, private val mAdInfo: AdInfo?) {
    private var mGetInfoListener: GetInfo.GetInfoListener? = null
    private var mGetInfoRetryCount = 0

    fun getMAdInfo(): AdInfo? = mAdInfo

    fun setGetInfoListener(listener: GetInfo.GetInfoListener) {
        mGetInfoListener = listener
    }

    // Answers at once with the ad info held; without one the listener is told that there is none.
    fun getAdInfo(listener: GetInfo.GetInfoListener): AdInfo? {
        mGetInfoListener = listener
        if (mAdInfo == null) {
            listener.updateFail(0, "no ad info for $mAppId", null)
        }
        return mAdInfo
    }

    fun setMGetInfoRetryCount(count: Int) {
        mGetInfoRetryCount = count
    }

    fun postGetInfoRetry(): AdInfo? {
        mGetInfoRetryCount++
        return mAdInfo
    }

    // No custom events are set in this stand-in.
    fun getMAdCustomEvent(): Bundle? = null

    fun sendEventAdLookup(worker: NativeAdWorker, lookupKey: String?) {
        LogUtil.detail("adfurikun", "$mAppId lookup ${worker.getAdNetworkKey()} $lookupKey")
    }

    fun sendEventAdReady(adNetworkKey: String) {
        LogUtil.detail("adfurikun", "$mAppId ready $adNetworkKey")
    }

    // Nothing is kept of the ready events, so there is nothing to clear.
    fun clearAdnwReadyInfoMap() {
    }

    fun sendLoadError(adNetworkKey: String, errorCode: Int = 0, errorMessage: String = "") {
        LogUtil.debug("adfurikun", "$mAppId load error $adNetworkKey $errorCode $errorMessage")
    }
}

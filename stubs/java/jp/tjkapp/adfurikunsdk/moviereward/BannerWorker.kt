// Stand-in for the ad SDK's banner worker base: it passes results to the worker listener and keeps
// the banner's shown and viewability-check state. Kotlin, so notifyMovieFailed is internal (its
// Java name ends in $sdk_release, as BannerWorker_6020 calls it).
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle

abstract class BannerWorker : AdNetworkWorkerCommon() {
    private var sdkVersion: String? = null
    private var bannerStatus = false
    private var viewableChecking = false

    // Shows the loaded banner.
    abstract fun play()

    fun getLogPrefix(): String = "${getAdNetworkName()}(${getAdNetworkKey()})"

    fun getOptions(): Bundle? = getParams()

    fun getSdkVersion(): String? = sdkVersion

    fun setSdkVersion(version: String) {
        sdkVersion = version
    }

    fun recordLoadError(adNetworkKey: String, errorCode: Int, errorMessage: String?) {
        getMediator()?.sendLoadError(adNetworkKey, errorCode, errorMessage ?: "")
    }

    fun notifyLoadFail(error: AdfurikunMovieError, adNetworkKey: String) {
        getWorkerListener()?.onLoadFail(adNetworkKey, error)
    }

    internal fun notifyMovieFailed(error: AdfurikunMovieError) {
        getWorkerListener()?.onLoadFail(getAdNetworkKey(), error)
    }

    fun notifyClick() {
        getWorkerListener()?.onClick(getAdNetworkKey())
    }

    fun setBannerStatus(shown: Boolean) {
        bannerStatus = shown
    }

    fun isViewableChecking(): Boolean = viewableChecking

    // The banner is on screen from here on; no impression is measured in this stand-in.
    fun createViewableChecker() {
        viewableChecking = bannerStatus
    }

    override fun destroy() {
        bannerStatus = false
        viewableChecking = false
        super.destroy()
    }
}

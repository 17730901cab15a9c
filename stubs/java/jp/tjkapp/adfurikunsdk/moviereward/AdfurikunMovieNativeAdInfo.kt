// Stand-in for the ad SDK's description of a loaded ad: the network that loaded it, its slot,
// texts and media type. Kotlin, so setMediaTypeStatus is internal (its Java name ends in
// $sdk_release, as BannerWorker_6020 calls it).
package jp.tjkapp.adfurikunsdk.moviereward

open class AdfurikunMovieNativeAdInfo(
        private val worker: AdNetworkWorkerCommon,
        private val adNetworkKey: String,
        private val slotId: String?,
        private val title: String?,
        private val description: String?
) {
    private var mediaTypeStatus: String? = null

    fun getAdNetworkKey(): String = adNetworkKey

    fun getMediaTypeStatus(): String? = mediaTypeStatus

    internal fun setMediaTypeStatus(status: String) {
        mediaTypeStatus = status
    }
}

/*
 * Adapts a Nend native video ad to the NativeAdWorker contract. initWorker reads api_key,
 * adspot_id and click_action from params and builds a loader. preload asks that loader for an ad
 * through a cached callback, and a successful load stores the video and reports its title and
 * description through notifyLoadSuccess. setup then wraps the stored video in a media view sized
 * to the requested box, with a listener that reports start and finish at most once through the
 * shared playStarted and playCompleted flags, and reports every playback error. destroy
 * deactivates the video and releases the loader, so initWorker and preload must run again before
 * the next ad.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import net.nend.android.NendAdNativeMediaView
import net.nend.android.NendAdNativeMediaViewListener
import net.nend.android.NendAdNativeVideo
import net.nend.android.NendAdNativeVideoLoader

internal class NativeAdWorker_Nend(
        private val adNetworkKey: String
) : NativeAdWorker() {
    private var spotId: String? = null
    private var loader: NendAdNativeVideoLoader? = null
    private var video: NendAdNativeVideo? = null
    private var mediaView: NendAdNativeMediaView? = null
    private var loadCallback: NendAdNativeVideoLoader.Callback? = null
    private var mediaViewListener: NendAdNativeMediaViewListener? = null
    /**
     * Stored by registerClickableViews but read only inside setup, so views registered after setup
     * are not attached to the current video.
     */
    private var clickableViews: ArrayList<View>? = null

    companion object {}

    override fun isEnable(): Boolean {
        return isEnable(adNetworkKey, "net.nend.android.NendAdVideo")
    }

    override fun getAdNetworkName(): String {
        return "Nend"
    }

    override fun getAdNetworkKey(): String {
        return adNetworkKey
    }

    override fun initWorker() {
        LogUtil.debug("adfurikun", "${logTag}: nend init")

        // With no activity nothing is assigned, loader stays null and every later preload does
        // nothing.
        getActivity()?.also {
            val apiKey = params?.getString("api_key")
            spotId = params?.getString("adspot_id")

            // Blank keys return before a loader exists, which also turns later preload calls into
            // no-ops.
            if (apiKey.isNullOrBlank() || spotId.isNullOrBlank()) {
                LogUtil.debug("adfurikun", "$logTag: init is failed. api_key or spot_id is empty")
                return
            }

            val clickAction = params?.getString("click_action")
            // Only a click_action string that exactly equals the LP option's int value selects LP;
            // a missing or any other value falls back to FullScreen.
            val clickOption = if (clickAction == NendAdNativeVideo.VideoClickOption.LP.intValue().toString()) {
                NendAdNativeVideo.VideoClickOption.LP
            } else {
                NendAdNativeVideo.VideoClickOption.FullScreen
            }

            // The blank check above guarantees spotId is non-null here, but it must also parse as
            // an Int or toInt throws.
            loader = NendAdNativeVideoLoader(it, spotId!!.toInt(), apiKey, clickOption)
        }
    }

    override fun isProvideTestMode(): Boolean {
        return false
    }

    override fun isPrepared(): Boolean {
        // Reports ready as soon as any ad object is stored, without checking hasVideo.
        return video?.run {
            true
        } ?: false
    }

    override fun preload() {
        // Once a video is held, no new request is made until destroy clears it; the callback
        // object is created once and reused for every request.
        if (video == null) {
            loader?.loadAd(loadCallback ?: createLoadCallback().also { loadCallback = it })
        }
    }

    override fun setup(height: Int, width: Int) {
        getActivity()?.also {
            // If no ad has loaded yet, mediaView stays null and getNativeAdView returns null.
            video?.also {video ->
                val adSize = calcNativeAdSize(height, width, video.videoOrientation)
                mediaView = NendAdNativeMediaView(it).apply {
                    layoutParams = FrameLayout.LayoutParams(adSize[0], adSize[1], Gravity.CENTER)
                    setMedia(video)
                    clickableViews?.also { views ->
                        video.registerInteractionViews(views)
                    }
                    // The listener is created on first use and shared by every media view built
                    // later.
                    setMediaViewListener(mediaViewListener ?: getNativeMediaViewListener().also { listener -> mediaViewListener = listener })
                }
            }
        }
    }

    override fun changeAdSize(height: Int, width: Int) {
        video?.also {
            val adSize = calcNativeAdSize(height, width, it.videoOrientation)
            // Only the layout params change; if setup never built a view, the safe call leaves
            // nothing to resize.
            mediaView?.layoutParams = FrameLayout.LayoutParams(adSize[0], adSize[1], Gravity.CENTER)
        }
    }

    override fun destroy() {
        // loadCallback and mediaViewListener are not cleared, so the same objects are reused after
        // a new init.
        super.destroy()
        video?.deactivate()
        loader?.releaseLoader()

        video = null
        loader = null
        mediaView = null
        clickableViews = null
    }

    override fun isCheckParams(parameters: Bundle?): Boolean {
        return try {
            parameters?.let {
                // Here adspot_id only has to be present; any exception thrown while reading the
                // bundle counts as invalid parameters.
                isAdNetworkParamsValid(it.getString("api_key")) &&
                        it.getString("adspot_id") != null
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun registerClickableViews(views: ArrayList<View>?) {
        clickableViews = views
    }

    override fun getNativeAdView(): View? {
        return mediaView
    }

    // Orientation 1 is portrait (9:16); anything else is treated as landscape (16:9)
    private fun calcNativeAdSize(height: Int, width: Int, orientation: Int): IntArray {
        return if (1 == orientation) {
            Util.convertNativeAdSize9_16(height, width)
        } else {
            Util.convertNativeAdSize16_9(height, width)
        }
    }

    private fun createLoadCallback(): NendAdNativeVideoLoader.Callback {
        return object : NendAdNativeVideoLoader.Callback {
            override fun onFailure(errorCode: Int) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeVideoLoader.Callback.onFailure errorCode: $errorCode")
                // A failure that arrives after an ad is already held is ignored, so an earlier
                // success is never reported as NO_AD.
                if (video != null) {
                    return
                }
                sendLoadFail(adNetworkKey, errorCode)
                notifyMovieError(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.NO_AD), adNetworkKey)
            }

            override fun onSuccess(ad: NendAdNativeVideo) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeVideoLoader.Callback.onSuccess")
                // The first ad is always kept; a later ad replaces it only when hasVideo is true,
                // and each kept ad triggers notifyLoadSuccess again.
                if (video == null || ad.hasVideo()) {
                    video = ad

                    video?.let { video ->
                        when (AdfurikunMovieOptions.getSoundStatus()) {
                            AdfurikunSdk.Sound.ENABLE -> video.setMutePlayingFullscreen(false)
                            AdfurikunSdk.Sound.DISABLE -> video.setMutePlayingFullscreen(true)
                            else -> { /* Not do anything. */ }
                        }
                        val info = AdfurikunMovieNativeAdInfo(this@NativeAdWorker_Nend, adNetworkKey, spotId, video.titleText, video.descriptionText)
                        info.setMediaTypeStatus(AdNetworkWorkerCommon.MediaType.Movie.name)
                        notifyLoadSuccess(info)
                    }
                }
            }
        }
    }

    private fun getNativeMediaViewListener(): NendAdNativeMediaViewListener {
        return object: NendAdNativeMediaViewListener {
            override fun onCloseFullScreen(nendAdNativeMediaView: NendAdNativeMediaView) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeMediaViewListener.onCloseFullScreen")
            }

            override fun onCompletePlay(nendAdNativeMediaView: NendAdNativeMediaView) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeMediaViewListener.onCompletePlay")
                // Repeated completion callbacks report finish only once while playCompleted stays
                // true.
                if(!playCompleted) {
                    notifyMovieFinish(true)
                    playCompleted = true
                }
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeMediaViewListener.onError " +
                        "errorCode: $errorCode, errorMessage: $errorMessage")
                // Unlike start and finish, every error callback is forwarded, with no guard
                // against repeats.
                notifyMovieError(AdfurikunMovieError(AdfurikunMovieError.MovieErrorType.PLAYER_ITEM_PLAY_FAILURE), adNetworkKey)
            }

            override fun onOpenFullScreen(nendAdNativeMediaView: NendAdNativeMediaView) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeMediaViewListener.onOpenFullScreen")
            }

            override fun onStartPlay(nendAdNativeMediaView: NendAdNativeMediaView) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeMediaViewListener.onStartPlay")
                // Mirrors the completion guard, so notifyMovieStart fires once while playStarted
                // stays true.
                if(!playStarted) {
                    notifyMovieStart()
                    playStarted = true
                }
            }

            override fun onStopPlay(nendAdNativeMediaView: NendAdNativeMediaView) {
                LogUtil.debug("adfurikun", "${logTag}: NendAdNativeMediaViewListener.onStopPlay")
            }
        }
    }
}

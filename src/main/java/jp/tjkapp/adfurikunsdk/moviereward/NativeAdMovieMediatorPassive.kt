/*
 * Runs a waterfall load of native video ads. load() marks loading and requests ad info, and
 * applyAdInfo then resets state and posts setupWorkerTask on the main thread. That task starts the
 * worker for the next detail index, and checkPrepareTask polls it once a second on the check
 * handler. When the polled worker times out, or the current worker reports failure, the next
 * detail is tried. Loading ends on onLoadSuccess or when the index passes the last detail (NO_AD);
 * both outcomes remove the mediator from the concurrent queue and clear the worker map.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class NativeAdMovieMediatorPassive : MediatorCommon() {

    private var loadListener: AdfurikunMovieNativeAdLoadListener? = null


    /**
     * Drops pending tasks, workers and both listeners. Because workerListener becomes null,
     * getWorkerListener builds a new one on its next use.
     */
    fun destroy() {
        LogUtil.detail_i("adfurikun", "メディエータ破棄: Load")

        cancelTasks()
        getWorkerMap().clear()
        workerListener = null
        loadListener = null
    }


    // MARK: 初期設定

    fun init(mediator: MovieMediatorCommon) {
        // getInfoListener is registered on the mediator stored by setupMediator, so later ad-info
        // updates for it reach applyAdInfo.
        super.setupMediator(mediator)

        getMMovieMediator()?.setGetInfoListener(getInfoListener)
    }


    // MARK: load関連
    private val setupWorkerTask = object : Runnable {
        // Clears the current worker, then tries the detail at the current loading index. For
        // example, with 3 details and index 3, every network has been tried, so loading stops with
        // NO_AD. The index advances whether or not the start succeeded, so a failed start re-posts
        // this task for the next detail.
        override fun run() {

            setCurrentWorker(null)

            val adInfoDetailArray = getCurrentAdInfo()?.getAdInfoDetailArray()
            if (adInfoDetailArray != null) {
                val size = adInfoDetailArray.size
                if (size <= 0) {
                    // 見つからない
                    notifyLoadError(AdfurikunMovieError.MovieErrorType.NO_AD)
                    return
                } else {
                    if (size <= getCurrentLoadingIndex()) {
                        // 最後まで失敗した場合
                        setLoading(false)
                        AdfurikunEventTracker.sendAdNoFill(getMMovieMediator(), getEventKey())
                        notifyLoadError(AdfurikunMovieError.MovieErrorType.NO_AD)
                        return
                    } else {
                        // リトライ
                        val detail = adInfoDetailArray[getCurrentLoadingIndex()]
                        val isStarted = startWorker(detail, false, true)
                        setCurrentLoadingIndex(getCurrentLoadingIndex() + 1)

                        if (isStarted) {
                            // リクエスト作成成功
                            postCheckPrepare()
                            return
                        } else {
                            // 作り直し
                            LogUtil.detail("adfurikun", "次のアドネットワーク作成をリクエスト")

                            // This compares against null rather than the Boolean result of post,
                            // so it returns whenever a main-thread handler exists. Only without
                            // one does control fall through to NO_AD.
                            if (AdfurikunSdk.getMainThreadHandler()?.post(this) != null) {
                                return
                            }
                        }
                    }
                }
            }

            // 見つからない
            notifyLoadError(AdfurikunMovieError.MovieErrorType.NO_AD)
        }
    }

    fun load() {
        // A second load while one is running is rejected with LOADING and leaves the running load
        // untouched.
        if(isLoading()) {
            // ロード中
            notifyLoadError(AdfurikunMovieError.MovieErrorType.LOADING)
            return
        }

        setLoading(true)

        // getInfoListener is passed along, and its callbacks also feed applyAdInfo. A null result
        // here makes applyAdInfo only reset state and cancel tasks.
        applyAdInfo(getMMovieMediator()?.getAdInfo(getInfoListener))
    }


    private fun applyAdInfo(adInfo: AdInfo?) {
        // These run even for null info, so tasks still pending from an earlier attempt are dropped
        // before a new waterfall starts.
        resetState()
        cancelTasks()

        if (adInfo != null) {
            // The start time is kept in whole seconds.
            setLoadStartTime(System.currentTimeMillis() / 1000)

            setAdInfo(adInfo)

            // When setAdInfo accepts the info, its pre-init Runnable is queued on this same
            // handler first, so pre-created workers are in the map when setupWorkerTask looks them
            // up.
            AdfurikunSdk.getMainThreadHandler()?.post(setupWorkerTask)
        }
    }

    private val checkPrepareTask = object : Runnable {
        // Sends a lookup event on each tick. With a timeout of 5, ticks seeing elapsed 0 to 4
        // increment it and re-post. The tick seeing 5 reports a "5sec timeout" load error and
        // moves to the next network.
        override fun run() {

            val worker = getCurrentWorker()

            if (worker != null) {
                getMMovieMediator()?.sendEventAdLookup(worker, getLookupKey())

                // Readiness only stops polling here; the listener is notified from the worker
                // listener's onLoadSuccess.
                if (worker.isPrepared() && isLoading()) {
                    // 準備完了
                    cancelTasks()
                    setElapsedSeconds(0)
                    return

                } else {
                    if (getElapsedSeconds() >= getTimeoutSeconds()) {
                        LogUtil.detail("adfurikun", "次のアドネットワーク作成をリクエスト")

                        if(getMMovieMediator() != null && !worker.isPrepared()) {
                            getMMovieMediator()?.sendLoadError(worker.getAdNetworkKey(), errorMessage = String.format("%ssec timeout", getElapsedSeconds()))
                        }

                        AdfurikunSdk.getMainThreadHandler()?.post(setupWorkerTask)
                        return

                    } else {
                        setElapsedSeconds(getElapsedSeconds() + 1)

                        // As with setupWorkerTask, this returns whenever a check handler exists.
                        // Without one, the next network is tried.
                        if(getCheckHandler()?.postDelayed(this, 1000) != null) {
                            // リトライ
                            return
                        }
                    }
                }
            }

            // 次のネットワーク
            AdfurikunSdk.getMainThreadHandler()?.post(setupWorkerTask)
        }
    }

    /**
     * Returns true when a worker was obtained for this attempt. preInit skips keys already in the
     * map. addQueue reuses an existing worker by preloading it and making it current. Otherwise a
     * new worker is created and started, and it is preloaded only when addQueue is set. An
     * exception during setup returns false and leaves the worker out of the map.
     */
    internal fun startWorker(adInfoDetail: AdInfoDetail?, preInit: Boolean, addQueue: Boolean): Boolean {
        // preInitの場合、すでにあったらfalse

        if (adInfoDetail != null) {
            val adnw = adInfoDetail.getAdNetworkKey()

            if (preInit && getWorkerMap().containsKey(adnw)) {
                // すでに作成済
                return false
            }

            if (addQueue && getWorkerMap().containsKey(adnw)) {
                val worker = getWorkerMap()[adnw]

                if (worker != null) {
                    // ロード開始
                    worker.preload()

                    getLoadingWorkers()?.add(worker)

                    // 今回ロード分
                    setCurrentWorker(worker)
                    return true
                }
            }

            LogUtil.debug_w("adfurikun", "作成対象: $adnw")

            // Key "6999" is only created after a successful APA setting.
            if ("6999" == adnw) {
                if (!AdfurikunSdk.isApaSettingSuccess()) {
                    // APA設定されていなければ作成不可
                    return false
                }
            }
            val worker = NativeAdWorker.createWorker(adnw)

            // A worker is built only if it is enabled and accepts the detail's parameters.
            if (worker != null && worker.isEnable() && worker.isCheckParams(adInfoDetail.convertParamToBundle())) {
                // 作成可能
                try {
                    worker.setWorkerListener(getWorkerListener())

                    worker.init(adInfoDetail, getMMovieMediator())

                    // カスタムイベント
                    if (worker is NativeAdWorker_6019) {
                        worker.setAddCustomEventsBundle(getMMovieMediator()?.getMAdCustomEvent())
                    }

                    // アド開始処理
                    worker.start()

                    // ロード開始
                    if (addQueue) {
                        worker.preload()

                        // 今回ロード分
                        setCurrentWorker(worker)

                        getLoadingWorkers()?.add(worker)
                    }

                    // The worker is stored once started, so a later addQueue call with the same
                    // key reuses it instead of recreating it.
                    getWorkerMap()[adnw] = worker

                    LogUtil.detail_i("adfurikun", "作成した: $adnw")
                    return true

                } catch (e: Exception) {
                    // ignore
                }

            } else {
                LogUtil.detail_i("adfurikun", "作成できない: $adnw")
            }
        }

        return false
    }

    fun setAdInfo(adInfo: AdInfo?) {
        // The timeout and detail list are applied to getCurrentAdInfo(), and the existing detail
        // array is kept when buildDetailList returns null.
        if (isValidAdInfo(adInfo)) {
            getCurrentAdInfo()?.let {
                // タイムアウト時間(秒)
                setTimeoutSeconds(it.getAdnwTimeout())

                val adInfoDetailArray = buildDetailList(adInfo)
                if (adInfoDetailArray != null) {
                    it.setAdInfoDetailArray(adInfoDetailArray)
                }

            }
            preInitWorkers()
        }
    }

    private fun preInitWorkers() {
        // Cleared first so pre-init creates fresh workers for the new info.
        getWorkerMap().clear()

        getCurrentAdInfo()?.let {
            setPreInitCount(it.getPreInitNum())

            val adInfoDetailArray = it.getAdInfoDetailArray()
            val size = adInfoDetailArray.size
            if (size > 0) {
                // preInitNum個分work作成
                AdfurikunSdk.getMainThreadHandler()?.post(object : Runnable {
                    override fun run() {
                        // count is the smaller of preInitNum and the detail count. For example,
                        // preInitNum 5 with 3 details creates workers for details 0 to 2.
                        val count = if (getPreInitCount() > size) size else getPreInitCount()
                        for (i in 0 until count) {
                            startWorker(it.getAdInfoDetailArray()[i], true, false)
                        }
                    }
                })
            }
        }
    }

    fun setAdfurikunNativeAdLoadListener(adfurikunMovieNativeAdLoadListener: AdfurikunMovieNativeAdLoadListener?) {
        this.loadListener = adfurikunMovieNativeAdLoadListener
    }

    /**
     * Only pending posts of the two named tasks are removed. Anonymous Runnables, such as pre-init
     * and error notification, still run.
     */
    private fun cancelTasks() {
        AdfurikunSdk.getMainThreadHandler()?.let {
            it.removeCallbacks(setupWorkerTask)
        }

        getCheckHandler()?.let {
            it.removeCallbacks(checkPrepareTask)
        }
    }

    private fun postCheckPrepare() {
        // Reset per worker so each new network gets the full timeout.
        setElapsedSeconds(0)
        getCheckHandler()?.let {
            it.post(checkPrepareTask)
        }
    }

    private var workerListener: NativeAdWorker.WorkerListener? = null

    private fun getWorkerListener(): NativeAdWorker.WorkerListener? {
        // Created lazily once and shared by every worker that startWorker sets up.
        if (workerListener == null) {
            workerListener = object : NativeAdWorker.WorkerListener {

                override fun onLoadSuccess(adInfo: AdfurikunMovieNativeAdInfo?) {
                    // A success from any worker counts, but only while loading, so a late success
                    // after the load has ended is dropped.
                    if (adInfo != null && isLoading()) {
                        cancelTasks()

                        getMMovieMediator()?.run {
                            // イベント処理
                            sendEventAdReady(adInfo.getAdNetworkKey())

                            AdfurikunEventTracker.sendAdFill(this)

                            clearAdnwReadyInfoMap()
                        }

                        setLoading(false)

                        notifyLoadSuccess(adInfo)
                    }
                }

                override fun onLoadFail(adnwKey: String?, adError: AdfurikunMovieError?) {
                    val worker = getCurrentWorker()

                    // Failures are acted on only for the current worker's network key. Such a
                    // failure moves to the next network at once instead of waiting for the
                    // timeout.
                    if (worker != null && isLoading() && worker.getAdNetworkKey() == adnwKey) {
                        cancelTasks()

                        AdfurikunSdk.getMainThreadHandler()?.post(setupWorkerTask)
                    }
                }
            }
        }

        return workerListener
    }

    private val getInfoListener = object : GetInfo.GetInfoListener {
        override fun updateSuccess(adInfo: AdInfo?) {
            // A successful update resets the mediator's retry count before the info is applied.
            getMMovieMediator()?.setMGetInfoRetryCount(0)
            applyAdInfo(adInfo)
        }

        override fun updateFail(errorCode: Int, message: String?, exception: Exception?) {
            LogUtil.detail_i("adfurikun", "配信情報がありません。$message")

            getMMovieMediator()?.let { mediator ->
                val adInfo = mediator.postGetInfoRetry()
                if (adInfo != null) {
                    applyAdInfo(adInfo)
                }
            }
        }
    }


    // MARK: リスナー実行関連

    private fun notifyLoadError(errorType: AdfurikunMovieError.MovieErrorType) {

        NativeLoadingConcurrentHandler.removeQueue(getMMovieMediator())

        // The error callback is posted to the main thread, while notifyLoadSuccess calls its
        // listener directly on the current thread.
        AdfurikunSdk.getMainThreadHandler()?.post(object : Runnable {
            override fun run() {
                loadListener?.onNativeAdLoadError(AdfurikunMovieError(errorType), getLoadExtras())
            }
        })

        // The map is cleared right away, before the posted callback runs.
        getWorkerMap().clear()
    }

    private fun notifyLoadSuccess(adInfo: AdfurikunMovieNativeAdInfo) {

        NativeLoadingConcurrentHandler.removeQueue(getMMovieMediator())

        loadListener?.onNativeAdLoadFinish(adInfo, getLoadExtras())

        getWorkerMap().clear()
    }
}

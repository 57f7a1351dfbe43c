/*
 * Keeps one process-wide cache of the ad SDK's launch ad and feed list, and lets callers read it
 * either at once or after waiting. init resolves a device OAID, clears both ready flags, starts
 * the SDK once and then requests the launch ad and the feed. The SDK listeners below fill openData
 * and feedData and raise the flags. getDataByType returns the cache on the main thread; on other
 * threads it polls the flags under lock for a bounded time. These plain fields are shared between
 * the SDK callbacks and the reading threads.
 */
package app.ad

import android.os.Looper
import app.context.AppContextHolder
import cn.zenvabex.bc.listeners.OnFeedResultListener
import cn.zenvabex.bc.listeners.OnGetDataListener
import cn.zenvabex.bc.listeners.OnInitResultListener
import cn.zenvabex.bc.manager.BCManager
import cn.zenvabex.bc.model.BCData
import com.blankj.utilcode.util.LogUtils
import com.lorrero.base.util.StringUtils

class AdDataManager {
    companion object {
        /**
         * SYNCHRONIZED lazy guarantees a single instance even if several threads call getInstance
         * for the first time together.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdDataManager()
        }

        fun getInstance(): AdDataManager {
            return lazyInstance.value
        }
    }

    /**
     * FEED数据加载回调
     */
    interface FeedCallback {
    }

    /**
     * Set only in the SDK init callback; while it is false, init calls initAdSDK instead of
     * replaying initSuccess and initMessage.
     */
    private var adSdkInitialized = false
    private var openDataReady = false
    private var feedReady = false
    private var initSuccess = false
    private var initMessage: String? = null

    private var initListener: InitResultListener? = null
    private var openData: BCData? = null
    private val dataListeners = mutableListOf<OpenDataListener>()
    private val feedCallbacks = mutableListOf<FeedCallback>()
    /**
     * Starts as an empty list, so FEED reads made before the first result get an empty list rather
     * than null.
     */
    private var feedData: List<BCData> = mutableListOf()

    private val lock = Object()

    /**
     * Stores the data (null when the ad SDK has no launch ad) before raising the flag, then
     * notifies every listener ever registered through requestOpenData, on each delivery.
     */
    private val openDataListener = object : OnGetDataListener {
        override fun onGetData(data: BCData?) {
            openData = data
            openDataReady = true
            for (listener in dataListeners) {
                listener.onGetData(data)
            }
        }
    }

    /**
     * A null or empty result becomes a new empty list. feedData is assigned before feedReady is
     * raised, so a thread that sees the flag reads the new list. No listener is called here;
     * readers pick the list up through getDataByType.
     */
    private val feedListener = object : OnFeedResultListener {
        override fun onResult(list: List<BCData>?) {
            if (list == null || list.isEmpty()) {
                feedData = mutableListOf()
            } else {
                feedData = list
            }

            feedReady = true
        }
    }

    // 主线程不阻塞，直接返回已缓存的数据
    fun getDataByType(type: String): List<BCData> {
        // Blocking the main thread would freeze the UI, so there the caller gets whatever is
        // cached now, which is an empty list before the first delivery.
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            getCachedDataByType(type)
        } else {
            awaitDataByType(type)
        }
    }

    private fun awaitDataByType(type: String): List<BCData> {
        // Each wait releases lock and lasts 200 ms unless something notifies the object returned
        // by getLock. waitCount passes 15 after the 16th wait, so a caller waits at most about 3.2
        // s. On timeout, F_OPEN still returns openData if it is set, and FEED returns feedData as
        // it stands, possibly empty or from an earlier load. Any other type returns an empty list
        // at once.
        synchronized(lock) {
            var waitCount = 0
            if (type == "F_OPEN") {
                while (true) {
                    if (isOpenDataReady()) {
                        break
                    }
                    lock.wait(200)
                    waitCount++
                    if (waitCount > 15) {
                        break
                    }
                }
                LogUtils.d("waitCount ==> $waitCount")
                val result = mutableListOf<BCData>()
                // Reading openData once into a local lets the null check smart-cast and keeps the
                // check and the add on the same value.
                val current = openData
                if (current != null) {
                    result.add(current)
                }
                return result
            }

            if (type == "FEED") {
                while (true) {
                    if (isFeedReady()) {
                        break
                    }
                    lock.wait(200)
                    waitCount++
                    if (waitCount > 15) {
                        break
                    }
                    LogUtils.d("waitCount ==> $waitCount")
                }
                return feedData
            }

            return mutableListOf()
        }
    }

    private fun getCachedDataByType(type: String): List<BCData> {
        if (type == "F_OPEN") {
            val result = mutableListOf<BCData>()
            val current = openData
            if (current != null) {
                result.add(current)
            }
            return result
        }
        if (type == "FEED") {
            return feedData
        }
        return mutableListOf()
    }

    fun getLock(): Any {
        return lock
    }

    fun init(adInitListener: InitResultListener?) {
        var oaid: String? = null
        val dataName = "oaid_key_3060107"

        // Uses the stored OAID when there is one. Otherwise it registers a callback that only
        // saves the ids it receives, for later init calls. If requestOaid reports failure, it
        // fetches an OAID from OaidProvider and saves that, so only that path fills oaid for this
        // call.
        kotlin.run {
            oaid = StringUtils.getString(dataName, "")
            if (oaid == null || oaid!!.isEmpty()) {
                val provider = OnContentControlListener { ids ->
                    LogUtils.d("baichuan oaid ==>$ids")
                    StringUtils.saveString(dataName, ids)
                }
                val succ = provider.requestOaid(AppContextHolder.getContext())
                if (!succ) {
                    oaid = OaidProvider.getOaid(AppContextHolder.getContext())
                    StringUtils.saveString(dataName, oaid)
                }
            }
        }

        initListener = adInitListener

        if (oaid != null && oaid!!.isNotEmpty()) {
            BCManager.setDeviceOAID(oaid)
        }

        // Clearing both flags first makes background readers wait for the results of the requests
        // below instead of returning old data at once.
        openDataReady = false
        feedReady = false
        if (!adSdkInitialized) {
            BCManager.getInstance(AppContextHolder.getContext()).initAdSDK(
                object : OnInitResultListener {
                    override fun onResult(success: Boolean, message: String?) {
                        adSdkInitialized = true
                        initSuccess = success
                        initMessage = message
                        requestOpenData(null)
                        updateFeedList(null)
                        // The listener is cleared after one call, so each init reports its result
                        // at most once.
                        initListener?.onResult(success, message)
                        initListener = null
                    }
                },
                "YOUR_APP_ID",
                "https://ads.example"
            )
            return
        }

        // The SDK has already started, so both data sets are requested again and the stored init
        // result is replayed synchronously.
        requestOpenData(null)
        updateFeedList(null)
        initListener?.onResult(initSuccess, initMessage)
        initListener = null
    }

    fun isFeedReady(): Boolean {
        return feedReady
    }

    fun isOpenDataReady(): Boolean {
        return openDataReady
    }

    fun updateFeedList(callback: FeedCallback?) {
        BCManager.getInstance(AppContextHolder.getContext()).updateFeedListDataByChannelCode("all", feedListener)
    }

    /**
     * Listeners are appended and never removed here; registering the same one twice makes it
     * receive each delivery twice.
     */
    fun requestOpenData(listener: OpenDataListener?) {
        listener?.let {
            dataListeners.add(it)
        }
        BCManager.getInstance(AppContextHolder.getContext()).getOpenViewData(openDataListener)
    }

    /**
     * Passing false makes the next init call initAdSDK again.
     */
    fun setAdSdkInitialized(initialized: Boolean) {
        adSdkInitialized = initialized
    }

    fun setFeedReady(ready: Boolean) {
        feedReady = ready
    }

    /**
     * Passing false makes background F_OPEN reads wait again until the next delivery or the
     * timeout.
     */
    fun setOpenDataReady(ready: Boolean) {
        openDataReady = ready
    }

    interface OpenDataListener {
        fun onGetData(bcData: BCData?)
    }

    interface InitResultListener {
        fun onResult(success: Boolean, message: String?)
    }

    /**
     * Null data is ignored. The last argument is false for a click here and true for a show in
     * reportShow.
     */
    fun reportClick(bcData: BCData?) {
        if (bcData == null) return
        BCManager.getInstance(AppContextHolder.getContext()).uploadClickOrShow(bcData, false)
    }

    fun reportShow(bcData: BCData?) {
        if (bcData == null) return
        BCManager.getInstance(AppContextHolder.getContext()).uploadClickOrShow(bcData, true)
    }
}

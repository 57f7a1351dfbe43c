/*
 * Wraps BCManager as a singleton that initializes the ad SDK, fetches one open-view ad and a list
 * of feed ads, caches them, and hands them to callers. initSDK resolves a device id, passes it to
 * BCManager, resets both loaded flags, and then initializes the SDK if needed; after that it
 * requests both ad kinds. Network results arrive in two private listener objects. These store the
 * data, set the matching loaded flag and notify every registered listener. getBCAdByType returns
 * the cache at once on the main thread. On other threads it waits on lock until the matching flag
 * is set or a timeout passes.
 */
package com.lorrero.base.presenter.ad

import android.os.Looper
import cn.zenvabex.bc.listeners.OnFeedResultListener
import cn.zenvabex.bc.listeners.OnGetDataListener
import cn.zenvabex.bc.listeners.OnInitResultListener
import cn.zenvabex.bc.manager.BCManager
import cn.zenvabex.bc.model.BCData
import com.blankj.utilcode.util.LogUtils
import app.context.AppContextHolder
import com.lorrero.base.util.StringUtils

class BaichuanAdHelper {

    var isInit = false

    @Volatile
    var isLoadBachuanFeedAd = false

    @Volatile
    var isLoadBachuanOpenViewAd = false

    private var mOnBaiChuanInitListener: OnBaiChuanInitListener? = null

    @Volatile
    private var openAd: BCData? = null

    private val mOnLoadBcOpenAdListenerList = mutableListOf<OnLoadBcOpenAdListener>()

    private val mOnLoadBcFeedAdListenerList = mutableListOf<OnLoadBcFeedAdListener>()

    //我的信息流广告数据源
    @Volatile
    private var feedAdList: List<BCData> = mutableListOf()

    val lock = Object()

    companion object {
        const val OAID_KEY = "oaid_key"
        val instance: BaichuanAdHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BaichuanAdHelper()
        }
    }

    fun initSDK(onBaiChuanInitListener: OnBaiChuanInitListener?) {

        // The cached OAID, or the fallback id below, is read from and written to this key.
        val saveKey = "oaid_key_35401"
        var deviceId = StringUtils.getString(saveKey, "")
        // 没有缓存的oaid且无法异步获取时，退回到设备唯一id
        if (deviceId.isNullOrEmpty() && !MiitHelper { oaid ->
                LogUtils.d("baichuan oaid ==>${oaid}")
                // The OAID delivered here is only cached for later initSDK calls. This call passes
                // BCManager the local deviceId, which stays empty unless the fallback branch ran.
                StringUtils.saveString(saveKey, oaid)
            }.getDeviceIds(AppContextHolder.getContext())) {
            deviceId = DevicesUtil.getUniqueId(AppContextHolder.getContext())
            StringUtils.saveString(saveKey, deviceId)
        }
        mOnBaiChuanInitListener = onBaiChuanInitListener
        if (!deviceId.isNullOrEmpty()) {
            BCManager.setDeviceOAID(deviceId)
        }
        // Clearing both flags makes waiting worker threads block for fresh results instead of
        // returning the previous cache.
        isLoadBachuanFeedAd = false
        isLoadBachuanOpenViewAd = false
        if (!isInit) {
            BCManager.getInstance(AppContextHolder.getContext()).initAdSDK(
                object : OnInitResultListener {
                    override fun onResult(isSuc: Boolean, message: String?) {
                        // isInit becomes true even when isSuc is false. Until this callback runs,
                        // isInit stays false, so another initSDK call would call initAdSDK again.
                        isInit = true
                        //初始化完成后，主动请求开屏广告与信息流广告
                        loadBcOpenAdFromNet(null)
                        loadBcFeedAdFromNet(null)
                        mOnBaiChuanInitListener?.onResult(isSuc, message)
                        // Clearing the listener means it is notified at most once.
                        mOnBaiChuanInitListener = null
                    }

                }, "BAICHUAN_ACCOUNT_ID", "https://ads.example"
            )
        } else {
            //初始化完成后，主动请求开屏广告与信息流广告
            loadBcOpenAdFromNet(null)
            loadBcFeedAdFromNet(null)
        }
    }

    /**
     * Never blocks. It returns the open ad as a list of zero or one items, the feed cache as it
     * stands, or an empty list for any other type.
     */
    private fun getBcAdByTypeSync(type: String): List<BCData> = if (type == "F_OPEN") {
        val list = mutableListOf<BCData>()
        openAd?.let {
            list.add(it)
        }
        list
    } else if (type == "FEED") {
        feedAdList
    } else {
        mutableListOf<BCData>()
    }

    private fun getBcAdByTypeAsync(type: String): List<BCData> {
        synchronized(lock) {
            if (type == "F_OPEN") {
                // Each wait times out after 200 ms and waitCount then increments. The loop breaks
                // when waitCount reaches 16, so the longest wait is 16 × 200 = 3200 ms. lock.wait
                // releases the monitor while waiting.
                var waitCount = 0
                while (!isLoadBachuanOpenViewAd) {
                    lock.wait(200)
                    waitCount++
                    if (waitCount > 15) {
                        break
                    }
                }
                LogUtils.d("waitCount ==> $waitCount")
                val list = mutableListOf<BCData>()
                openAd?.let {
                    list.add(it)
                }
                return list
            } else if (type == "FEED") {
                // 最多等待3s
                var waitCount = 0
                while (!isLoadBachuanFeedAd) {
                    lock.wait(200)
                    waitCount++
                    if (waitCount > 15) {
                        break
                    }
                    LogUtils.d("waitCount ==> $waitCount")
                }
                return feedAdList
            } else {
                return mutableListOf<BCData>()
            }
        }
    }

    fun getBCAdByType(type: String): List<BCData> {
        // Only worker threads take the waiting path, so the main thread never blocks on lock.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return getBcAdByTypeSync(type)
        } else {
            return getBcAdByTypeAsync(type)
        }
    }

    private val mOnGetDataListener = object : OnGetDataListener {
        override fun onGetData(data: BCData?) {
            openAd = data
            isLoadBachuanOpenViewAd = true
            mOnLoadBcOpenAdListenerList.forEach { onLoadBcOpenAdListener ->
                onLoadBcOpenAdListener.onGetData(data)
            }
        }

    }

    fun loadBcOpenAdFromNet(onLoadBcOpenAdListener: OnLoadBcOpenAdListener?) {
        // The listener stays registered until removeBcOpenAdListener is called. Passing the same
        // listener twice adds it twice, so it is notified twice.
        onLoadBcOpenAdListener?.let { mOnLoadBcOpenAdListenerList.add(it) }
        BCManager.getInstance(AppContextHolder.getContext()).getOpenViewData(mOnGetDataListener)
    }

    private val mOnFeedResultListener = object : OnFeedResultListener {
        override fun onResult(list: List<BCData>?) {
            // A null or empty result is stored as an empty list, so feedAdList and every listener
            // argument are non-null.
            if (list.isNullOrEmpty()) {
                feedAdList = mutableListOf()
            } else {
                feedAdList = list
            }
            isLoadBachuanFeedAd = true
            mOnLoadBcFeedAdListenerList.forEach { onLoadBcFeedAdListener ->
                onLoadBcFeedAdListener.onResult(feedAdList)
            }
        }
    }

    fun loadBcFeedAdFromNet(onLoadBcAdListener: OnLoadBcFeedAdListener?) {
        // Like the open-ad path, a registered listener must be removed with
        // removeBcFeedAdListener, and it receives every later feed result.
        onLoadBcAdListener?.let { mOnLoadBcFeedAdListenerList.add(it) }
        BCManager.getInstance(AppContextHolder.getContext())
            .updateFeedListDataByChannelCode("all", mOnFeedResultListener)
    }

    fun removeBcOpenAdListener(onLoadBcOpenAdListener: OnLoadBcOpenAdListener) {
        mOnLoadBcOpenAdListenerList.remove(onLoadBcOpenAdListener)
    }

    fun removeBcFeedAdListener(onLoadBcFeedAdListener: OnLoadBcFeedAdListener) {
        mOnLoadBcFeedAdListenerList.remove(onLoadBcFeedAdListener)
    }

    fun tagBcAdShow(bcData: BCData?){
       if (bcData == null){
           return
       }
        // A null bcData returns without reporting. true marks a show here, while tagBcAdCLick
        // passes false for a click.
        BCManager.getInstance(AppContextHolder.getContext()).uploadClickOrShow(bcData,true)
    }

    fun tagBcAdCLick(bcData: BCData?){
        if (bcData == null){
            return
        }
        BCManager.getInstance(AppContextHolder.getContext()).uploadClickOrShow(bcData,false)
    }

    public interface OnBaiChuanInitListener {
        public fun onResult(isSuc: Boolean, message: String?)
    }

    public interface OnLoadBcOpenAdListener {
        public fun onGetData(data: BCData?)
    }

    public interface OnLoadBcFeedAdListener {
        public fun onResult(list: List<BCData>)
    }

}

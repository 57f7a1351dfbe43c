/*
 * Loads ads for fixed slot ids through AdvertService and hands them to an AdvertLoadCallback. Each
 * request runs on an executor from ThreadManager and delivers its result on the Android main
 * thread. Every subscription is registered with addTask, and onDetch drops the view so that later
 * results go nowhere. Several loaders send the ids of the ads they received to reportAdStatistics
 * before passing the ads on. The launch ad is picked from BC data of type F_OPEN plus splash ads
 * cached through SaveAdvertDao, which SplashAdListMapper writes after each splash fetch.
 */
package com.lorrero.base.presenter.ad

import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ad.AdDataManager
import app.callback.AdvertLoadCallback
import app.context.AppContextHolder
import cn.zenvabex.bc.model.BCData
import com.lorrero.base.bean.AdvertRespose
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.advert.SplashAdSaveMsg
import com.lorrero.base.module.db.dao.SaveAdvertDao
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.services.AdvertService
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.ThreadManager
import observer.ResultObserver
import session.UserSession
import java.util.Random

class AdvertPresenter(view: AdvertLoadCallback?) : BasePresenterImpl() {
    /**
     * This is a var so onDetch can clear it; every callback uses ?. on it, so a result that
     * arrives after detach is silently dropped.
     */
    private var view: AdvertLoadCallback? = view

    private val advertService: AdvertService

    init {
        // The service is created once per presenter and shared by all the loaders below.
        advertService = LorreroApiRepo().create(AdvertService::class.java)
    }

    fun loadLaunchAd() {
        // The emitted 1 is only a trigger that runs LaunchAdMapper off the main thread; the mapper
        // ignores the value.
        val task = Observable.just(1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(LaunchAdMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<AdvertBean>() {
                    override fun onNext(it: AdvertBean) {
                        // An ad flagged empty is passed on as null, so the view sees no ad rather
                        // than a blank bean.
                        if (it.isEmptyAd) {
                            view?.onAdvertSelected(null)
                        } else {
                            view?.onAdvertSelected(it)
                        }
                    }

                    // The view is not told about a failure here, so a failed launch-ad pick
                    // produces no callback at all.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
        addTask(task)
    }

    fun loadChannelAd(channelAdId: String) {
        // The slot id goes to both callbacks so the view can tell which channel answered when
        // several requests are in flight.
        val disposable = advertService.getAdvertById(channelAdId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<AdvertRespose>>() {
                    override fun onNext(t: Base<AdvertRespose>) {
                        // The viewed ids are reported before the view gets the list.
                        reportAdStatistics(t.data.ads, null)
                        view?.onChannelAdLoaded(t.data.ads, channelAdId)
                    }

                    override fun onError(e: Throwable) {
                        view?.onChannelAdError(e, channelAdId)
                    }
                })
        addTask(disposable)
    }

    fun loadJinGangAd(jinGangQuId: String) {
        // Unlike loadChannelAd, this loader reports no statistics.
        val disposable = advertService.getAdvertById(jinGangQuId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<AdvertRespose>>() {
                    override fun onNext(t: Base<AdvertRespose>) {
                        view?.onJinGangAdLoaded(t.data.ads, jinGangQuId)
                    }

                    override fun onError(e: Throwable) {
                        view?.onJinGangAdError(e, jinGangQuId)
                    }
                })
        addTask(disposable)
    }

    fun loadHomeFeedAd() {
        val disposable = advertService.getAdvertById("home_feed_ad")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<AdvertRespose>>() {
                    override fun onNext(t: Base<AdvertRespose>) {
                        reportAdStatistics(t.data.ads, null)
                        view?.onFeedAdLoaded(t.data.ads)
                    }

                    override fun onError(e: Throwable) {
                        // Feed failures go to onBannerError, the same callback that
                        // loadHomeTopBanner uses.
                        view?.onBannerError(e)
                    }
                })
        addTask(disposable)
    }

    fun loadHomeTopBanner() {
        val disposable = advertService.getAdvertById("home_top_banner_v3.1")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<AdvertRespose>>() {
                    override fun onNext(t: Base<AdvertRespose>) {
                        reportAdStatistics(t.data.ads, null)
                        view?.onBannerLoaded(t.data.ads)
                    }

                    override fun onError(e: Throwable) {
                        view?.onBannerError(e)
                    }
                })
        addTask(disposable)
    }

    override fun onDetch() {
        super.onDetch()
        // The view is cleared after super.onDetch, so any result that still gets delivered finds a
        // null view.
        view = null
    }

    fun loadHomeTopText() {
        val disposable = advertService.getAdvertById("home_top_text")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<AdvertRespose>>() {
                    override fun onNext(t: Base<AdvertRespose>) {
                        // The home_top_text slot goes to the popup callbacks, and it reports no
                        // statistics.
                        view?.onPopupLoaded(t.data.ads)
                    }

                    override fun onError(e: Throwable) {
                        view?.onPopupError(e)
                    }
                })
        addTask(disposable)
    }

    fun loadPostFeedAd() {
        // The ad list is pulled out of the response on a worker thread, and failures are only
        // handled by the base ResultObserver.
        val disposable = advertService.getAdvertById("iOS_post_feed")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map { advertResposeBase -> extractAds(advertResposeBase) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<List<AdvertBean>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(beanList: List<AdvertBean>) {
                        reportAdStatistics(beanList, null)
                        view?.onFloatAdLoaded(beanList)
                    }
                })
        addTask(disposable)
    }

    fun loadScreenLaunchAd() {
        // Float aspect ratio, height over width. For example, 2340/1080 is about 2.17, which is
        // above 1.95, so the slot is iOS_Launch_X, while 1920/1080 is about 1.78, which gives
        // iOS_Launch.
        val p = ScreenUtils.getScreenHeight(AppContextHolder.getContext()).toFloat() / ScreenUtils.getScreenWidth(AppContextHolder.getContext())
        val idKey: String
        if (p > 1.95) {
            idKey = "iOS_Launch_X"
        } else {
            idKey = "iOS_Launch"
        }
        // SplashAdListMapper stores the list through the dao on a worker thread before the main
        // thread sees it.
        val disposable = advertService.getAdvertById(idKey)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(SplashAdListMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<List<AdvertBean>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(beanList: List<AdvertBean>) {
                        reportAdStatistics(beanList, null)
                        view?.onSplashLoaded(beanList)
                    }
                })
        addTask(disposable)
    }

    fun loadTribeListBanner() {
        val adId = "tribe_list_banner"
        // Wraps the id as a one-element JSON array string, giving ["tribe_list_banner"].
        val adStr = "[\"" + adId + "\"]"
        val disposable = advertService.getAdvertByIds2(adStr)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(TribeBannerObserver("tribe_list_banner", this))
        addTask(disposable)
    }

    /**
     * Results whose identifier differs from adId are ignored. Because this is a nested class and
     * not an inner one, it reaches the view through the presenter passed in.
     */
    class TribeBannerObserver(
            private val adId: String,
            private val presenter: AdvertPresenter
    ) : ResultObserver<Base<AdvertRespose>>() {
        override fun onNext(responseBase: Base<AdvertRespose>) {
            if (responseBase.data.identifier == adId) {
                presenter.view?.onFeedAdLoaded(responseBase.data.ads)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

    companion object {

        /**
         * Casts data to AdvertRespose. If the data is any other type, a ClassCastException is
         * thrown inside map and reaches the observer's onError.
         */
        private fun extractAds(advertResposeBase: Base<*>): List<AdvertBean>? {
            return (advertResposeBase.data as AdvertRespose).ads
        }
    }

    /**
     * Builds the candidate list, lets SplashAdSaveMsg choose one ad while it updates the stored
     * shown-id list, then returns that ad or a blank bean.
     */
    class LaunchAdMapper : Function<Int, AdvertBean> {
        override fun apply(t: Int): AdvertBean {
            val adList = java.util.ArrayList<AdvertBean>()
            val setting = UserSession.getInstance().getShowAdSetting()
            var data: List<BCData>? = null

            // When the setting is null or disabled, both blocks are skipped and adList stays
            // empty.
            if (setting != null && setting.showLaunchLorrero()) {
                // Each F_OPEN entry is wrapped in its own AdvertBean, so BC ads come ahead of the
                // cached ones.
                data = AdDataManager.getInstance().getDataByType("F_OPEN")
                if (data != null && !data.isEmpty()) {
                    for (item in data) {
                        val ad = AdvertBean()
                        ad.setBcData(item)
                        adList.add(ad)
                    }
                }
            }

            if (setting != null && setting.showLaunchLorrero()) {
                val dao = SaveAdvertDao()
                // The cached splash ads are appended after the BC entries.
                val cachedAds = dao.querySplashEffectiveAdverList()
                if (cachedAds != null && !cachedAds.isEmpty()) {
                    adList.addAll(cachedAds)
                }
            }

            // The list of already shown ad ids is read and saved around getShowSplashAd, so that
            // call can record the pick for later launches.
            var cache = JsonUtil.jsonStr2Instance(StringUtils.getString("SHOWED_AD_ID_LIST", ""), SplashAdSaveMsg::class.java)
            // When no instance comes out of the stored string, a fresh SplashAdSaveMsg is used.
            if (cache == null) {
                cache = SplashAdSaveMsg()
            }
            var launchAdvert = cache.getShowSplashAd(adList)

            // The state is written back even when no ad was picked.
            val cacheStr = JsonUtil.instance2JsonStr(cache)
            StringUtils.saveString("SHOWED_AD_ID_LIST", cacheStr)

            // If the pick is a BC ad, its data is swapped for a random F_OPEN entry. With 3
            // entries, nextInt(3) returns 0 to 2. data is non-null only when the setting was
            // enabled.
            if (launchAdvert == null) {
                launchAdvert = AdvertBean()
            } else if (launchAdvert.getBcData() != null && data != null) {
                val random = Random()
                launchAdvert.setBcData(data[random.nextInt(data.size)])
            }

            return launchAdvert
        }

    }

    class SplashAdListMapper : Function<Base<AdvertRespose>, List<AdvertBean>> {
        override fun apply(responseBase: Base<AdvertRespose>): List<AdvertBean>? {
            val advertBeans = responseBase.data.ads

            // Each fetch saves the list, and the same list is returned unchanged.
            val dao = SaveAdvertDao()
            dao.saveSplashAdvertList(advertBeans)
            return advertBeans
        }

    }

    /**
     * Sends the viewed ad ids, joined with commas, and an optional clicked id as strings. Ids 5, 9
     * and 12 become "5,9,12". Nothing is sent for logged-out users.
     */
    fun reportAdStatistics(viewAds: List<AdvertBean>?, clickAdId: Int?) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return
        }

        val viewNullOrEmpty = viewAds == null || viewAds.isEmpty()

        // This returns when there are neither viewed ads nor a click.
        if (viewNullOrEmpty && clickAdId == null) {
            // has no things to report
            return
        }

        var viewAdsStrBuilder: StringBuilder? = null
        if (viewAds != null) {
            viewAdsStrBuilder = StringBuilder()
            var i = 0
            for (item in viewAds) {
                viewAdsStrBuilder.append(item.id.toString())
                // No comma is added after the last id.
                if (i != viewAds.size - 1) {
                    viewAdsStrBuilder.append(",")
                }
                i++
            }
        }

        // This returns only when the joined string is empty and there is no click id; an empty
        // view list with a click id still gets reported.
        if ((viewAdsStrBuilder == null || viewAdsStrBuilder.length == 0)) {
            if (clickAdId?.toString() == null || clickAdId?.toString()?.length == 0) {
                // both no view and click ad's id is empty, nothing to report
                return
            }
        }

        // A missing part is passed to statisticsAd as null.
        val disposable = advertService.statisticsAd(viewAdsStrBuilder?.toString(), clickAdId?.toString())
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(StatisticsObserver())
        addTask(disposable)
    }

    /**
     * The response is ignored, and onError does not call super, so a failed report goes unnoticed.
     */
    class StatisticsObserver : ResultObserver<Base<Any>>() {

        override fun onNext(t: Base<Any>) {}

        override fun onError(e: Throwable) {
        }
    }
}

/*
 * Fetches app configuration from ConfigService and either stores it in UserSession's user manager
 * or hands it to the optional SettingLoadCallback. Every load method follows the same path: the
 * request is subscribed on an executor from ThreadManager, registered with addTask so the base
 * presenter holds the subscription, and handled by a ResultObserver. All loads except the filter
 * load switch back to the main thread before handling results, so view callbacks and the agreement
 * dialog run there. The methods do not depend on each other and can be called in any order; they
 * share only the service instance and the view.
 */
package com.lorrero.base.presenter.configsetting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.graphics.Bitmap
import android.os.Process
import androidx.core.util.Pair
import app.callback.AgreementDialog
import app.callback.SettingLoadCallback
import com.lorrero.base.bean.AppDogConfig
import com.lorrero.base.bean.DrawCardResponse
import com.lorrero.base.bean.OnlineFilterResponse
import com.lorrero.base.bean.ProtocolsVersions
import com.lorrero.base.bean.SearchOLConfig
import com.lorrero.base.bean.ShopTabSettingResponse
import com.lorrero.base.bean.ShowAdSetting
import com.lorrero.base.entity.feed.ImageFilterBean
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.module.rest.services.ConfigService
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.FileUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.widget.slideback.ActivityHelper
import java.io.File
import app.context.AppContextHolder
import com.bumptech.glide.Glide
import observer.ResultObserver
import session.UserSession

/**
 * The view may be null; each callback to it is then skipped, while the writes into the user
 * manager still happen.
 */
class ConfigSettingPresenter(configSettingView: SettingLoadCallback?) : BasePresenterImpl() {

    val view: SettingLoadCallback?
    private val configService: ConfigService

    init {
        this.view = configSettingView
        // The service is built once in the constructor, and every load method reuses that same
        // instance.
        configService = LorreroWxApiRepo().create(ConfigService::class.java)
    }

    /**
     * Stores the AppDogConfig without telling the view; a failed request leaves the previously
     * stored value untouched and only reaches ResultObserver's default error handling.
     */
    fun loadAppDogConfig() {
        addTask(
            configService.getAppDogConfig()
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<AppDogConfig>>() {
                    override fun onNext(scanWhiteGroupResponseBase: com.lorrero.base.module.rest.Base<AppDogConfig>) {
                        val appDogConfig = scanWhiteGroupResponseBase.data
                        UserSession.getUserManager().setAppDogConfig(appDogConfig)
                    }
                })
        )
    }

    /**
     * Passes the DrawCardResponse straight to the view and stores nothing, so the result is
     * dropped when the view is null.
     */
    fun loadCarSettingInfo() {
        addTask(
            configService.getCarSettingInfo()
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<DrawCardResponse>>() {
                    override fun onNext(drawCardResponse: com.lorrero.base.module.rest.Base<DrawCardResponse>) {
                        view?.onDrawCardLoaded(drawCardResponse.data)
                    }
                })
        )
    }

    /**
     * This chain has no observeOn, so onNext and onError run on the worker executor; this matters
     * because cacheFilterImages blocks on each Glide download and writes files.
     */
    fun loadOnlineFilter() {
        addTask(
            configService.getOnlineFilter()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<OnlineFilterResponse>>() {
                    override fun onNext(onlineFilters: com.lorrero.base.module.rest.Base<OnlineFilterResponse>) {
                        // Images are cached before the new list is saved, so if caching throws,
                        // the stored filter setting is not replaced by this response.
                        cacheFilterImages(onlineFilters.data.filters)
                        UserSession.getUserManager().saveImageFilterSetting(onlineFilters.data.filters)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // When the request fails, the filter files are rebuilt from the list saved
                        // by an earlier successful load.
                        val listCached = UserSession.getUserManager().imageFilterSetting
                        cacheFilterImages(listCached)
                    }

                    // Downloads each filter image, writes it to a file named by its md5 in the
                    // invisible media directory, and hands name-to-file pairs to the feed RPC. An
                    // empty list returns before addImageFilterFile is called. Example: with three
                    // filters where the second download fails, two pairs are sent, for the first
                    // and third names.
                    fun cacheFilterImages(onlineFilters: List<ImageFilterBean>) {
                        if (onlineFilters.isEmpty()) return
                        val mMaskFiles = ArrayList<androidx.core.util.Pair<String, File?>>()
                        for (imageFilterBean in onlineFilters) {
                            var maskBitmap:Bitmap? = null
                            // submit().get() blocks until the bitmap is ready; any failure is
                            // swallowed and leaves maskBitmap null, so that filter is skipped by
                            // the check below.
                            try{
                                maskBitmap = Glide
                                    .with(AppContextHolder.getContext())
                                    .asBitmap()
                                    .load(imageFilterBean.url)
                                    .submit()
                                    .get() as Bitmap
                            }
                            catch (ignore: Exception){

                        }
                            if(maskBitmap == null) continue
                            val maskFile = File(
                                FileUtils.getInVisiableMediaDir(),
                                imageFilterBean.md5
                            )
                            // A file that already exists under this md5 name is reused without
                            // rewriting, even though its image was still downloaded above.
                            if (!maskFile.exists()) {
                                // createNewFile sits outside the try block, so an IOException here
                                // ends the whole loop and no pairs are sent.
                                maskFile.createNewFile()
                                ImageUtilsV2.saveCacheBitmap(maskFile, maskBitmap)
                            }

                            mMaskFiles.add(Pair(imageFilterBean.name, maskFile))
                        }
                        // toList hands over a new list, so the RPC does not share the working
                        // ArrayList.
                        UserSession.getFeedRPC().addImageFilterFile(mMaskFiles.toList())

                    }
                })
        )
    }

    /**
     * Saves the protocol versions and, if either the privacy flag or the agreement flag is forced,
     * shows an agreement dialog on the top activity.
     */
    fun loadProtocolsVersions() {
        addTask(
            configService.getProtocolsVersionsConfig()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<ProtocolsVersions.ProtocolsVersionsConfig>>() {
                    override fun onNext(protocolsVersionsConfigBase: com.lorrero.base.module.rest.Base<ProtocolsVersions.ProtocolsVersionsConfig>) {
                        val config = protocolsVersionsConfigBase.data
                        UserSession.getUserManager().updateProtocolsVersionsConfig(config)
                        // The force check reads the stored value back after saving the new config,
                        // rather than checking the raw response. The getter is named: the store's
                        // public field of the same name is only a cache and stays null until read.
                        val protocols = UserSession.getUserManager().getProtocolsVersions()
                        if (protocols.privacyForce() || protocols.agreementForce()) {
                            val aty: Activity =
                                ActivityHelper.get().appTopActivity ?: return
                            val dialog = AgreementDialog(aty, true)
                            dialog.setListener(object : AgreementDialog.Listener{
                                override fun onAgreementChosen(agreed: Boolean) {
                                    // Declining kills the app's own process at once; accepting
                                    // marks both the privacy policy and the user agreement as
                                    // read, whichever of the two was forced.
                                    if (!agreed) {
                                        Process.killProcess(Process.myPid())
                                    }
                                    else{
                                        UserSession.getUserManager().markPrivacyRead()
                                        UserSession.getUserManager().markUserAgreementRead()
                                    }
                                }

                            })
                            dialog.show()
                        }
                    }
                })
        )
    }

    /**
     * Saves the search config only; nothing is sent to the view, and errors get only
     * ResultObserver's default handling.
     */
    fun loadSearchOLConfig() {
        addTask(
            configService.getSearchOLConfig()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<SearchOLConfig>>() {
                    override fun onNext(t: com.lorrero.base.module.rest.Base<SearchOLConfig>) {
                        val data = t.data
                        UserSession.getUserManager().saveSearchConfig(data)
                    }
                })
        )
    }


    /**
     * Only this load reports failures to the view through onSettingError, and it does so after
     * ResultObserver's own onError has run.
     */
    fun loadHomeShopTabSetting(){
        addTask(
            configService.getHomeShopTabSetting()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<ShopTabSettingResponse>>() {
                    override fun onNext(t: com.lorrero.base.module.rest.Base<ShopTabSettingResponse>) {
                        view?.onShopTabSettingLoaded(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onSettingError(e)
                    }
                })
        )

    }
    fun loadShowAdSetting(){
        addTask(
            configService.getShowAdSetting()
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object :  ResultObserver<com.lorrero.base.module.rest.Base<ShowAdSetting>>() {
                    override fun onNext(t: com.lorrero.base.module.rest.Base<ShowAdSetting>) {
                        // The ad setting is saved before the view is told, so a view that reads it
                        // back from the user manager inside onShowAdSettingLoaded sees the new
                        // value.
                        UserSession.getUserManager().saveAdSetting(t.data)
                        view?.onShowAdSettingLoaded(t.data)
                    }

                })

        )
    }


}

/*
 * Shows a store web page in a YouzanBrowser placed inside a swipe-refresh layout, reached through
 * the "you_zan" route with a url parameter. The companion helpers build shop URLs and start that
 * route only when YouZanSdkHelper's tryPrepare() succeeds. onCreate fills url, finishes if it is
 * empty, then sets up the presenter and toolbar and creates and loads the browser; onNewIntent
 * loads a new url into the same browser. Page start hides the title, share and refresh controls,
 * and page finish or SDK state events bring them back. The share button appears only when the page
 * path contains an entry of shareUrlList, which the presenter fills.
 */
package com.lorrero.store.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.store.R
import com.lorrero.store.presenter.CommodityListPresenter
import com.lorrero.store.utils.YouZanSdkHelper
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.youzan.androidsdk.basic.YouzanBrowser
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsChooserEvent
import com.youzan.androidsdk.event.AbsShareEvent
import com.youzan.androidsdk.event.AbsStateEvent
import com.youzan.androidsdk.model.goods.GoodsShareModel
import kotlinx.android.synthetic.main.activity_you_zan.*
import session.UserSession
import com.lorrero.store.view.CommodityListView

@Route(value = ["you_zan"])
class YouZanActivity : BaseActivity(), OnSlowClickListener {

    /**
     * Filled from the "url" extra; an empty value means there is nothing to show, so onCreate
     * finishes the activity.
     */
    @InjectParam(key = "url")
    var url = ""

    /**
     * Created once by initWebView and reused by every later load; it stays null if the SDK never
     * prepares, which is why the lifecycle forwards use ?.
     */
    private var mYouZanWebView: YouzanBrowser? = null
    /**
     * Path fragments that enable sharing; the presenter callback replaces the whole list.
     */
    var shareUrlList: MutableList<String> = ArrayList()
    var commodityListPresenter: CommodityListPresenter? = null

    companion object {
        /**
         * Every goto helper below returns silently when this is false, so no screen opens.
         */
        @JvmStatic
        fun checkYouZanInit() = YouZanSdkHelper.getInstance().tryPrepare()

        @JvmStatic
        fun gotoBrand(group_id: String, context: Context) {
            if (!checkYouZanInit()) {
                return
            }
            // group_id is inserted into the path as given, without escaping.
            val url = "https://shop.example/v2/tag/$group_id?sl=undefined&st=1&redirect_count=1"
            LorreroRouter().build("you_zan")
                    .with("url", url)
                    .go(context)
        }

        @JvmStatic
        fun gotoProductDetail(alias: String, context: Context) {
            if (!checkYouZanInit()) {
                return
            }
            val url = "https://m.shop.example/wscgoods/detail/$alias"
            LorreroRouter().build("you_zan")
                    .with("url", url)
                    .go(context)
        }

        @JvmStatic
        fun gotoShoppingCar(context: Context?) {
            if (!checkYouZanInit()) {
                return
            }
            val url = "https://shop.example/wsctrade/cart?kdt_id=YOUR_KDT_ID&reft=1585805509010&spm=uc.YOUR_KDT_ID"
            LorreroRouter().build("you_zan")
                    .with("url", url)
                    .go(context)
        }

        @JvmStatic
        fun gotoYouzan(url: String, context: Context?) {
            if (!checkYouZanInit()) {
                return
            }
            // The caller's url is routed unchanged.
            LorreroRouter().build("you_zan")
                    .with("url", url)
                    .go(context)
        }

        @JvmStatic
        fun gotoYouzanCallCenter(context: Context?) {
            if (!checkYouZanInit()) {
                return
            }
            val url = "https://shop.example/v3/im/index?c=wsc&v=2&kdt_id=YOUR_KDT_ID#/index"
            LorreroRouter().build("you_zan")
                    .with("url", url)
                    .go(context)
        }

        @JvmStatic
        fun gotoYouzanMyMsg(context: Context?) {
            if (!checkYouZanInit()) {
                return
            }
            val url = "https://h5.youzan.com/wscuser/membercenter?kdt_id=YOUR_KDT_ID"
            LorreroRouter().build("you_zan")
                    .with("url", url)
                    .go(context)
        }
    }

    override fun retry() {
        super.retry()
    }

    private fun initPresenter() {

        commodityListPresenter = CommodityListPresenter(object : CommodityListView() {
            override fun onLoadShareUrlListSuc(data: MutableList<String>) {
                super.onLoadShareUrlListSuc(data)
                // Clearing first keeps entries from doubling, since loadShareUrl runs in onCreate
                // and again on each onNewIntent.
                shareUrlList.clear()
                shareUrlList.addAll(data)
            }
        })
    }

    private fun checkYouZanLoginAndLoad() {
        // If the SDK is not ready, the retry view is shown and no browser is created.
        if (!YouZanSdkHelper.getInstance().tryPrepare()) {
            showRetryView()
            return
        }
        initWebView()
    }

    private fun showRefreshBtn(show: Boolean) {
        // Pairs the two indicators: show=true stops the spinner and reveals the button, while
        // show=false collapses the button and sets the layout refreshing, which serves as the
        // loading state.
        youzan_swiperefreshlayout.isRefreshing = !show
        val params = refresh_btn.layoutParams
        if (show) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // Zero width hides the button without changing its visibility flag; showShareBtn uses
            // the same approach.
            params.width = 0
        }

        refresh_btn.layoutParams = params
    }

    private fun showShareBtn(show: Boolean) {
        val params = imageview_share.layoutParams
        if (show) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.width = 0
        }
        imageview_share.layoutParams = params
    }

    private fun checkShowShareBtn(url: String?): Boolean {

        if (url == null || url.isEmpty()) return false

        var ret = false
        for (s in shareUrlList) {
            val path = Uri.parse(url).path
            if (path != null && path.contains(s)) {
                ret = true
                break
            }
        }
        // The result is applied here and also returned; initWebViewAfterPageFinished applies it a
        // second time with the same value.
        showShareBtn(ret)
        return ret
    }

    private fun initView() {
        // The screen starts in the loading state until the first page finishes.
        showRefreshBtn(false)
        youzan_swiperefreshlayout.setColorSchemeColors(Color.BLUE, Color.RED)
        // The pull gesture is disabled, so the layout is used only for its spinner.
        youzan_swiperefreshlayout.setEnabled(false)
        refresh_btn.setOnClickListener(this)
        imageview_back.setOnClickListener(this)
        imageview_close_all.setOnClickListener(this)
        imageview_share.setOnClickListener(this)
    }

    private fun initWebView() {
        // This guard makes onNewIntent reuse the existing browser and its subscriptions; only
        // loadUrl at the end runs again.
        if (mYouZanWebView == null) {

            val webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    findViewById<TextView>(R.id.page_title).text = ""
                    showShareBtn(false)
                    showRefreshBtn(false)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // mYouZanWebView is assigned before this client is attached, so it is non-null
                    // when these callbacks run.
                    initWebViewAfterPageFinished(this@YouZanActivity, mYouZanWebView!!)

                }
            }


            mYouZanWebView = YouzanBrowser(this)
            youzan_swiperefreshlayout.addView(mYouZanWebView)
            // addView gave the browser its parent's layout params, which are then stretched to
            // fill the parent.
            val layoutParams = mYouZanWebView!!.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mYouZanWebView!!.layoutParams = layoutParams

            val settings = mYouZanWebView!!.settings
            // Blocks http resources on https pages.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW


            mYouZanWebView!!.webViewClient = webViewClient
            // State events run the same UI refresh as onPageFinished.
            mYouZanWebView!!.subscribe(object : AbsStateEvent() {
                override fun call(context: Context) {
                    initWebViewAfterPageFinished(this@YouZanActivity, mYouZanWebView!!)
                }
            })
            mYouZanWebView!!.subscribe(object : AbsShareEvent() {
                override fun call(context: Context, data: GoodsShareModel) {
                    ShareTool.webViewShare(data.title, data.desc, data.link, data.imgUrl).build(this@YouZanActivity).show()
                }
            })

            mYouZanWebView!!.subscribe(object : AbsAuthEvent() {
                override fun call(context: Context?, isExpired: Boolean) {
                    // On expiry the token is refreshed and the retry view is shown; the page
                    // itself is not reloaded here.
                    if (isExpired) {
                        //刷新令牌
                        UserSession.getInstance().refreshToken()
                        showRetryView()
                    }

                }
            })
            mYouZanWebView!!.subscribe(object : AbsChooserEvent() {
                override fun call(context: Context?, intent: Intent?, requestCode: Int) {
                    // The SDK's chooser result comes back through onActivityResult, which passes
                    // it to receiveFile.
                    startActivityForResult(intent, requestCode)
                }
            })
        }

        mYouZanWebView!!.loadUrl(url)

    }

    /**
     * Restores the title, share button and refresh button that onPageStarted cleared, then calls
     * dismissMiddleView.
     */
    private fun initWebViewAfterPageFinished(context: YouZanActivity, mYouZanWebView: YouzanBrowser) {
        context.findViewById<TextView>(R.id.page_title).text = mYouZanWebView.title
        context.showShareBtn(context.checkShowShareBtn(mYouZanWebView.url))
        context.showRefreshBtn(true)
        context.dismissMiddleView()
    }

    override fun onResume() {
        // The browser resumes before super and pauses after it.
        mYouZanWebView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        mYouZanWebView?.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mYouZanWebView?.receiveFile(requestCode, data)
    }

    override fun onDestroy() {
        // The browser is destroyed before the activity's own teardown.
        mYouZanWebView?.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // If pageGoBack returns true, the press is consumed by web history; if it returns false or
        // the browser is null, the default handling runs.
        if (mYouZanWebView?.pageGoBack() != true) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without a url returns early and loads nothing new.
        url = intent?.getStringExtra("url") ?: ""
        if (url.isEmpty()) return
        checkYouZanLoginAndLoad()
        commodityListPresenter?.loadShareUrl()
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.refresh_btn -> mYouZanWebView?.reload()
            R.id.imageview_back -> onBackPressed()
            R.id.imageview_close_all -> finish()
            R.id.imageview_share -> mYouZanWebView?.sharePage()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_you_zan)
        // Fills url from the launch intent through the route's param injector, which must happen
        // before the empty check.
        Router.injectParams(this)

        if (url.isEmpty()) {
            finish()
            return
        }

        // The presenter and views are set up before loading because the page callbacks use the
        // buttons and shareUrlList. If the share list arrives after a page finishes, the button
        // stays as it was computed at finish time.
        initPresenter()
        initView()
        checkYouZanLoginAndLoad()
        commodityListPresenter?.loadShareUrl()
    }
}

/*
 * Hosts app web pages in an Android WebView and forwards progress, titles, page status, errors,
 * file-chooser requests and navigation decisions to a single OnWebPageListener. Each started URL
 * gets a PageMsg from a process-wide cache that holds share data, colors, an alpha value and the
 * scroll offset, so a revisited URL gets its offset back after loading. GET requests to hosts
 * accepted by CBTManager.canManageHost are re-issued through OkHttp with CBTManager's socket
 * factory and trust manager, and the responses go back to WebView with their headers and cookies
 * copied. Navigations with the lorrero scheme start native sharing or hand the clipboard to page
 * script, and loadUrl sets user cookies for accepted hosts before loading.
 */
package com.lorrero.base.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.CBTManager
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.share.ShareTool

import app.context.AppContextHolder
import com.lorrero.base.event.FeedDeleteEvent
import com.lorrero.base.event.PostFeedEvent
import session.UserSession

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import java.io.InputStream
import java.net.URL
import java.security.cert.CertificateException
import java.util.HashMap
import java.util.Locale

import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLSocketFactory

import kotlin.math.min

/**
 * 分享链接参数：platform=weibo/wechatMoment/wechat/qqFriend(/message)
 * type=web 时使用 title,desc,link,imgUrl；type=img 时使用 imgUrl
 */

class LorreroWebView : WebView {
    var mOnWebPageListener: OnWebPageListener? = null //对外输出pageStatus
    /**
     * Only setFileList uses it: it hands the callback one URI and then drops it.
     */
    private var fileListCallback: ValueCallback<Any>? = null
    /**
     * Pending file-chooser callback stored by onShowFileChooser; onFileChooserResult answers it
     * with null or parsed URIs and then clears it.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * 200dp in pixels; computeScrollRatio never uses a reference distance larger than this.
     */
    private val maxHeightPx = DensityUtils.dp2px(200f).toInt()
    /**
     * After the first page start this is an entry of the shared pageMsgCache, so scrollY, alpha
     * and share fields written here stay with that URL. Before that it is a standalone default.
     */
    private var currentPageMsg: PageMsg = PageMsg()
    /**
     * Set on every page start and cleared only when onPageFinished actually schedules a scroll
     * restore.
     */
    private var pendingScrollRestore = false

    /**
     * Created in init, because both the socket factory and the trust manager used for request
     * interception come from it.
     */
    private lateinit var cbtManager: CBTManager
    /**
     * When this is null, shouldInterceptRequest leaves every request to WebView's default loading.
     */
    private var socketFactory: SSLSocketFactory? = null

    /**
     * Per-URL page state. Share fields come from page script, colors and fade mode from
     * updatePageMsg, and scrollY and alpha from onScrollChanged.
     */
    class PageMsg {
        var scrollEnabled = false
        var loaded = false
        var scrollY = 0
        var title: String = ""
        var desc: String = ""
        var link: String = ""
        var imgUrl: String = ""
        var pageTitle: String = ""
        var url: String = ""
        var bgColor: Int = -0x1
        var textColor: Int = 0x333333
        var tintColor: Int = 0x333333
        var alpha: Float = 1f
        /**
         * Replaces the literal defaults with resource colors, so a fresh PageMsg matches the
         * non-shop styling that updatePageMsg applies.
         */
        init {
            bgColor = AppContextHolder.getContext().resources.getColor(R.color.color_FFFFFF)
            textColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
            tintColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
            alpha = 1.0f
        }
    }

    /**
     * Share request decoded from a lorrero share URL by parseShareParams; platform and type are
     * non-empty, and the other fields default to empty strings.
     */
    class ShareInfo {
        var platform: String = ""
        var type: String = ""
        var imgUrl: String = ""
        var title: String = ""
        var desc: String = ""
        var link: String = ""
    }

    /**
     * Every constructor runs init, so settings, clients and event observers are installed
     * whichever inflation path is used.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Converts a scroll offset into an alpha value. The reference distance is the scrollable range
     * (content height minus parent height), capped at maxHeightPx. Example: with a 1000px parent,
     * 1600px of content and a 600px cap, ref is 600, so a 300px scroll gives 0.5. The result is
     * not clamped, so 900px gives 1.5. With no ViewGroup parent, or with a content height of 0,
     * the result is 1. A ref of 0 makes the float division give Infinity, or NaN at offset 0.
     */
    private fun computeScrollRatio(marginTopHeight: Int, contentHeight: Int): Float {
        var scrollRatio = 1f
        val faParent = parent
        if (faParent !is ViewGroup) {
            return 1f
        }
        val headerHeight = maxHeightPx
        //父容器高度
        val selfHeight = faParent.height
        if (contentHeight > 0) {
            val ref = min((contentHeight - selfHeight), headerHeight)
            scrollRatio = marginTopHeight * 1f / ref
        }
        return scrollRatio
    }

    /**
     * cbtManager and socketFactory are assigned before the clients are installed, because request
     * interception reads both.
     */
    private fun init(context: Context) {
        cbtManager = CBTManager(context)
        socketFactory = cbtManager.createSocketFactory()
        configureSettings()
        setupChromeClient()
        setupWebViewClient()
        observeEvents()
    }

    private fun observeEvents() {
        // The observers are tied to the lifecycle owner found from the view's context; if none is
        // found, no feed events are observed.
        val lifeOwner = AppUtils.findContextLifeOwner(context)
        lifeOwner?.let {
            LiveDataBus.observeOwner(
                it,
                "delete_feed",
                FeedDeleteEvent::class.java,
                object : BaseLiveObserver<FeedDeleteEvent>() {
                    override fun onEventReceived(t: FeedDeleteEvent) {
                        // Reloads only when the event's shop id is non-empty and appears in the
                        // current URL, so events about other shops leave this page alone.
                        // Reloading goes through loadUrl, which sets the session cookies again.
                        if (t.shopEncodeId.isNotEmpty() && currentPageMsg.url.contains(t.shopEncodeId)) {
                            loadUrl(currentPageMsg.url)
                        }
                    }
                })
            LiveDataBus.observeOwner(it, "post_feed", PostFeedEvent::class.java,
                object : BaseLiveObserver<PostFeedEvent>() {
                    override fun onEventReceived(t: PostFeedEvent) {
                        // Same rule as for deletions, except that this id may be null, hence
                        // isNullOrEmpty.
                        if (!t.shopEncodeId.isNullOrEmpty() && currentPageMsg.url.contains(t.shopEncodeId)) {
                            loadUrl(currentPageMsg.url)
                        }
                    }
                }
            )
        }
    }

    private fun setupChromeClient() {
        webChromeClient =  object: WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                // Allows geolocation only for origins whose host CBTManager accepts, and does not
                // retain the decision. A null origin is parsed as an empty string.
                callback?.invoke(origin, CBTManager.canManageHost(Uri.parse(origin ?: "").host), false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mOnWebPageListener?.onProgressChanged(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // Missing or empty titles are ignored, so the listener keeps the last real title.
                if (title.isNullOrEmpty()) {
                    return
                }
                currentPageMsg.pageTitle = title
                mOnWebPageListener?.onTitleReceived(title)
            }

            // A callback that is still pending is answered with null first, which ends the earlier
            // chooser request; the new callback is then stored for onFileChooserResult. The
            // listener decides whether a chooser is shown, and without a listener false is
            // returned.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
                super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                uploadMessage = filePathCallback
                return mOnWebPageListener?.onShowFileChooser(webView, filePathCallback, fileChooserParams)?:false
            }
        }
    }

    private fun configureSettings() {
        val settings = settings
        // No HTTP caching, so every load, including reloads from onResume, fetches fresh content.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.domStorageEnabled = true
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.loadsImagesAutomatically = true
        settings.blockNetworkImage = false
        // A fixed 100% text zoom keeps the system font-size setting from rescaling page text.
        settings.textZoom = 100
        settings.setGeolocationEnabled(true)
        // Appends an app token to the default user agent, so served pages can tell they run inside
        // the app.
        settings.userAgentString = "${settings.userAgentString} SAMPLEAPP/3.6.1.07 (Android)"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop on, hence the version check.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        settings.allowContentAccess = true
        settings.allowFileAccess = true
    }

    private fun setupWebViewClient() {
        webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Switches currentPageMsg to this URL's cached entry before the listener hears of
                // the start, so listener queries see the new page's state.
                updatePageMsg(url)
                pendingScrollRestore = true
                mOnWebPageListener?.onPageStarted()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Restores the saved offset at most once per load, and only when this URL has a
                // non-zero scrollY. The 100 ms post gives the loaded content time to lay out
                // first.
                if (pendingScrollRestore && currentPageMsg.scrollY != 0) {
                    pendingScrollRestore = false
                    view.postDelayed({
                        scrollToSavedPosition(this@LorreroWebView)
                    }, 100)
                }
                currentPageMsg.loaded = true
                mOnWebPageListener?.onPageFinished()

                // Reads window.LorreroShareData after every load. The value arrives as a
                // JSON-encoded string and is passed to onShareDataResult, which notifies the
                // listener whatever the value is.
                evaluateJavascript("javascript:window.LorreroShareData") { value ->
                    onShareDataResult(value)
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                mOnWebPageListener?.onReceivedError()
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                // Passes the handler to the listener after the base callback has run.
                mOnWebPageListener?.onReceivedSslError(handler)
            }

            override fun shouldInterceptRequest(webView: WebView, interceptingRequest: WebResourceRequest?): WebResourceResponse? {
                // Interception stays on unless a config exists whose webViewPKCheck is exactly
                // false; a null config keeps it on. Only GET requests with a non-empty URL to
                // accepted hosts are proxied. Everything else, and every failure path that does
                // not return early, falls through to WebView's own loader. This callback runs off
                // the UI thread, so the OkHttp call here executes synchronously.
                val appDogConfig = UserSession.getInstance().getAppDogConfig()
                if (appDogConfig == null || appDogConfig.webViewPKCheck != false) {// 开启PK检测 s域名均走app封装（统一采用OkHttp）
                    if (interceptingRequest != null && interceptingRequest.url.toString().isNotEmpty()) {
                        if (CBTManager.canManageHost(interceptingRequest?.url?.host) && interceptingRequest.method.equals("GET", ignoreCase = true)) {
                            val clientBuilder = OkHttpClient.Builder()
                            // Without a socket factory the request is left to WebView.
                            val sslSocketFactory = socketFactory ?: return super.shouldInterceptRequest(webView, interceptingRequest)
                            // OkHttp's sslSocketFactory overload needs an X509TrustManager, and
                            // cbtManager fills that role alongside its own factory.
                            clientBuilder.sslSocketFactory(sslSocketFactory, cbtManager)
                            val client = clientBuilder.build()
                            var openRes: Response? = null
                            try {
                                val url = URL(interceptingRequest?.url.toString())
                                url.openConnection()
                                val request = Request.Builder().url(url)
                                // Every header WebView supplied is copied onto the OkHttp request.
                                val headers = interceptingRequest?.requestHeaders as Map<String, String>
                                for (key in headers.keys) {
                                    request.addHeader(key, headers[key]!!)
                                }
                                val res = client.newCall(request.build()).execute()
                                openRes = res
                                // OkHttp follows redirects itself, and priorResponse is the hop
                                // before the final response. When that hop was a 302 for the main
                                // frame and the final URL differs, the WebView is told on the UI
                                // thread to load the final URL.
                                val response = res.priorResponse
                                if (response != null && response.code == 302) {
                                    if (interceptingRequest.isForMainFrame && res.request.url.toString() != url.toString()) {
                                        // 服务器返回的重定向的URL不同
                                        ThreadUtils.runOnUiThread {
                                            onRedirect(this@LorreroWebView, res)
                                        }
                                    }
                                }
                                val contentType = res.header("Content-Type")
                                // Only responses with a Content-Type are returned to WebView.
                                // Their body stream is passed on unread for WebView to consume, so
                                // the response is not closed on this path.
                                contentType?.let {
                                    var inputStream: InputStream? = res.body?.byteStream()
                                    val mimeType = ContentTypes.getMimeType(contentType)
                                    // Example: "text/html; charset=utf-8" gives the mime type
                                    // "text/html" and the charset "UTF-8".
                                    val charset = ContentTypes.getCharset(contentType)

                                    val webResourceResponse = WebResourceResponse(mimeType, charset, inputStream)
                                    val headersMap = HashMap<String, String>()
                                    res.headers.let { headers ->
                                        if (headers.size > 0) {
                                            // Repeated headers are joined with ", ", because
                                            // WebResourceResponse holds one value per header name.
                                            val o = headers.toMultimap()
                                            for (key in headers.names()) {
                                                val list = o[key]
                                                if (list != null) {
                                                    headersMap[key] = list.joinToString(", ")
                                                }
                                            }

                                            // Set-Cookie values are written into CookieManager
                                            // under the request URL, so later requests and page
                                            // scripts see cookies set by proxied responses.
                                            val cookies = headers.values("set-cookie")
                                            for (cookie in cookies) {
                                                CookieManager.getInstance().setCookie(url.toString(), cookie)
                                            }
                                            webResourceResponse.responseHeaders = headersMap
                                        }
                                    }
                                    return webResourceResponse
                                }
                                // Without a Content-Type the response is closed, and the request
                                // falls through to WebView, which fetches it again.
                                res.close()
                            } catch (shakeException: SSLHandshakeException) {
                                // A handshake that fails on certificate validation shows a toast
                                // and returns an empty response, so the resource is not loaded.
                                // Other handshake failures fall through to default loading.
                                if (shakeException.cause is CertificateException) {
                                    ToastUtils.showShort("网络似乎不太安全")
                                    return WebResourceResponse("", "", null)
                                }
                            } catch (e: Exception) {
                                // Any other failure closes whatever response was obtained and lets
                                // WebView load the request itself.
                                openRes?.close()
                            }
                        }
                    }
                }
                return super.shouldInterceptRequest(webView, interceptingRequest)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Checked in this order: share links, then the clipboard request, then the
                // listener. Returning false lets WebView load the URL normally.
                val uri = Uri.parse(url)
                if (handleShareUri(uri)) {
                    return true
                }
                if (handleClipboardUrl(url)) {
                    return true
                }
                return mOnWebPageListener?.shouldOverrideUrlLoading(view, url)?:false
            }
        }
    }

    /**
     * Loads the final URL of a redirected OkHttp response through this class's loadUrl, which adds
     * session cookies for accepted hosts.
     */
    private fun onRedirect(webView: WebView, res: Response) {
        res.request.url.toString().let {
            webView.loadUrl(it)
        }
    }

    /**
     * Runs on the UI thread via postDelayed, using the scrollY that onScrollChanged saved in the
     * cached entry.
     */
    private fun scrollToSavedPosition(webView: LorreroWebView) {
        webView.scrollTo(0, webView.currentPageMsg.scrollY)
    }

    /**
     * Handles the fixed clipboard request URL. It is consumed (returns true) even when the current
     * page's host is not accepted, in which case the clipboard text is not passed to the page.
     */
    private fun handleClipboardUrl(url: String?): Boolean {
        if (url == "lorrero://webRequestClipboard") {
            if (!CBTManager.canManageHost(Uri.parse(this.url ?: "").host)) {
                return true
            }
            // 剪贴板内容转成 JS 字符串字面量，避免引号或换行破坏脚本
            val copyText = JSONObject.quote("${AppUtils.getCopyText(context)}")
            evaluateJavascript("javascript:LorreroClipboard(" + copyText + ")") { s ->
                onClipboardResult(s)
            }
            return true
        }
        return false
    }

    private fun onClipboardResult(s: String?) {}

    /**
     * Refreshes the four share fields of currentPageMsg from the page's share object. A value
     * JsonUtil does not accept as JSON clears all four, so share data from an earlier load of the
     * same URL is not reused.
     */
    private fun onShareDataResult(jsonStr: String?) {
        val msg = currentPageMsg
        if (JsonUtil.isJson(jsonStr)) {
            val jsonObj = JsonUtil.jsonStr2JsonObj(jsonStr)
            msg.title = JsonUtil.getStringValue(jsonObj, "title")
            msg.desc = JsonUtil.getStringValue(jsonObj, "desc")
            msg.link = JsonUtil.getStringValue(jsonObj, "link")
            msg.imgUrl = JsonUtil.getStringValue(jsonObj, "imgUrl")
        } else {
            msg.title = ""
            msg.desc = ""
            msg.link = ""
            msg.imgUrl = ""
        }
        mOnWebPageListener?.onShareDataReady(msg)
    }

    /**
     * Asks the page script to refresh itself instead of reloading the URL; onResume uses this once
     * the page has loaded.
     */
    private fun refreshPage() {
        evaluateJavascript("javascript:LorreroRefresh()") { s ->
            onRefreshResult(s)
        }
    }

    private fun onRefreshResult(s: String?) {}

    /**
     * Selects or creates the cached PageMsg for the URL, with a null URL keyed as the empty
     * string. Cached entries keep their scrollY and share fields, but loaded is reset and colors
     * and fade mode are recomputed on every start.
     */
    private fun updatePageMsg(url: String?) {
        val key = url ?: ""
        val pageMsg = pageMsgCache[key]
        if (pageMsg == null) {
            currentPageMsg = PageMsg()
            pageMsgCache[key] = currentPageMsg
        } else {
            currentPageMsg = pageMsg
        }
        currentPageMsg.url = url ?: ""
        currentPageMsg.loaded = false
        if (!url.isNullOrEmpty()) {
            // Shop pages get a dark background with white text and tint. A cbfs query parameter
            // equal to "0" turns fading off with alpha 1. Any other value, or no value, turns
            // fading on and starts at alpha 0, so onScrollChanged raises alpha as the user
            // scrolls.
            if (url.contains("webshop.example/shop")) {
                currentPageMsg.bgColor = Color.parseColor("#0E1420")
                currentPageMsg.textColor = AppContextHolder.getContext().resources.getColor(R.color.color_FFFFFF)
                currentPageMsg.tintColor = AppContextHolder.getContext().resources.getColor(R.color.color_FFFFFF)
                val cbfs = Uri.parse(url).getQueryParameter("cbfs")
                if (cbfs == "0") {
                    currentPageMsg.scrollEnabled = false
                    currentPageMsg.alpha = 1f
                } else {
                    currentPageMsg.scrollEnabled = true
                    currentPageMsg.alpha = 0f
                }
            } else {
                // All other non-empty URLs get the light defaults with fading off, the same as a
                // new PageMsg.
                currentPageMsg.bgColor = AppContextHolder.getContext().resources.getColor(R.color.color_FFFFFF)
                currentPageMsg.textColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
                currentPageMsg.tintColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
                currentPageMsg.scrollEnabled = false
                currentPageMsg.alpha = 1f
            }
        }
    }

    /**
     * Looks up the state by WebView's current url rather than using currentPageMsg, so it is null
     * before any load or for a URL that never started here.
     */
    val pageMsg: PageMsg?
        get() = url?.let { pageMsgCache[it] }

    /**
     * Drops the listener and empties the cache shared by all instances, which loses saved offsets
     * and share data for every web view. currentPageMsg keeps its object until the next page
     * start.
     */
    fun reset() {
        mOnWebPageListener = null
        pageMsgCache.clear()
    }

    /**
     * Completes the chooser opened through onShowFileChooser. A null intent answers with null;
     * otherwise FileChooserParams.parseResult builds the URI array from resultCode and the intent.
     * The callback is cleared in both cases, so it fires once.
     */
    fun onFileChooserResult(intent: Intent?, resultCode: Int) {
        if (intent == null) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
            return
        }
        val uris = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
        uploadMessage?.onReceiveValue(uris)
        uploadMessage = null
    }

    /**
     * For a logged-in user (non-zero id) and an accepted host, the uid, sid, phone and zone
     * cookies are set for the URL before loading, so the first request already carries them. Every
     * load started by this class's own code passes through here.
     */
    override fun loadUrl(url: String) {
        val userSession = UserSession.getUserManager()
        val userInfo = userSession?.user

        if (userInfo != null && userInfo.id != 0 && CBTManager.canManageHost(Uri.parse(url).host)) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(url, "uid=" + userInfo.id)
            cookieManager.setCookie(url, "sid=" + userInfo.sid)
            cookieManager.setCookie(url, "phone=" + userInfo.phone)
            cookieManager.setCookie(url, "zone=" + userInfo.zone)
        }
        super.loadUrl(url)
    }

    /**
     * Returns null unless both platform and type are present and non-empty. Missing optional
     * parameters such as title or link become empty strings.
     */
    fun parseShareParams(uri: Uri): ShareInfo? {
        val platform = uri.getQueryParameter("platform")
        val type = uri.getQueryParameter("type")
        val imgUrl = uri.getQueryParameter("imgUrl")
        val title = uri.getQueryParameter("title")
        val desc = uri.getQueryParameter("desc")
        val link = uri.getQueryParameter("link")
        if (!platform.isNullOrEmpty() && !type.isNullOrEmpty()) {
            val shareInfo = ShareInfo()
            shareInfo.platform = platform
            shareInfo.type = type
            shareInfo.imgUrl = imgUrl ?: ""
            shareInfo.title = title ?: ""
            shareInfo.desc = desc ?: ""
            shareInfo.link = link ?: ""
            return shareInfo
        }
        return null
    }

    /**
     * On resume, a page that finished loading is asked to refresh through script; if the last load
     * never finished, the current URL is loaded again.
     */
    override fun onResume() {
        super.onResume()
        if (isPageLoaded()) {
            refreshPage()
        } else {
            loadCurrentUrl()
        }
    }

    /**
     * Stores the vertical offset for the current URL on every scroll. With fading on,
     * contentHeight (in CSS pixels) times scale gives the height in view pixels for
     * computeScrollRatio, and the listener receives the updated PageMsg. With fading off, alpha
     * stays 1 and the listener is not called.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        currentPageMsg.scrollY = t
        if (currentPageMsg.scrollEnabled) {
            val ratio = computeScrollRatio(t, (contentHeight * scale).toInt())
            currentPageMsg.alpha = ratio
            mOnWebPageListener?.onPageScrolled(currentPageMsg)
        } else {
            currentPageMsg.alpha = 1f
        }
    }

    /**
     * Answers fileListCallback once with the URI and then drops it; with no callback set, nothing
     * happens.
     */
    fun setFileList(uri: Uri) {
        fileListCallback?.onReceiveValue(uri)
        fileListCallback = null
    }

    /**
     * LorreroWebView事件回调
     */
    interface OnWebPageListener {
        fun onProgressChanged(newProgress: Int)
        fun onPageScrolled(pageMsg: PageMsg)
        fun onPageStarted()
        fun onPageFinished()
        fun onTitleReceived(title: String)
        fun onReceivedError()
        fun onShareDataReady(pageMsg: PageMsg)
        fun onReceivedSslError(handler: SslErrorHandler)
        /**
         * Returning true means the listener shows a chooser and later reports through
         * onFileChooserResult, which answers the stored callback.
         */
        fun onShowFileChooser(mWebView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean
        /**
         * Consulted only after share and clipboard URLs have been ruled out; returning false lets
         * WebView load the URL.
         */
        fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean
    }

    /**
     * True from onPageFinished until the next page start, where updatePageMsg resets it.
     */
    fun isPageLoaded(): Boolean {
        return currentPageMsg.loaded
    }

    /**
     * Reloads the URL recorded at the last page start through loadUrl, so cookies are applied. The
     * URL is empty if no page has started.
     */
    fun loadCurrentUrl() {
        loadUrl(currentPageMsg.url)
    }

    /**
     * Acts only on URLs with scheme lorrero and host share. Type img supports the platforms
     * wechatMoment, wechat, weibo and qqFriend. Type web also supports message and shares title,
     * desc, link and imgUrl. Any other type or platform, or missing parameters, returns false, so
     * shouldOverrideUrlLoading goes on to the clipboard check and the listener.
     */
    fun handleShareUri(shareUri: Uri): Boolean {
        if ("lorrero" == shareUri.scheme && "share" == shareUri.host) {
            val params = parseShareParams(shareUri) ?: return false

            if ("img" == params.type) {
                val builder = ShareTool.sharePic(params.imgUrl)
                if ("wechatMoment" == params.platform) {
                    builder.build(context).onWechatMoment()
                } else if ("wechat" == params.platform) {
                    builder.build(context).onWechatFriendClkick()
                } else if ("weibo" == params.platform) {
                    builder.build(context).onSinaWeiboClick()
                } else if ("qqFriend" == params.platform) {
                    builder.build(context).onQQClick()
                } else {
                    return false
                }
            } else if ("web" == params.type) {
                val builder = ShareTool.webViewShare(
                    params.title,
                    params.desc,
                    params.link,
                    params.imgUrl
                )
                if ("wechatMoment" == params.platform) {
                    builder.build(context).onWechatMoment()
                } else if ("wechat" == params.platform) {
                    builder.build(context).onWechatFriendClkick()
                } else if ("weibo" == params.platform) {
                    builder.build(context).onSinaWeiboClick()
                } else if ("qqFriend" == params.platform) {
                    builder.build(context).onQQClick()
                } else if ("message" == params.platform) {
                    builder.build(context).onShareToChat()
                } else {
                    return false
                }
            } else {
                return false
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Splits a Content-Type header into the mime type and charset that WebResourceResponse takes.
     */
    object ContentTypes {
        /**
         * Only the segment right after the first ';' is examined. For "text/html;
         * charset=iso-8859-1" it returns "ISO-8859-1". With no ';', or when that segment is not a
         * charset, it keeps "UTF-8".
         */
        fun getCharset(contentType: String): String {
            var contentType = contentType
            var charset = "UTF-8"
            if (contentType.contains(";")) {
                contentType = contentType.split(";").get(1)
                val split = contentType.split("=")
                if (split[0].trim().startsWith("charset")) {
                    charset = split[1].trim().uppercase(Locale.getDefault())
                }

            }
            return charset
        }

        /**
         * Returns the text before the first ';', trimmed; without a ';' the header is returned
         * unchanged.
         */
        fun getMimeType(contentType: String): String {
            return when {
                contentType.contains(";") -> contentType.split(";").get(0).trim()
                else -> contentType
            }
        }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process and keyed by URL string, so two web
         * views on the same URL share one PageMsg. Entries accumulate until reset clears them.
         */
        private val pageMsgCache = HashMap<String, PageMsg>()
    }
}

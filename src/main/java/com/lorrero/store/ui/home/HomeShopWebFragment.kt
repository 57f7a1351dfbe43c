/*
 * Shows one web page inside a view that is built on first lazy load. The page's URL comes from the
 * RECOM_PRODUCT_URL argument. The page listener maps start, finish and error to the loading,
 * content and retry views, and hands link navigation to URLRouter. Retry simply loads the same URL
 * again.
 */
package com.lorrero.store.ui.home

import android.net.Uri
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.web.LorreroWebView
import com.lorrero.store.R

class HomeShopWebFragment : BaseLazyFragment() {

    companion object {

        /**
         * Argument key for the URL that startWebData loads.
         */
        val RECOM_PRODUCT_URL: String = "recom_product_url"
    }

    var mLorreroWebView: LorreroWebView? = null;
    val webPageListener = object : LorreroWebView.OnWebPageListener {
        override fun onPageStarted() {
            showLoading()
        }

        override fun onPageFinished() {
            dismissMiddleView()
        }

        override fun onReceivedError() {
            showRetryView()
        }

        override fun onReceivedSslError(handler: SslErrorHandler) {

        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            return false
        }

        // Returning true after routing keeps the WebView from navigating in place.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            URLRouter.openUrl(url, context, null)
            return true
        }

        override fun onProgressChanged(progress: Int) {

        }

        override fun onPageScrolled(pageMsgBean: LorreroWebView.PageMsg) {

        }

        override fun onTitleReceived(title: String) {

        }

        override fun onShareDataReady(pageMsgBean: LorreroWebView.PageMsg) {


        }

    };


    override fun lazyLoad() {
        // Created in code and resized after being added, so it fills the container.
        val webView = LorreroWebView(context!!)

        var fl = view.findViewById<FrameLayout>(R.id.fragment_container)
        fl.addView(webView)
        var lp = webView.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView.layoutParams = lp
        mLorreroWebView = webView

        startWebData()
    }

    /**
     * A missing or empty argument goes straight to the retry view, and retry repeats the same
     * check. The listener is cleared while loadUrl is called and set again right after it, while
     * showLoading is called directly.
     */
    private fun startWebData() {
        var url = arguments?.getString(RECOM_PRODUCT_URL) ?: ""
        if (url.isEmpty()) {
            showRetryView()
            return
        }
        showLoading()
        mLorreroWebView?.mOnWebPageListener = null
        mLorreroWebView?.loadUrl(url)
        mLorreroWebView?.mOnWebPageListener = webPageListener
    }

    override fun retry() {
        super.retry()
        startWebData()
    }


    override fun setContentView(): Int {
        return R.layout.activity_empty_fragment_container
    }


}

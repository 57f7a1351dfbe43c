/*
 * Shows web search results in a LorreroWebView that is created lazily. lazyLoad adds the web view
 * to the container. startWebData runs whenever the fragment becomes visible or is retried. It
 * builds the search URL from the keyword and types arguments and loads it. The page listener
 * switches between the loading, retry and content states, and hands every link the page tries to
 * open to URLRouter instead of the web view.
 */
package com.lorrero.lorrero.ui.search

import android.net.Uri
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.view.ViewGroup
import com.lorrero.base.module.rest.services.SearchService
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.web.LorreroWebView
import com.lorrero.ucrop.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchInWebFragment : BaseLazyFragment(){
    companion object {
        private val RECOM_PRODUCT_URL = "recom_product_url"
        private val searchKeyword = "kw"
        /**
         * Base address of the search page; startWebData appends the keyword and types query
         * parameters to it.
         */
        private val searchBaseURL = "https://www.webapp.example/search"

    }
    
    var mLorreroWebView: LorreroWebView? = null
    val webPageListener: LorreroWebView.OnWebPageListener = object : LorreroWebView.OnWebPageListener {
        override fun onPageStarted() {
            showLoading()
        }

        override fun onPageFinished() {
            dismissMiddleView()
        }

        override fun onProgressChanged(progress: Int) {}
        override fun onReceivedError() {
            showRetryView()
        }

        override fun onReceivedSslError(handler: SslErrorHandler) {}
        // Returning true stops the web view from loading the URL itself; URLRouter alone decides
        // where the link goes.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            URLRouter.openUrl(url,context,null)
            return true
        }

        override fun onTitleReceived(title: String) {}
        override fun onShowFileChooser(mWebView: WebView?,
                                        filePathCallback: ValueCallback<Array<Uri>>?,
                                        fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            return false
        }
        override fun onPageScrolled(pageMsgBean: LorreroWebView.PageMsg) {}
        override fun onShareDataReady(pageMsgBean: LorreroWebView.PageMsg) {}
    }

    override fun lazyLoad() {
        // Requires the fragment to be attached, because context is forced non-null.
        val webView = LorreroWebView(context!!)
        view.findViewById<FrameLayout>(R.id.fragment_container).addView(webView)
        // addView has already given the child default layout params, so they are non-null here;
        // writing them back makes the web view fill the container.
        val layoutParams = webView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView.layoutParams = layoutParams
        mLorreroWebView = webView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The page reloads every time the fragment is shown; if that happens before lazyLoad
        // creates the web view, the safe calls skip loading.
        if(!hidden)startWebData()
    }

    override fun retry() {
        super.retry()
        startWebData()
    }

    private fun startWebData() {
        val keyword = arguments?.getString("fragment_key_word") ?: ""
        val types = ArrayList<String>()
        // The types argument is read as a JSON array of SearchType; a missing or malformed value
        // ends in the catch and leaves types empty.
        try {
            val typesStr = arguments?.getString("types")
            val searchTypesInExtra: ArrayList<SearchService.SearchType> = Gson().fromJson(typesStr, object : TypeToken<ArrayList<SearchService.SearchType>>(){}.type)
            searchTypesInExtra.forEach {
                types.add(it.rawValue)
            }
        } catch (e : Exception) {

        }
        // For example, keyword "cat" and raw values "a" and "b" add keyword=cat and one types
        // parameter holding "a,b" before encoding; with no types the parameter is left out.
        val uriBuilder = Uri.parse(searchBaseURL).buildUpon().appendQueryParameter("keyword",keyword)
        if(!types.isEmpty()) {
            uriBuilder.appendQueryParameter("types",types.joinToString(","))
        }
        val url = uriBuilder.toString()
        if (url.isEmpty()) {
            showRetryView()
            return
        }
        // The loading view stays up until onPageFinished dismisses it or onReceivedError
        // replaces it with the retry view.
        showLoading()

        // The listener is cleared around the loadUrl call and set again after it, so any listener
        // callback made during the call itself finds no listener.
        mLorreroWebView?.mOnWebPageListener = null
        mLorreroWebView?.loadUrl(url)
        mLorreroWebView?.mOnWebPageListener = webPageListener
    }

    /**
     * This layout supplies the fragment_container that lazyLoad adds the web view to.
     */
    protected override fun setContentView(): Int {
        return R.layout.activity_empty_fragment_container
    }
}

/*
 * Shows adverts as a banner that pages endlessly and advances on its own. setAdvertList turns each
 * AdvertBean into an image page, gives the pages to a BannerAdapter and queues a delayed message.
 * When that message arrives the handler calls scrollBanner, which moves one page forward and
 * queues the next message, so a page turns every 3000 ms. A touch cancels the pending message, and
 * lifting or cancelling the touch starts the countdown again. destory drops the handler, but any
 * later call through getBannerHandler creates a new one.
 */
package com.lorrero.base.widget.banner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrero.base.R
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.presenter.ad.AdvertPresenter
import com.lorrero.base.util.ViewpagerUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.RoundAngleFrameLayout

class AutoRecycleBannerView : DisableScrollViewPager {

    /**
     * Created lazily by getBannerHandler; it is null only after destory, until the next call needs
     * it.
     */
    private var bannerHandler: BannerAdapter.AutoBannerViewHandler? = null

    lateinit var requestOptions: RequestOptions

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Keeps at most one scroll pending: older messages are removed before a new one is queued, so
     * repeated calls restart the countdown instead of stacking scrolls.
     */
    private fun bannerPlay(delayMillis: Long) {
        getBannerHandler()?.removeCallbacksAndMessages(null)
        val msg = getBannerHandler()?.obtainMessage(0)
        if (msg != null) {
            getBannerHandler()?.sendMessageDelayed(msg, delayMillis)
        }
    }

    /**
     * The page is inflated without being attached, because BannerAdapter adds it to the pager
     * itself. requestOptions must already be set by init, or the lateinit access throws.
     */
    private fun createAdvertView(advertBean: AdvertBean, radius: Float): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_lorrero_store_top_banner_layout, this, false)
        val bannerView = view.findViewById<ImageView>(R.id.imageview_banner_pic)
        val framelayoutBannerPicContainer = view.findViewById<RoundAngleFrameLayout>(R.id.framelayout_banner_pic_container)
        framelayoutBannerPicContainer.setRadius(radius)
        // A tap first reports the ad's id for statistics, then opens its jump_url.
        bannerView.setOnClickListener {
            val mAdvertPresenter = AdvertPresenter(null)
            mAdvertPresenter.reportAdStatistics(null, advertBean.id)
            URLRouter.openUrl(advertBean.jump_url, context, null)
        }
        Glide.with(bannerView).load(advertBean.image).apply(requestOptions).into(bannerView)
        return view
    }

    private fun getBannerHandler(): Handler? {
        if (bannerHandler == null) {
            bannerHandler = BannerAdapter.AutoBannerViewHandler(this)
        }
        return bannerHandler
    }

    private fun init(context: Context) {
        getBannerHandler()
        ViewpagerUtils.controlViewPagerSpeed(context, this, 1000)
        requestOptions = RequestOptions().fitCenter()
        setPagingEnabled(false)
    }

    /**
     * 向当前BannerView 添加一个或多个View
     */
    fun addAdViewList(adViewList: MutableList<View>) {
        // Does nothing until setAdvertList has installed a BannerAdapter; the views join the same
        // list that the adapter pages through.
        val adapter = getAdapter() ?: return
        if (adapter is BannerAdapter) {
            adapter.addNewViews(adViewList)
        }
    }

    fun destory() {
        bannerHandler?.removeCallbacksAndMessages(null)
        bannerHandler = null
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val result = super.onTouchEvent(ev)
        // Every event, DOWN and MOVE included, clears the pending scroll, so the banner never
        // moves under a finger.
        getBannerHandler()?.removeCallbacksAndMessages(null)
        val action = ev?.action
        if (action == MotionEvent.ACTION_UP
            || action == MotionEvent.ACTION_CANCEL
        ) {
            bannerPlay(3000)
        }
        return result
    }

    fun scrollBanner() {
        // The adapter reports Int.MAX_VALUE pages, so adding one does not run out in practice. The
        // page shown is this index modulo the number of views.
        currentItem = currentItem + 1
        bannerPlay(3000)
    }

    /**
     * 广告配置列表 ,将被添加到 AutoRecycleBanner
     */
    fun setAdvertList(advertList: MutableList<AdvertBean>, radius: Float) {
        val viewList = mutableListOf<View>()
        getBannerHandler()?.removeCallbacksAndMessages(null)
        for (advertBean in advertList) {
            val advertView = createAdvertView(advertBean, radius)
            viewList.add(advertView)
        }
        // The pager keeps the pages either side of the shown one, which with two ads map to one
        // View in BannerAdapter; a second View for each ad gives every one of them its own.
        if (advertList.size == 2) {
            // Example: ads A and B give the views A, B, A, B, so positions 0 to 3 each have their
            // own View.
            advertList.forEach { viewList.add(createAdvertView(it, radius)) }
        }
        if (viewList.isEmpty()) {
            AnimationUtil.fadeOut(this)
            setAdapter(null)
        } else {
            AnimationUtil.fadeIn(this)
            adapter = BannerAdapter(viewList)
            if (viewList.size > 1) {
                bannerPlay(3000)
                setPagingEnabled(true)
            } else {
                //只有一条广告的时候,不允许滑动
                setPagingEnabled(false)
            }
            // Jumps back to the first page without animation half a second later. The scroll
            // queued above is untouched, so the first automatic turn still comes 3000 ms after
            // this call.
            postDelayed({
                setCurrentItem(0, false)
            }, 500)
        }
    }

    // 子View的请求不传递给父View
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}

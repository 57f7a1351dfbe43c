/*
 * Edits the pictures of a saved post draft: it applies filters, stickers, text tags and product
 * tags, then hands the draft on to posting. onCreate loads the draft by the injected id and wraps
 * each saved media entry in a FilterMediaBean. It runs a plate-cover pass over all pictures on a
 * worker executor, then builds the UI on the main thread once that pass ends or fails. Touch
 * gestures on the pager are routed to the sticker or tag view of the adapter's current holder.
 * Results from the tag picker, the product picker and the sticker bus are added to that same
 * current holder.
 */
package com.lorrero.feed.ui.post.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.feed.StickerBean
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.BezierBannerDot
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.base.widget.tag.BaseTagBean
import com.lorrero.base.widget.tag.PicProductTagBean
import com.lorrero.base.widget.tag.PicTextTagBean
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.SelectTagActivity
import com.lorrero.feed.ui.post.filter.FilterPicHelper.FilterMediaBean
import com.lorrero.feed.ui.post.filter.util.ThumbnailCallback
import com.lorrero.feed.ui.post.filter.util.ThumbnailItem
import com.lorrero.feed.ui.post.filter.util.ThumbnailsManager
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.feed.widget.postFeed.AddTagView
import com.lorrero.ucrop.util.RotationGestureDetector
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

import app.event.FilterEvent
import app.event.PostEvent
import app.event.RefreshEvent
import app.event.StickerEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

/**
 * Registered under the route key "fliter_pic". The class is its own listener for clicks, thumbnail
 * picks, scale, rotation and plain gestures, so every such callback below is wired to `this`.
 */
@Route("fliter_pic")
class PicFilterActivity : BaseActivity(), ThumbnailCallback, View.OnClickListener, ScaleGestureDetector.OnScaleGestureListener,
        RotationGestureDetector.OnRotationGestureListener, GestureDetector.OnGestureListener {

    var filterLayoutManager: LinearLayoutManager? = null
    /**
     * Set in initViewData before initHorizontalList, and read later inside bindDataToAdapter's
     * posted block to decode the sample picture for every filter thumbnail.
     */
    var fliterSamplePicId: Int = 0    //fliter sample pic id
    /**
     * Written by Router.injectParams at the start of initView; it stays 0 if the extra is absent.
     * The pager jumps to this index 500 ms after it is set up.
     */
    @InjectParam(key = "select_position")
    var select_position = 0 //当前选中的图片位置
    /**
     * Must be injected before SavePostFeedDao reads the draft. It is also passed back to
     * convert2SaveMediaList when the user taps finish.
     */
    @InjectParam(key = "post_feed_save_id")
    var feed_save_id: Long = 0

    /**
     * Holds one entry per saved media bean, in draft order. The same list object is handed to the
     * adapter, the plate-cover pass and onPageSelected, so they all read the same beans.
     */
    var selectMediaList = mutableListOf<FilterMediaBean>() // save selected media filter previous info

    var adapter: MultiFilterPicAdapter? = null
    /**
     * Assigned only when the draft exists and has media; otherwise initView calls finish().
     * Reading it before that assignment throws.
     */
    lateinit var mSaveFeedEntity: SaveFeedEntity
    private lateinit var rotationGestureDetector: RotationGestureDetector
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector
    /**
     * Returned from the pager's touch listener. While it is true the touch is consumed, so a
     * two-finger sticker gesture does not also page the ViewPager.
     */
    var isHandering = false

    /**
     * Kept so that onDestroy can dispose the subscription and stop a late onNext from building
     * views for a closed screen.
     */
    var recogniceObservable: ResultObserver<Boolean>? = null
    override fun isNeedLoadStatusBar(): Boolean {
        return true
    }

    override fun getStatuBarColor(): Int {
        return R.color.color_000000
    }


    fun initView() {
        // Must run first, because feed_save_id is still 0 until the extras are injected.
        Router.injectParams(this)
        val saveEntity = SavePostFeedDao().getSaveFeedParam(feed_save_id)
        if (saveEntity != null && saveEntity.savePostMediaBeanList != null && saveEntity.savePostMediaBeanList!!.isNotEmpty()) {
            mSaveFeedEntity = saveEntity
            val mediaBeans = saveEntity.savePostMediaBeanList
            for (bean in mediaBeans) {
                // Each bean starts from the saved video cover path. fillInSaveMediaBean then
                // copies the rest of the saved state, including previously added stickers, which
                // the next step checks.
                val filterBean = FilterMediaBean(bean.videoCoverPath)
                filterBean.fillInSaveMediaBean(bean)
                selectMediaList.add(filterBean)
            }

            // cover license plates with a sticker in the background, unless a photo already has one
            recogniceObservable = Observable.just(selectMediaList)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .map{ filterMediaList ->
                        val picFilterHelper = FilterPicHelper()
                        // If any sticker in any picture already has the plate-cover category, the
                        // whole pass returns false without decoding anything. For example, with
                        // three photos where only the second already has such a sticker, none of
                        // the three is processed.
                        for (mediaBean in filterMediaList) {
                            val addStickerBeans = mediaBean.addStickerBeanList
                            for (stickerBean in addStickerBeans) {
                                if (stickerBean.stickerBean != null && stickerBean.stickerBean!!.categoryId == FilterPicHelper.PLATE_COVER_CATEGORY_ID) { //photo alreay add plate cover sticker
                                    return@map false
                                }
                            }
                        }

                        var addStickerCount = 0
                        for (mediaBean in filterMediaList) {
                            // Each picture is decoded with its filter, passing 1024 as the second
                            // argument. It is then checked by addPlateCover, and the count rises
                            // only when that call returns true.
                            val bitmap = picFilterHelper.getFilterPic(mediaBean, 1024)
                            if (picFilterHelper.addPlateCover(mediaBean, bitmap)) {
                                addStickerCount++
                            }
                            // Each bitmap is freed before the next picture is decoded, so at most
                            // one of these bitmaps is held at a time.
                            bitmap.recycle()
                        }

                        // The result is true only when at least one picture got a sticker; that is
                        // what drives the toast in onNext.
                        return@map if (addStickerCount > 0) true else false
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<Boolean>() {
                        // initViewData runs on both the success and the error path, so the editor
                        // UI is built even if detection throws. The toast is shown only for a true
                        // result.
                        override fun onNext(t: Boolean) {
                            initViewData()
                            if (t)
                                ToastUtils.showShort("已自动使用贴纸遮挡车牌")
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            initViewData()
                        }
                    })

        } else {
            // This is reached when the draft is missing or has no media.
            finish()
        }
    }

    /**
     * All three detectors see every event on the pager, in this order: rotation, then scale, then
     * plain gestures. Their callbacks below set or clear isHandering before the listener reads it.
     */
    private fun initGesture() {
        rotationGestureDetector = RotationGestureDetector(this)
        scaleGestureDetector = ScaleGestureDetector(this, this)
        gestureDetector = GestureDetector(this, this)
        findViewById<DisableScrollViewPager>(R.id.viewPager_pic).setOnTouchListener { v, event ->
            findViewById<DisableScrollViewPager>(R.id.viewPager_pic).requestDisallowInterceptTouchEvent(true)
            rotationGestureDetector.onTouchEvent(event)
            scaleGestureDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)

            // A second finger marks a gesture in progress, so the event is consumed.
            if (event.pointerCount > 1) {
                isHandering = true
            }
            // Down, cancel, up and pointer-up reset the flag. A single-finger down therefore
            // returns false and still reaches the pager for swiping.
            if (event.action == MotionEvent.ACTION_DOWN ||
                    event.action == MotionEvent.ACTION_CANCEL ||
                    event.action == MotionEvent.ACTION_UP ||
                    event.action == MotionEvent.ACTION_POINTER_UP) {
                isHandering = false
            }
            return@setOnTouchListener isHandering
        }
    }

    /**
     * Rotation, like scaling below, goes to the current page's sticker view. If there is no
     * adapter, holder or view, the result is false.
     */
    override fun onRotation(rotationDetector: RotationGestureDetector): Boolean {
        isHandering = true
        return adapter?.currentHolder?.add_sticker_view?.onRotation(rotationDetector)
                ?: false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        isHandering = true
        return adapter?.currentHolder?.add_sticker_view?.onScale(detector)
                ?: false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        isHandering = true
        return adapter?.currentHolder?.add_sticker_view?.onScaleBegin(detector)
                ?: false
    }

    /**
     * The flag is cleared here so that the next single-finger touch is no longer consumed.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        isHandering = false
        adapter?.currentHolder?.add_sticker_view?.onScaleEnd(detector)
    }

    /**
     * Down, scroll, tap, long-press and fling go to the current page's tag view rather than the
     * sticker view.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return adapter?.currentHolder?.add_tag_view?.onDown(e) ?: false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return adapter?.currentHolder?.add_tag_view?.onScroll(e1, e2, distanceX, distanceY)
                ?: false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        isHandering = false
        return adapter?.currentHolder?.add_tag_view?.onSingleTapUp(e) ?: false
    }

    override fun onLongPress(event: MotionEvent) {
        adapter?.currentHolder?.add_tag_view?.onLongPress(event)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        isHandering = false
        return adapter?.currentHolder?.add_tag_view?.onFling(e1, e2, velocityX, velocityY)
                ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored, so nothing is added on back-press.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            SELECT_TAG_REQUST_CODE -> {
                // A null intent or a missing extra returns through the elvis operator; an empty
                // tag name is dropped on the next line.
                val tagName = (if (data != null) data.getStringExtra("tagname") else null)
                        ?: return
                if (tagName.isEmpty()) return
                adapter?.currentHolder?.addNewTextTag(tagName)
            }
            SELECT_PRODUCT_REQUEST_CODE -> {
                val productJson = (if (data != null) data.getStringExtra("result_select_product_json") else null)
                        ?: return
                // The product is added both as a tag on the current picture and to the draft's
                // product list. onRemoveTag later removes it from that list again.
                val productBean = JsonUtil.jsonStr2Instance(productJson, ProductBean::class.java)
                adapter?.currentHolder?.addNewProductTag(productBean)
                mSaveFeedEntity.select_product_list.add(productBean)
            }
        }
    }

    /**
     * Observers are bound to this activity as owner. Two events close the editor, and a sticker
     * selection adds the sticker to the current picture.
     */
    private fun initLiveData() {
        LiveDataBus.observeOwner(this, "close_post_feed_edit_pic_page", RefreshEvent::class.java, object : BaseLiveObserver<RefreshEvent>() {
            override fun onEventReceived(t: RefreshEvent) {
                finish()
            }
        })
        LiveDataBus.observeOwner(this, "updata_article_draft_list", PostEvent::class.java, object : BaseLiveObserver<PostEvent>() {
            override fun onEventReceived(t: PostEvent) {
                finish()
            }
        })

        LiveDataBus.observeOwner(this, "STICKER_SELECT", StickerEvent::class.java, object : BaseLiveObserver<StickerEvent>() {
            override fun onEventReceived(t: StickerEvent) {
                onStickerSeleted(t.sticker)
            }

        })
    }

    fun onStickerSeleted(stickerBean: StickerBean) {
        adapter?.currentHolder?.addNewSticker(stickerBean)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tag_btn -> {
                // The click is ignored until the pager has a current holder. A missing tag view
                // counts as 0 tags, because `?:` binds tighter than `>=`.
                val adapterHolder = adapter?.currentHolder ?: return
                val maxTagCount = AddTagView.MAX_TEXT_TAG
                if (adapterHolder.add_tag_view?.getPicTextTagCount() ?: 0 >= maxTagCount) {
                    // The limit is passed as the format argument, so the toast shows
                    // AddTagView.MAX_TEXT_TAG whatever its value is.
                    ToastUtils.showLong(getString(R.string.only_can_add_three_tag, maxTagCount))
                    return
                }
                val intent = Intent(this, SelectTagActivity::class.java)
                startActivityForResult(intent, SELECT_TAG_REQUST_CODE)
            }
            R.id.iamgeview_back -> {
                finish()
            }
            R.id.textview_finish -> {
                // The edited beans are converted back into save-format media under the same draft
                // id before the entity is handed on.
                mSaveFeedEntity.savePostMediaBeanList = convert2SaveMediaList(selectMediaList, feed_save_id)
                PostFeedHelper().goToPostFeed(mSaveFeedEntity, this)
            }
            R.id.product_btn -> {
                val adapterHolder = adapter?.currentHolder ?: return
                val maxTagCount = AddTagView.MAX_PRODUCT_TAG
                if (adapterHolder.add_tag_view?.getPicProductTagCount() ?: 0 >= maxTagCount) {
                    ToastUtils.showLong(getString(R.string.only_can_add_three_product_tag, maxTagCount))
                    return
                }
                // The product search is opened with a request code, so its result comes back to
                // onActivityResult under SELECT_PRODUCT_REQUEST_CODE. click_mode is passed as 2.
                LorreroRouter()
                        .build("search_product")
                        .with("click_mode", 2)
                        .requestCode(SELECT_PRODUCT_REQUEST_CODE)
                        .go(v!!.context)
            }
            R.id.filter_btn -> {
                showFilterTool()
            }
            R.id.sticker_btn -> {
                showStickerTool()
            }
            R.id.function_done_btn -> {
                showAllEditTool()
            }
        }
    }

    /**
     * The bottom edit bar, the filter strip and the sticker panel are shown one at a time. Each of
     * these three methods fades one in and the other two out.
     */
    private fun showAllEditTool() {
        AnimationUtil.fadeIn(findViewById(R.id.bottom_edit_pic_tool))
        findViewById<RelativeLayout>(R.id.function_type_container).visibility = View.INVISIBLE
        AnimationUtil.fadeOut(findViewById(R.id.filter_container))
        AnimationUtil.fadeOut(findViewById(R.id.selectstickerview_in_pic_filter))
    }

    private fun showFilterTool() {
        findViewById<RelativeLayout>(R.id.function_type_container).visibility = View.VISIBLE
        AnimationUtil.fadeIn(findViewById(R.id.filter_container))
        AnimationUtil.fadeOut(findViewById(R.id.bottom_edit_pic_tool))
        AnimationUtil.fadeOut(findViewById(R.id.selectstickerview_in_pic_filter))
        findViewById<TextView>(R.id.handle_pic_function_name).text = getString(R.string.handle_pic_filter)
    }

    private fun showStickerTool() {
        findViewById<RelativeLayout>(R.id.function_type_container).visibility = View.VISIBLE
        AnimationUtil.fadeIn(findViewById(R.id.selectstickerview_in_pic_filter))
        AnimationUtil.fadeOut(findViewById(R.id.filter_container))
        AnimationUtil.fadeOut(findViewById(R.id.bottom_edit_pic_tool))
        findViewById<TextView>(R.id.handle_pic_function_name).text = getString(R.string.handle_pic_sticker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pic_fliter)
        hideStatusBar(true, true)

        // initView only starts the background pass. initViewData later runs dismissMiddleView once
        // that pass delivers, and until then the click listeners are not yet attached.
        initView()
        initGesture()
        initLiveData()
        showProgress("正在处理图片中...")
    }

    /**
     * Called only from the plate-cover subscriber, on the main thread. fliterSamplePicId must be
     * set before initHorizontalList, because that method posts the block that decodes it.
     */
    private fun initViewData() {
        dismissMiddleView()
        findViewById<RoundAngleLinearLayout>(R.id.iamgeview_back).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.textview_finish).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.product_btn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.filter_btn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tag_btn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sticker_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.function_done_btn).setOnClickListener(this)

        fliterSamplePicId = R.drawable.fliter_original_pic

        initHorizontalList()
        initViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        ontagRemoveListener = null
        filterLayoutManager = null
        // Disposing stops a pending onNext or onError from calling initViewData after destroy.
        recogniceObservable?.dispose()
        recogniceObservable = null
    }

    private fun initHorizontalList() {

        filterLayoutManager = LinearLayoutManager(this)
        filterLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        filterLayoutManager!!.scrollToPosition(0)

        findViewById<RecyclerView>(R.id.recyclerView_fliter).layoutManager = filterLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView_fliter).setHasFixedSize(true)
        // setting data here

        bindDataToAdapter()
    }

    private fun initViewPager() {
        // Stale page views are removed before the new adapter is attached. The remove-tag listener
        // is given to the adapter before pages are created.
        findViewById<DisableScrollViewPager>(R.id.viewPager_pic).removeAllViews()
        adapter = MultiFilterPicAdapter(this)
        adapter?.ontagRemoveListener = ontagRemoveListener
        findViewById<DisableScrollViewPager>(R.id.viewPager_pic).adapter = adapter
        findViewById<DisableScrollViewPager>(R.id.viewPager_pic).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {

                // Out-of-range positions are ignored, because selectMediaList is indexed below.
                if (position < 0 || position >= selectMediaList.size) {
                    return
                }

                // The thumbnail adapter is attached inside a posted block in bindDataToAdapter, so
                // it can still be null when the first page is selected.
                if (findViewById<RecyclerView>(R.id.recyclerView_fliter).adapter == null) {
                    return
                }

                // Scrolls the filter strip to the index that ThumbnailsAdapter reports for this
                // page's filterName.
                filterLayoutManager?.let {
                    it.smoothScrollToPosition(findViewById(R.id.recyclerView_fliter),
                            null, (findViewById<RecyclerView>(R.id.recyclerView_fliter).adapter as ThumbnailsAdapter)
                            .getFilterPosition(selectMediaList[position].filterName))
                }
                // After 500 ms, this page's filter name is posted on the "pic_filter_select"
                // channel for listeners of that bus.
                findViewById<RecyclerView>(R.id.recyclerView_fliter).postDelayed({
                    LiveDataBus.getInstance().getTypedChannel("pic_filter_select", FilterEvent::class.java)
                            .postValue(FilterEvent(selectMediaList[position].filterName))
                }, 500)
            }

            override fun onPageScrollStateChanged(p0: Int) {
                // On every scroll-state change, the pager's parent is told not to intercept
                // touches.
                findViewById<DisableScrollViewPager>(R.id.viewPager_pic).parent?.requestDisallowInterceptTouchEvent(true)
            }
        })

        adapter?.filterMediaList = selectMediaList
        // The dot indicator is attached and shown only for two or more pictures.
        if (adapter!!.count > 1) {
            findViewById<BezierBannerDot>(R.id.page_indicatorview).attachToViewpager(findViewById<DisableScrollViewPager>(R.id.viewPager_pic))
            findViewById<BezierBannerDot>(R.id.page_indicatorview).visibility = View.VISIBLE
        } else {
            findViewById<BezierBannerDot>(R.id.page_indicatorview).visibility = View.INVISIBLE
        }

        // The saved position is applied 500 ms later, after the adapter has been set above.
        findViewById<DisableScrollViewPager>(R.id.viewPager_pic).postDelayed({
            findViewById<DisableScrollViewPager>(R.id.viewPager_pic).setCurrentItem(select_position)
        }, 500)

    }

    /**
     * Keeps the draft's tag and product lists in step when a tag is removed from a picture. Text
     * tags remove their title from select_tag_list. Product tags drop every product whose id
     * matches a positive productId, or whose yzAlias matches a non-empty alias. For example, a tag
     * with productId 0 and alias "abc" removes all products with alias "abc".
     */
    var ontagRemoveListener: AddTagView.OntagRemoveListener? = object : AddTagView.OntagRemoveListener {
        override fun onRemoveTag(picTag: BaseTagBean?) {
            if (mSaveFeedEntity == null || picTag == null)
                return
            if (picTag is PicTextTagBean) {
                mSaveFeedEntity.select_tag_list.remove(picTag.title)
            } else if (picTag is PicProductTagBean) {
                val select_product_list = mSaveFeedEntity.select_product_list
                if (select_product_list == null || select_product_list.isEmpty())
                    return
                val productId = (picTag as PicProductTagBean).productId
                val yzAlias = picTag.yzAlias

                // Iterator removal is used so that every product matching by a set id or by a
                // non-empty yzAlias is dropped in one pass without a concurrent-modification error.
                val item = select_product_list.iterator()
                while (item.hasNext()) {
                    val bean = item.next()
                    if ((productId > 0 && bean.id == productId) || (yzAlias.isNotEmpty() && bean.yzAlias == yzAlias)) {
                        item.remove()
                    }
                }
            }
        }

    }

    /**
     * Builds the filter strip: one thumbnail per live filter, all sharing one decoded sample
     * bitmap scaled to a square of thumbnail_size pixels.
     */
    private fun bindDataToAdapter() {
        val application = getApplication()
        val handler = Handler()
        val context: Context = this
        val THUMBNAIL_SIZE = application.resources.getDimension(R.dimen.thumbnail_size).toInt()
        // The post defers this work to a later main-thread message. That is why onPageSelected may
        // still find no adapter on the strip.
        handler.post {
            val bitmap: Bitmap?
            bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(application.resources, fliterSamplePicId),
                    THUMBNAIL_SIZE, THUMBNAIL_SIZE, false)

            // The shared thumbnail list is cleared first, so a repeated call does not add
            // duplicates.
            ThumbnailsManager.clearThumbs()
            for (wr in FilterPicHelper.allFilter) {
                // allFilter holds references that may already be cleared; any such filter is
                // skipped and gets no thumbnail.
                val item = wr.get() ?: continue

                val thumbnailItem = ThumbnailItem()
                thumbnailItem.filterName = item.filterName
                thumbnailItem.image = bitmap
                thumbnailItem.filter = item.filter
                ThumbnailsManager.addThumb(thumbnailItem)
            }

            val thumbs = ThumbnailsManager.processThumbs(application)
            // The activity is passed as the ThumbnailCallback, so taps on the strip arrive in
            // onThumbnailClick.
            val adapter = ThumbnailsAdapter(thumbs, this@PicFilterActivity, context)
            findViewById<RecyclerView>(R.id.recyclerView_fliter).adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * The filter name is set on the current page's bean, using "" when the item has no name, and
     * setFilterMedia is then called to re-apply it. Nothing happens while there is no current
     * holder.
     */
    override fun onThumbnailClick(item: com.lorrero.feed.ui.post.filter.util.ThumbnailItem?) {
        item ?: return

        val mediaBean = adapter?.currentHolder?.filterMediaBean
        if (mediaBean != null) {
            mediaBean.filterName = item.filterName ?: ""
            adapter?.currentHolder?.setFilterMedia(mediaBean)
        }
    }


    /**
     * These codes tell onActivityResult which picker returned.
     */
    companion object {
        const val SELECT_PRODUCT_REQUEST_CODE = 1000
        const val SELECT_TAG_REQUST_CODE = 999
    }

}

/*
 * Screen for composing a sport event. An EditSportEventHeadView holds the event fields above the
 * multi-content editor inherited from PostMultiContrentFeedFragment. lazyLoad builds the header,
 * the bottom bar, PostFeedPresenter and a first empty text item; until it runs, postSportEvent
 * does nothing because the header is null. Posting validates the form, builds a PostSportEventBean
 * and uploads the cover. CoverUploadObserver then sends the bean through postFeedPresenter, and
 * success finishes the activity.
 */
package com.lorrero.sportevent.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.callback.PostFeedCallback
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.feed.post.ImageUploadResult
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.ui.post.PostMultiContrentFeedFragment
import com.lorrero.picture.lib.help.PictureSelectorHelp
import com.lorrero.sportevent.R
import com.lorrero.sportevent.bean.PostSportEventBean
import com.lorrero.sportevent.widgets.EditSportEventHeadView
import observer.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.keven.ripple.ripple.RippleCreator

/**
 * 发布活动
 */
class PostSportEventFragment: PostMultiContrentFeedFragment(), OnSlowClickListener {
    private var editSportEventHeadView: EditSportEventHeadView? = null
    /**
     * Holds the pending cover upload so onDestroyView can dispose it.
     */
    private var uploadCoverSimpleObserver: ResultObserver<ImageUploadResult>? = null
    /**
     * Public because CoverUploadObserver posts through it. It is null until lazyLoad runs.
     */
    var postFeedPresenter: PostFeedPresenter? = null
    /**
     * Set in lazyLoad and copied into every PostSportEventBean built afterwards.
     */
    var uuid:Long = 0

    /**
     * Checks the fields in a fixed order and toasts only the first failure: cover, category, the
     * full location set, start, end, end after start, then title. A null header or message fails
     * without any toast.
     */
    private fun checkPostIsLegal():Boolean {
        val sportMsg = editSportEventHeadView?.getSportMsg()
        if (sportMsg == null) {
            return false
        }
        if (null == sportMsg.coverFile) {
            ToastUtils.showShort("请设置活动封面")
            return false
        }
        if (null == sportMsg.categoryId) {
            ToastUtils.showShort("请设置活动类型")
            return false
        }
        if (sportMsg.latitude == null ||
             sportMsg.longitude == null ||
             sportMsg.province.isNullOrEmpty() ||
             sportMsg.city.isNullOrEmpty() ||
             sportMsg.address.isNullOrEmpty()
        ) {
            ToastUtils.showShort("请设置活动地址")
            return false
        }
        if (sportMsg.start_time == null) {
            ToastUtils.showShort("请设置活动开始时间")
            return false
        }
        if (sportMsg.end_time == null) {
            ToastUtils.showShort("请设置活动结束时间")
            return false
        }
        // Uses <= so equal start and end times are rejected as well.
        if (sportMsg.end_time!! <= sportMsg.start_time!!) {
            ToastUtils.showShort("活动开始时间需早于活动结束时间")
            return false
        }
        // Accepts titles of 6 through 30 characters. A 5-character title fails on <6 and a
        // 31-character title fails on >=31.
        if (sportMsg.title.isNullOrEmpty() ||
                (sportMsg.title!!.length <6 || sportMsg.title!!.length >=31)) {
            ToastUtils.showShort(R.string.input_sport_event_title_hint)
            return false
        }
        return true
    }

    /**
     * Copies the editor content by serializing it to JSON and parsing it back as
     * ArticleContentBean items. It then sets the uuid, the title (empty if null) and an EventBean
     * filled from sportMsg. The cover thumbnail is left unset; CoverUploadObserver adds it after
     * upload.
     */
    private fun createPostSportBean(sportMsg: EditSportEventHeadView.SportMsgBean): PostSportEventBean {
        val postSportEventBean = PostSportEventBean()
        val postContentList = getAllPostEditMultiContent()
        val postContentListString = JsonUtil.instance2JsonStr(postContentList)
        val contentList =
            JsonUtil.jsonStr2InstanceList(
                postContentListString,
                ArticleContentBean::class.java
            )
        postSportEventBean.uuid= uuid
        postSportEventBean.title = sportMsg.title ?: ""
        postSportEventBean.setContentList(contentList)
        val eventBean = PostSportEventBean.EventBean()
        eventBean.fillSportMsgBean(sportMsg)
        postSportEventBean.setSportEventMsg(eventBean)
        return postSportEventBean
    }

    /**
     * Adds a bottom bar with add-text and add-image buttons, pins it to the bottom of the edit
     * container and gives both buttons ripple feedback. It then raises the post coordinator
     * layout's bottom margin so the bar does not cover the content.
     */
    fun initBottomView(){
        val bottomBarContainer =
            findViewById(R.id.relativelayout_edit_container) as RelativeLayout
        val inflater=layoutInflater
        // The view is inflated against the container but not attached. That gives it
        // RelativeLayout params, which the cast below relies on.
        val buttomBarView =inflater.inflate(R.layout.post_sport_event_bottom_view_layout,bottomBarContainer,false)
        bottomBarContainer.addView(buttomBarView)
        val buttomParams = buttomBarView.layoutParams as RelativeLayout.LayoutParams
        buttomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        buttomBarView.layoutParams =buttomParams
        buttomBarView.findViewById<ImageView>(R.id.add_text_item).setOnClickListener(this)
        buttomBarView.findViewById<ImageView>(R.id.add_image_item).setOnClickListener(this)
        //设置按压效果
        val normalColor= R.color.color_10FFFFFF
        val pressedColor=R.color.color_4D000000
        val selectedColor=R.color.black_item_select
        val rippleAddImageItem = RippleCreator.Builder(context!!)
            .normalColor(normalColor)
            .pressedColor(pressedColor)
            .selectedColor(selectedColor)
            .build()
        rippleAddImageItem.into(buttomBarView.findViewById<ImageView>(R.id.add_image_item))
        //设置按压效果
        val rippleAddVideoItem = RippleCreator.Builder(context!!)
            .normalColor(normalColor)
            .pressedColor(pressedColor)
            .selectedColor(selectedColor)
            .build()
        rippleAddVideoItem.into(buttomBarView.findViewById<ImageView>(R.id.add_text_item))
        val coordinatorLayout =findViewById(R.id.coordinatorlayout_post_contaier) as CoordinatorLayout
        var coordinatorLayoutParams = coordinatorLayout.layoutParams as RelativeLayout.LayoutParams
        // Reserves 60dp (50 + 10), converted to pixels.
        coordinatorLayoutParams.bottomMargin =
            DensityUtils.dp2px(50f + 10f).toInt()
        coordinatorLayout.layoutParams = coordinatorLayoutParams
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Each lazyLoad run takes a new uuid from the current time.
        uuid = System.currentTimeMillis()
        val scrollHeadLayout =
            findViewById(R.id.relativelayout_scroll_head) as RelativeLayout
        val headView = EditSportEventHeadView(context!!)
        editSportEventHeadView = headView
        scrollHeadLayout.addView(headView)
        // Non-null only because addView assigned the container's default params.
        val layoutParams = headView.layoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        headView.layoutParams = layoutParams
        initBottomView()
        val postFeedCallback: PostFeedCallback = object : PostFeedCallback() {
            override fun onPostFeedFail(e: Throwable) {
                super.onPostFeedFail(e)
                ToastUtils.showShort(R.string.post_feed_fail)
            }

            override fun onPostFeedSuccess(feedId: Int) {
                super.onPostFeedSuccess(feedId)
                // The activity is finished first and the success toast is shown afterwards.
                activity?.finish()
                ToastUtils.showShort(R.string.post_feed_suc)
            }
        }
        postFeedPresenter = PostFeedPresenter(postFeedCallback)
        // The editor starts with one empty text item.
        addTextContentItem("")
    }

    /**
     * Only a RESULT_OK reply to REQUEST_COVER_CODE is handled. The cropped file becomes the
     * header's cover, which checkPostIsLegal requires.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EditSportEventHeadView.REQUEST_COVER_CODE) {
                val pictureSelectorHelp= PictureSelectorHelp()
                val singleCutPicFile = pictureSelectorHelp.getSingleCutPicFile(909,data)
                editSportEventHeadView?.setCoverFile(singleCutPicFile)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing keeps a late upload result from reaching CoverUploadObserver, which would
        // otherwise post through this fragment after its view is gone.
        uploadCoverSimpleObserver?.dispose()
        uploadCoverSimpleObserver = null
    }

    /**
     * Bottom-bar clicks arrive through OnSlowClickListener. Add-text appends an empty text item
     * and add-image calls gotoSelectImageList.
     */
    override fun onSlowClick(v: View?) {
       val id=v?.id
        if (id == R.id.add_text_item) {
            addTextContentItem("")
        } else if (id == R.id.add_image_item) {
            gotoSelectImageList()
        }
    }

    /**
     * Called from the activity's post button. The && chain stops at the first false, so after one
     * check fails the later checks and their toasts are skipped. The order is the shared PostUtils
     * check, this form's fields, then the inherited text, image and upload checks. If all pass, it
     * shows progress, builds the bean and starts the cover upload. The post itself happens in
     * CoverUploadObserver once the upload emits.
     */
    fun postSportEvent(){
        val sportMssg =editSportEventHeadView?.getSportMsg()
        if (sportMssg != null &&
            PostUtils.checkPostSportEventIsLegal() &&
            checkPostIsLegal() &&
            checkContentTextIslegal() &&
            checkImageContentExist() &&
            checkAllPicUploadIsFinish()
        ) {
            showProgress(getString(R.string.posting_tips))
            val  bean=createPostSportBean(sportMssg)
            val uploadUtils= LorreroUploadUtil()
            // checkPostIsLegal, earlier in the same condition, rejects a missing cover before
            // coverFile!! is reached.
            uploadCoverSimpleObserver = uploadUtils
                .getSportEventCoverImageObservable(sportMssg.coverFile!!.absolutePath,null)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(CoverUploadObserver(bean,this))
        }
    }
}

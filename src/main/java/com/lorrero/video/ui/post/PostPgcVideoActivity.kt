/*
 * Edits a saved video post draft loaded by id, then either saves it back as a draft or submits it
 * for posting. onCreate loads the SaveFeedEntity, fills the title, content, category and tag views
 * from it, and wires the click handlers; the first media bean supplies the video and its cover.
 * Edits to the text and tag views live only in those views until collectPostMsg runs, so every
 * save path copies them into mSaveFeedParam before PostFeedHelper persists it. Dialogs and helper
 * listeners write category, cover, channel and tribe choices straight into that same shared
 * entity.
 */
package com.lorrero.video.ui.post

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.db.bean.SavePostMediaBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.ui.post.SelectTagActivity
import com.lorrero.feed.ui.post.SelectTribeOrChannelTagViewContainer
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.feed.widget.postFeed.AddPostTagView
import com.lorrero.picture.lib.PictureSelector
import com.lorrero.video.R
import com.lorrero.videocompress.utils.ExtractVideoInfoUtil
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import app.event.PostEvent
import observer.ResultObserver

@Route("post_pgc_video")
class PostPgcVideoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Draft id read from the route's "post_feed_save_id" parameter; it stays 0 until
     * Router.injectParams runs in onCreate.
     */
    @InjectParam(key = "post_feed_save_id")
    var saveId: Long=0
    /**
     * Set in onCreate before any view is wired; CoverDismissListener, TagSelectionListener and the
     * category dialog listener mutate it directly, so it holds every choice made outside the text
     * fields.
     */
    lateinit var mSaveFeedParam: SaveFeedEntity
    var selectTribeOrChannelTagViewContainer: SelectTribeOrChannelTagViewContainer?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_pgc_video)
        // Must run before the DAO lookup below, otherwise saveId is still 0 when the draft is
        // loaded.
        Router.injectParams(this)
        setTopBarTitle(getString(R.string.post_pgc_video_title))

        // A missing draft closes the screen, and the early return skips all view setup that
        // depends on mSaveFeedParam.
        mSaveFeedParam=SavePostFeedDao().getSaveFeedParam(saveId)?:run {
            finish()
            return
        }
        val savePostMediaBeanList=mSaveFeedParam.savePostMediaBeanList
        // The filtered media is only tested for null: an empty media list or a null result closes
        // the screen, which guarantees index 0 exists for every later read of
        // savePostMediaBeanList[0].
        val localMedia= if (savePostMediaBeanList.isNullOrEmpty()){
            null
        }else{
            FilterPicHelper.FilterMediaBean(savePostMediaBeanList[0].videoCoverPath)
                .apply {
                    fillInSaveMediaBean(savePostMediaBeanList[0])
                }.mLocalMedia
        }
        if (localMedia==null){
            finish()
            return
        }
        findViewById<EditText>(R.id.edittext_post_pgc_video_content).apply {
            setText(SpannableStringBuilder(mSaveFeedParam.post_feed_content))
        }
        findViewById<EditText>(R.id.edittext_post_pgc_video_title).apply {
            setText(SpannableStringBuilder(mSaveFeedParam.post_title))
        }
        findViewById<TextView>(R.id.textview_pgc_video_category).apply {
            setText(mSaveFeedParam.pgc_video_category?.name?:getString(R.string.must_chose_tips))
        }
        // The preset tag name goes first, followed by the saved extra tags, so the tag view shows
        // them in that order.
        val showTags= arrayListOf<String>()
        showTags.add(mSaveFeedParam.pres_tag_name)
        showTags.addAll(mSaveFeedParam.select_tag_list)
        findViewById<AddPostTagView>(R.id.addposttagview_in_post_pgc_video).addTagList(showTags)

        // Channel and tribe choices made in this container reach mSaveFeedParam through
        // TagSelectionListener, not through collectPostMsg.
        selectTribeOrChannelTagViewContainer = SelectTribeOrChannelTagViewContainer(
            findViewById(R.id.linearlayout_select_tribe_container)
        ).also {
            it.listener = TagSelectionListener(mSaveFeedParam)
        }

        initViewClick()
    }

    /**
     * Set only by the save-and-exit dialog choice; it makes savePostPgcVideoMsg close the screen
     * after saving instead of showing the confirmation dialog.
     */
    var isToExit=false
    override fun onTopBarLeftClick() {
        // Three items are offered; the third, cancel, matches neither branch below, so choosing it
        // only dismisses the dialog.
        MaterialDialog.Builder(this)
            .items("退出", "保存并退出", "取消")
            .title("退出后将丢失未保存的内容，\n确定要退出吗？")
            .titleGravity(GravityEnum.CENTER)
            .itemsGravity(GravityEnum.CENTER)
            .itemsCallback(MaterialDialog.ListCallback { dialog, itemView, which, text ->
                dialog.dismiss()
                // Plain exit finishes without saving, so any unsaved edits are dropped.
                if (text == "退出") {
                    finish()
                } else if (text == "保存并退出") {
                    isToExit = true
                    showProgress("")
                    savePostPgcVideoMsg()
                }
            }).build().show()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.textview_post_pgc_video->{
                // Checks run left to right and stop at the first failure, so only that check's
                // message appears; tags are validated from the view because collectPostMsg has not
                // run yet.
                if (PostUtils.checkPostPgcViedoIsLegal()&&checkTagsIsLegal()&&checkIsTitleLegal()&&checkIsChoseCategory()){
                    collectPostMsg()
                    // Marks the draft as confirmed for posting rather than as a plain save, before
                    // it is persisted.
                    mSaveFeedParam.postStatu=SaveFeedEntity.PostStatuType.COMFIRM_TO_POST.tag
                    showProgress("")
                    PostFeedHelper()
                        .toSaveFeedParam(mSaveFeedParam, this)
                        .subscribeWith(object : ResultObserver<Long>() {
                            // On success the draft list channel is told to refresh, then the app
                            // routes to main and this screen closes.
                            override fun onNext(t: Long) {
                                LiveDataBus.getInstance().getTypedChannel(
                                    "updata_article_draft_list",
                                    PostEvent::class.java
                                )
                                    .postValue(PostEvent(true))
                                LorreroRouter().build("main").go(this@PostPgcVideoActivity)
                                this@PostPgcVideoActivity.finish()
                            }
                        })
                }
            }
            R.id.textview_save_pgc_video->{
                collectPostMsg()
                savePostPgcVideoMsg()
            }
            R.id.textview_add_tag_btn->{
                selectTag()
            }
            R.id.relativelayout_chose_category_container->{
                val categoryListFragment=PgcVideoCategoryListFragment()
                // Runs on every dismissal; a null choseCategory clears the stored category and the
                // label falls back to the must-choose hint.
                categoryListFragment.dismissListener=DialogInterface.OnDismissListener {
                    mSaveFeedParam.pgc_video_category=categoryListFragment.choseCategory
                    findViewById<TextView>(R.id.textview_pgc_video_category).apply {
                        setText(mSaveFeedParam.pgc_video_category?.name?:getString(R.string.must_chose_tips))
                    }
                }
                categoryListFragment.show(supportFragmentManager,"")
            }
            R.id.simpledraweeview_video_cover->{
                // Opens the first media file's video in the picture selector's preview; no result
                // is handled here.
                PictureSelector.create(this)
                    .externalPictureVideo(mSaveFeedParam.savePostMediaBeanList[0].path)
            }
            R.id.textview_set_cover->{
                val videoPath=mSaveFeedParam.savePostMediaBeanList[0].path
                // The cover editor gets the video path and a range from 0 to the full video
                // length; the chosen frame comes back through CoverDismissListener when the
                // fragment is dismissed.
                val editVideoCoverFragment=EditVideoCoverFragment.createEditVideoFragment(
                    videoPath, 0L,
                    ExtractVideoInfoUtil(videoPath).videoLength.toLong(), 1.7777778f)
                editVideoCoverFragment.mDismissListener=CoverDismissListener(editVideoCoverFragment,this)
                editVideoCoverFragment.show(supportFragmentManager,"")
            }
        }
    }

    fun checkIsTitleLegal():Boolean{
        // An empty title also fails the length test; lengths 8 through 40 pass, so 7 characters
        // fail, 8 pass and 41 fail.
        if (findViewById<EditText>(R.id.edittext_post_pgc_video_title).text.toString().let { it.isEmpty()||it.length>40||it.length<8 }){
            ToastUtils.showLong("请输入8-40个字标题")
            return false
        }
        return true
    }

    fun checkTagsIsLegal():Boolean{
        return PostUtils.checkTagIsLegal(findViewById<AddPostTagView>(R.id.addposttagview_in_post_pgc_video).getTags())
    }

    fun checkIsChoseCategory():Boolean{
        // Only the presence of a category is checked; it is set by the category dialog's dismiss
        // listener.
        if (mSaveFeedParam.pgc_video_category!=null){
            return true
        }
        ToastUtils.showLong("请选择视频分类")
        return false
    }

    private fun initViewClick(){
        findViewById<RoundTextView>(R.id.textview_post_pgc_video).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.textview_save_pgc_video).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.textview_add_tag_btn).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.relativelayout_chose_category_container).setOnClickListener(this)
        findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_video_cover).apply {
            ViewTintUtil.setViewtint(this)
            setOnClickListener(this@PostPgcVideoActivity)
        }
        findViewById<RoundTextView>(R.id.textview_set_cover).apply {
            setOnClickListener(this@PostPgcVideoActivity)
        }

        // Index 0 exists because onCreate finished the screen when the media list was empty.
        showVideoCover(mSaveFeedParam.savePostMediaBeanList[0])
    }

    /**
     * Collects the view contents itself, so the exit dialog can call it without a prior
     * collectPostMsg, then marks the draft as a plain save.
     */
    fun savePostPgcVideoMsg() {
        collectPostMsg()
        mSaveFeedParam.postStatu=SaveFeedEntity.PostStatuType.SAVE_STATU.tag
        PostFeedHelper()
            .toSaveFeedParam(mSaveFeedParam, this)
            .subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(t: Long) {
                    LiveDataBus.getInstance().getTypedChannel(
                        "updata_article_draft_list",
                        PostEvent::class.java
                    )
                        .postValue(
                            PostEvent(
                                true
                            )
                        )
                    // The 1000 ms delay is posted on the save button's view, so the toast and
                    // finish happen about a second after the save result arrives.
                    if (isToExit) {
                        findViewById<RoundTextView>(R.id.textview_save_pgc_video).postDelayed({
                            ToastUtils.showLong(R.string.already_save_to_draft)
                            finish()
                        },1000)
                    } else {
                        // When staying on the screen, a one-button dialog confirms the save and
                        // cannot be dismissed by touching outside it.
                        MaterialDialog.Builder(this@PostPgcVideoActivity)
                            .items(getString(com.lorrero.feed.R.string.ok))
                            .canceledOnTouchOutside(false)
                            .title(getString(R.string.already_save_to_draft))
                            .titleGravity(GravityEnum.CENTER)
                            .itemsGravity(GravityEnum.CENTER)
                            .itemsCallback(MaterialDialog.ListCallback { dialog, itemView, which, text -> dialog.dismiss() })
                            .build().show()
                    }
                }
            })
    }

    private fun selectTag(){
        var intent = Intent(this, SelectTagActivity::class.java)
        // Channel name and id are null when no channel bean is set; the chosen tag comes back to
        // onActivityResult under SELECT_TAG_REQUST_CODE.
        intent.putExtra("select_channel_name", mSaveFeedParam.getChannelBean()?.name)
        intent.putExtra("select_channel_id", mSaveFeedParam.getChannelBean()?.id)
        startActivityForResult(intent, SELECT_TAG_REQUST_CODE)
    }

    /**
     * Copies content, title and the tag view's current tags into the draft; select_tag_list is
     * replaced by whatever the view shows.
     */
    private fun collectPostMsg(){
        mSaveFeedParam.post_feed_content=findViewById<EditText>(R.id.edittext_post_pgc_video_content).text.toString()
        mSaveFeedParam.post_title=findViewById<EditText>(R.id.edittext_post_pgc_video_title).text.toString()
        mSaveFeedParam.select_tag_list=findViewById<AddPostTagView>(R.id.addposttagview_in_post_pgc_video).getTags()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==Activity.RESULT_OK&&requestCode== SELECT_TAG_REQUST_CODE){
            val selectTagName=data?.getStringExtra("tagname")
            // Empty names and tags already in the view are ignored, so picking the same tag twice
            // adds no duplicate.
            if (!selectTagName.isNullOrEmpty()&&!findViewById<AddPostTagView>(R.id.addposttagview_in_post_pgc_video).getTags().contains(selectTagName)){
                findViewById<AddPostTagView>(R.id.addposttagview_in_post_pgc_video).addTag(selectTagName)
            }
        }
    }

    // Sizes the cover container to a fixed height, keeping the cover image's aspect ratio.
    fun showVideoCover(savePostMediaBean: SavePostMediaBean) {
        // Fixed display height in dp, converted to pixels below.
        var scaleSpan = 112
        var imageInfo = ImageUtilsV2.getImageInfo(savePostMediaBean.videoCoverPath)
        var layoutHeight = DensityUtils.dp2px(scaleSpan.toFloat()).toInt()
        // Width follows the image's aspect ratio using integer division: a 1920x1080 cover at a
        // 336 px height gives 1920*336/1080 = 597 px.
        var layoutWidth = imageInfo.width * layoutHeight / imageInfo.height

        // The container and the image view both receive the same computed size, so the image fills
        // its frame exactly.
        var params = findViewById<FrameLayout>(R.id.framelayout_video_cover_container).layoutParams
        params.width = layoutWidth
        params.height = layoutHeight
        findViewById<FrameLayout>(R.id.framelayout_video_cover_container).layoutParams = params
        findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_video_cover).setImageWithSize(
            savePostMediaBean.videoCoverPath,
            layoutWidth,
            layoutHeight
        )
    }

    companion object{
        /**
         * Request code matched in onActivityResult to pick out the tag-selection result.
         */
        private const val SELECT_TAG_REQUST_CODE=10096
    }
}

/*
 * Picks one video for a saved post draft and passes it on to a trim screen. onCreate reads the
 * draft id from the route, then loads the draft from the local DAO, and closes the screen if no
 * draft is found. When the picker fragment reports a selection, the first item is checked to be a
 * video. If so, the draft is marked as the PGC video type, its media list is replaced with that
 * single video, and it is handed to PostFeedHelper. The screen also closes itself whenever a
 * PostEvent is posted on the draft-list key.
 */
package com.lorrero.video.ui.post

import android.os.Bundle
import android.text.Html
import android.widget.TextView

import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.AppUtils
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.picture.lib.PictureSelectorActivityV2
import com.lorrero.picture.lib.PictureSelectorFragment
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.video.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

import java.util.Arrays

import app.event.PostEvent

/**
 * 视频发帖：选视频
 */
@Route("chose_post_pgc_video")
class PostPgcVideoChoseVideoActivity : PictureSelectorActivityV2<PostPgcVideoChoseVideoFragment>() {

    /**
     * The base activity hosts this fragment class, which is the picker below that forwards
     * selections to onResult.
     */
    override val pictureSelectorFragmentClass: Class<*>
        get() = PostPgcVideoChoseVideoFragment::class.java

    /**
     * Holds 0 until Router.injectParams fills it in onCreate.
     */
    @InjectParam(key = "post_feed_save_id")
    var feed_save_id: Long = 0

    override val layoutId: Int
        get() = R.layout.activity_post_pgc_video_chose_video

    /**
     * Set only after the draft lookup succeeds, so gotoTrimVideoActivity relies on onCreate having
     * returned normally.
     */
    lateinit var mSaveEntity: SaveFeedEntity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the DAO lookup, or the lookup would use id 0.
        Router.injectParams(this)
        setStatusBarColor(R.color.color_FFFFFF)
        var savedFeedEntity: SaveFeedEntity? = SavePostFeedDao().getSaveFeedParam(feed_save_id)
        // If no draft exists for this id, the screen finishes and returns early, so mSaveEntity
        // stays unset and neither the views nor the observer are set up.
        if (savedFeedEntity == null) {
            finish()
            return
        }
        mSaveEntity = savedFeedEntity
        initView()
        initLiveDate()
    }

    private fun initLiveDate() {

        // Any PostEvent on this key closes the screen, whatever it carries. The observer is tied
        // to the lifecycle owner found from this activity.
        LiveDataBus.observeOwner(AppUtils.findContextLifeOwner(this), "updata_article_draft_list", PostEvent::class.java, object : BaseLiveObserver<PostEvent>() {
            override fun onEventReceived(t: PostEvent) {
                closeActivity()
            }
        })

    }

    private fun initView() {
        findViewById<TextView>(R.id.textview_post_pgc_video_in_web_tips).setText(
                Html.fromHtml("<font color='#666666'>浏览器内输入网址 </font>" +
                        "<font color='#4A90E2'>http://editor.videoapp.example/vlog</font><font color='#666666'> 可上传超过 10 分钟的视频。点击进行扫码登录</font>"));
        // Tapping the tip text opens the "scan_qcode" route.
        findViewById<TextView>(R.id.textview_post_pgc_video_in_web_tips).setOnClickListener {
            LorreroRouter()
                    .build("scan_qcode")
                    .go(this)
        }
    }

    override fun onResult(resultMedias: List<LocalMedia>?) {
        dismissCompressDialog()
        // Only the first selected item counts. A null or empty list, or a first item that is not a
        // video, does nothing beyond hiding the compress dialog.
        if (!resultMedias.isNullOrEmpty()) {
            val firstLocalMedia = resultMedias.first()
            if (firstLocalMedia.mimeType == PictureMimeType.ofVideo()) {
                gotoTrimVideoActivity(firstLocalMedia)
                return
            }
        }
    }

    private fun gotoTrimVideoActivity(firstLocalMedia: LocalMedia) {
        // Overwrites the draft's earlier post type.
        mSaveEntity.postFeedType = FeedType.PGC_VIDEO_TYPE.getTag()
        val convert2SaveMediaBean = FilterPicHelper.FilterMediaBean(firstLocalMedia).convert2SaveMediaBean(mSaveEntity.saveid)
        // Replaces any existing media with a one-item list, built with this draft's saveid.
        mSaveEntity.savePostMediaBeanList = Arrays.asList(convert2SaveMediaBean)
        // The limits evaluate to 30000 and 600000 and are passed unchanged to the trim page.
        PostFeedHelper().goToTrimVideoPage(mSaveEntity, 30 * 1000L, 10 * 60 * 1000L, this)
    }
}

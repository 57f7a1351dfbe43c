/*
 * Bottom sheet that shows a saved magazine cover and lets the user share or post it. The caller
 * must call setPostFilterMediaBean before the view is created, because onViewCreated reads the
 * cover path from it and closes the sheet when that path is null or empty. One click listener
 * serves all five buttons. Each share builds a picture share from the same path, and posting turns
 * the media into a new draft that goes to PostFeedHelper.
 */
package com.lorrero.feed.ui.post.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.picture.lib.config.PictureMimeType
import java.io.File

/**
 * Shown once a magazine cover is saved: the cover, shared as a picture to WeChat, Moments or
 * Weibo, or posted as a photo post.
 */
class ShareMagazineCoverDialog : BaseBottomSheetDialogFragment() {

    /**
     * This is held only in memory and not saved in the arguments, so a sheet the system recreates
     * has no bean and closes itself in onViewCreated.
     */
    private var postFilterMediaBean: FilterPicHelper.FilterMediaBean? = null

    fun setPostFilterMediaBean(filterMediaBean: FilterPicHelper.FilterMediaBean) {
        postFilterMediaBean = filterMediaBean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_share_magazine_cover_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val coverPath = postFilterMediaBean?.mLocalMedia?.path
        if (coverPath.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        view.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_magazine_cover_share)
            .setImageFileWithSize(File(coverPath), 720, 960)
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.linearlayout_share_to_wc -> ShareTool.sharePic(coverPath).build(activity).onWechatFriendClkick()
                R.id.linearlayout_share_to_moment -> ShareTool.sharePic(coverPath).build(activity).onWechatMoment()
                R.id.linearlayout_share_to_weibo -> ShareTool.sharePic(coverPath).build(activity).onSinaWeiboClick()
                R.id.textview_post_magazine_cover -> {
                    // The sheet closes after posting. A share leaves it open, so the user can
                    // still share to another target.
                    postCover()
                    dismissAllowingStateLoss()
                }
                R.id.image_close_share -> dismissAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.linearlayout_share_to_wc).setOnClickListener(listener)
        view.findViewById<View>(R.id.linearlayout_share_to_moment).setOnClickListener(listener)
        view.findViewById<View>(R.id.linearlayout_share_to_weibo).setOnClickListener(listener)
        view.findViewById<View>(R.id.textview_post_magazine_cover).setOnClickListener(listener)
        view.findViewById<View>(R.id.image_close_share).setOnClickListener(listener)
    }

    /**
     * Starts a photo post of the cover.
     */
    private fun postCover() {
        val mediaBean = postFilterMediaBean ?: return
        val saveFeedEntity = SaveFeedEntity()
        saveFeedEntity.saveid = 0L
        // The image media type makes the draft a photo post, and the cover is its single media
        // item.
        saveFeedEntity.add_media_type = PictureMimeType.ofImage()
        saveFeedEntity.savePostMediaBeanList = mutableListOf(mediaBean.convert2SaveMediaBean(0L))
        PostFeedHelper().goToPostFeed(saveFeedEntity, activity)
    }

    override fun getFragmentHeight(): Int {
        // Wrap content makes the sheet as tall as its layout instead of a fixed height.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

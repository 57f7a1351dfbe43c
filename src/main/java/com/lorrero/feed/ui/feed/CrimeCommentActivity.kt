/*
 * Shows a report screen for one comment. onCreate reads the comment from the "comment_info" extra
 * and closes the screen if it cannot be parsed. Otherwise it fills the inherited content text and
 * collapses the cover, then builds a presenter whose onFinish callback thanks the user and closes
 * the screen. postFeedBack, reached through the CrimeActivity base, sends the comment id, chosen
 * reason and description through that presenter.
 */
package com.lorrero.feed.ui.feed

import android.os.Bundle
import app.callback.CommentCallback
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.ui.crime.CrimeActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedMultiCommentPresenter
import com.chenenyu.router.annotation.Route

/**
 * Describe:投诉评论界面
 */
@Route("crime_comment")
class CrimeCommentActivity : CrimeActivity() {
    var comment: CommentBean? = null

    var mFeedMultiCommentPresenter: FeedMultiCommentPresenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBarTitle(getString(R.string.crime_comment))
        // A null result here ends the activity before the presenter exists. postFeedBack then hits
        // a null presenter, and its safe call skips evaluating comment!!.
        comment = JsonUtil.jsonStr2Instance(intent.getStringExtra("comment_info"), CommentBean::class.java)

        if (comment == null) {
            finish()
            return
        }
        textViewContent?.text = "投诉评论：${comment?.message}"

        // Width 0 keeps the cover view in the layout but lets it take no horizontal space.
        var layoutParams = simpleDraweeViewCover?.layoutParams
        layoutParams?.width = 0
        simpleDraweeViewCover?.layoutParams = layoutParams

        mFeedMultiCommentPresenter = FeedMultiCommentPresenter(object : CommentCallback() {
            override fun onStart() {
                super.onStart()
                dismissMiddleView()
                ToastUtils.showLong(R.string.feed_back_fail_try_again)
            }

            // On finish the loading view is dismissed, a thanks toast is shown and the screen
            // closes.
            override fun onFinish() {
                super.onFinish()
                dismissMiddleView()
                ToastUtils.showLong(R.string.thx_for_feed_back)
                finish()
            }
        })
    }

    override fun postFeedBack() {
        super.postFeedBack()
        // getReasonId() must be non-null by this point, or the !! throws.
        mFeedMultiCommentPresenter?.reportComment(comment!!.id, getReasonId()!!, getDescritionContent())
    }

}

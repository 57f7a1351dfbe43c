/*
 * Shows a dialog, as wide as the screen minus twice base_padding, where the user writes a comment
 * after voting on a feed. setFeed must be called first. Submitting then dismisses this dialog and
 * shows a MiddleViewDialog loading view. It builds the comment from the voted option's name and
 * the typed text, and posts it through FeedMultiCommentPresenter, whose callback removes the
 * loading view. Mentions are tracked by FunctionEditTextUtil and sent as user ids, and destroying
 * a LifecycleOwner context closes both dialogs.
 */
package com.lorrero.feed.widget.feedDetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callback.CommentCallback
import app.context.AppContextHolder
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.comment.CommentFactory
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.FunctionEditTextUtil
import com.lorrero.base.widget.CustomDialog
import com.lorrero.base.widget.MiddleViewDialog
import com.lorrero.feed.R
import com.lorrero.feed.presenter.FeedMultiCommentPresenter
import com.lorrero.picture.lib.tools.ScreenUtils
import com.keven.ripple.ripple.RippleCreator

/**
 * 投票后填写评论的弹窗，提交时按默认投票评论格式发表评论。
 */
class VoteCommentDialog(context: Context) :
    CustomDialog(
        context,
        (ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.base_padding) * 2).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        R.layout.dialog_comment_after_vote_layout,
        R.style.Theme_dialog
    ), View.OnClickListener {

    /**
     * Null until setFeed is called; while null, the submit button does nothing and the dialog
     * stays open.
     */
    private var feed: FeedBean? = null
    lateinit var mFunctionEditTextUtil: FunctionEditTextUtil

    /**
     * A new instance replaces this on each submit; it is not set back to null after being torn
     * down.
     */
    var middleViewDialog: MiddleViewDialog? = null

    init {

        // Both ripples use the application context from AppContextHolder; the root gets corner
        // radius 6 and the submit button 24.
        RippleCreator.Builder(
            AppContextHolder.getContext()
        ).setNormalColor(R.color.color_FFFFFF).setRippleColor(R.color.color_4D000000).setPressedColor(R.color.black_item_select).setCornerRadius(
            6
        ).build().applyTo(findViewById<RelativeLayout>(R.id.comment_root_layout))

        RippleCreator.Builder(
            AppContextHolder.getContext()
        ).setNormalColor(R.color.color_4A90E2).setRippleColor(R.color.color_4D000000).setPressedColor(R.color.black_item_select).setCornerRadius(
            24
        ).build().applyTo(findViewById<TextView>(R.id.textview_submit_comment))
        findViewById<ImageView>(R.id.imageview_close_dialog).setOnClickListener(this)
        findViewById<TextView>(R.id.textview_submit_comment).setOnClickListener(this)

        //find_friend
        mFunctionEditTextUtil = FunctionEditTextUtil()
        // The dialog is passed along with the edit text; the friend-added callback is empty, so
        // mentions are only read back at submit through getLegalAddUserIdList.
        mFunctionEditTextUtil.initFuctionEditText(findViewById(R.id.edit_comment_content),
            context,
            this,
            object : FunctionEditTextUtil.OnContactFriAddListener {
                override fun onContactFriAdded(user: User) {

                }

            })

        // For a Context that is not a LifecycleOwner nothing closes the dialogs on destroy, so the
        // caller must dismiss them.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }
    }

    /**
     * dismiss runs first so the override hides the keyboard, then cancel, then the loading dialog
     * is torn down.
     */
    private fun close() {
        dismiss()
        cancel()
        dismissMiddleDialog()
    }

    private fun dismissMiddleDialog() {
        if (middleViewDialog != null) {
            // The safe calls repeat the null check because a mutable property cannot be
            // smart-cast.
            middleViewDialog?.dissmiss()
            middleViewDialog?.destory()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismissal path: the close icon, submit and the lifecycle close.
        AppUtils.hideKeyBoard(findViewById<RelativeLayout>(R.id.comment_root_layout), context)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.textview_submit_comment -> {
                val currentFeed = feed ?: return
                dismiss()
                middleViewDialog = MiddleViewDialog(context)
                middleViewDialog?.showLoadingView()
                val votedName = currentFeed.vote.getVotedName()
                // The template receives the voted option's name and then the raw input; empty
                // input is not rejected and is passed as an empty string.
                val comment = context.resources.getString(
                    R.string.default_vote_comment,
                    votedName,
                    findViewById<EditText>(R.id.edit_comment_content).text.toString()
                )
                val feedComment =
                    CommentFactory().createFeedComment(comment, null, currentFeed)
                // The loading dialog comes down once the comment request has ended either way.
                var feedMultiCommentPresenter = FeedMultiCommentPresenter(object : CommentCallback() {
                    override fun onCommentAdded(commentBean: CommentBean?) {
                        dismissMiddleDialog()
                    }

                    override fun onError(throwable: Throwable?) {
                        dismissMiddleDialog()
                    }
                })
                // The empty string is passed as given; the mention ids collected by the edit-text
                // helper go with the comment.
                feedMultiCommentPresenter.addCommentMention(
                    feedComment,
                    "",
                    mFunctionEditTextUtil.getLegalAddUserIdList()
                )
            }

            R.id.imageview_close_dialog -> dismiss()
        }
    }

    /**
     * Only stores the feed; it has to happen before the user can press submit.
     */
    fun setFeed(feedBean: FeedBean) {
        feed = feedBean
    }
}

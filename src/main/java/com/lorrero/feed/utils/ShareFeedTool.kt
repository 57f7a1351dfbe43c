/*
 * Assembles the extra items of a feed's share dialog and wires their taps to delete, report, pin,
 * feature, collect, remove-from-tribe and re-edit actions. controllFeed adds items according to
 * the feed's permissions, ownership and topic-tag owner, tagging each with an integer code. It
 * then installs one listener whose when branches dispatch on those same codes. Server actions show
 * a progress view on the enclosing BaseActivity and clear it in both success and failure
 * callbacks. shareAndControlFeed picks between the delete-only dialog and ShareTool's share
 * builder before controllFeed runs.
 */
package com.lorrero.feed.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.share.ShareDialogV2
import com.lorrero.base.util.share.ShareTool
import com.lorrero.feed.R
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.feed.presenter.FeedPresenter
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import com.lorrero.feed.ui.post.article.PostArticleInClientActivity
import com.lorrero.feed.ui.post.tuning.PostTuningCaseActivity
import app.callback.CarSerieFeedListener
import app.callback.FavoriteCallback
import com.lorrero.base.rpc.TribeRPCInter
import session.UserSession

class ShareFeedTool {
    companion object{
        /**
         * Adds items to shareBuilder, or to a fresh builder when it is null, and returns that
         * builder. The codes are 1 delete, 2 report, 3 unpin, 4 pin, 5 unfeature, 6 feature, 8/9
         * collect state, 10 remove from tribe and 12 re-edit, and isInDetail gates only code 12.
         */
        @JvmStatic
        fun  controllFeed(shareBuilder: ShareDialogV2.Builder?, feed: FeedBean, context: Context, isInDetail:Boolean = false): ShareDialogV2.Builder {
            var builder = shareBuilder ?: ShareDialogV2.Builder()

            /**
             * 移出部落
             */
            if (feed.canBeManagedInTribe()) {
                // Offered only when canBeManagedInTribe passes; tapping it (code 10) asks for
                // confirmation before calling the tribe RPC.
                builder.addExtraItem(R.drawable.icon_dialog_remove,
                        context.resources.getString(R.string.share_remove_from_tribe), 10)
            }

            /**
             * 收藏
             */
            if(feed.canToggleMark()) {
                // The item mirrors current state: favorites of 1 shows the collected item with
                // code 8, any other value shows collect with code 9, and both codes reach one
                // branch.
                if (feed.favorites == 1) {
                    builder.addExtraItem(R.drawable.ico_collected,
                        context.resources.getString(R.string.feed_collected), 8)
                } else {
                    builder.addExtraItem(R.drawable.ico_collect,
                            context.resources.getString(R.string.feed_collect), 9)
                }
            }

            // Owners get delete (plus re-edit in detail view) and everyone else gets report, so
            // exactly one of codes 1 and 2 is always added.
            if(feed.user.isMe){
                if(feed.reEditable() && isInDetail) {
                    builder.addExtraItem(R.drawable.icon_share_edit,
                            context.resources.getString(R.string.share_edit_again), 12)
                }
                builder.addExtraItem(R.drawable.icon_dialog_delete,
                        context.resources.getString(R.string.share_delete), 1)
            }
            else{
                builder.addExtraItem(R.drawable.icon_dialog_crime,
                    context.resources.getString(R.string.share_crime), 2)
            }

            // Pin and feature items appear only for the owner of the feed's topic tag. For
            // example, an original feed whose tag has id 5 and user_id equal to the session user
            // gets 3 or 4 plus 5 or 6, while a tag id of 0, a null tag or a non-original feed adds
            // none.
            val tag = feed.topicTagObj
            if(feed.isOriginal && tag!=null && tag.id > 0 && tag.user_id == UserSession.getInstance().getUserId()){
                // Each pair toggles: the current isTagSticky or isTagChosen flag picks the item
                // that reverses it.
                if(feed.isTagSticky){
                builder.addExtraItem(R.drawable.ico_feed_unsticky,
                    context.resources.getString(R.string.set_feed_unsticky), 3)
                }else{
                    builder.addExtraItem(R.drawable.ico_feed_sticky,
                        context.resources.getString(R.string.set_feed_sticky), 4)
                }

                if(feed.isTagChosen){
                    builder.addExtraItem(R.drawable.ico_feed_unchoose,
                        context.resources.getString(R.string.set_feed_unchoose), 5)
                }else{
                    builder.addExtraItem(R.drawable.ico_feed_choose,
                        context.resources.getString(R.string.feed_chose), 6)
                }
            }

            // This may be null, and every progress call below uses ?., so the actions still run
            // with no progress view.
            val activity = AppUtils.findContextBaseActivity(context)
            // The share dialog is dismissed before any action, and position is compared against
            // the codes passed to addExtraItem above.
            builder.setOnExtraItemClickListener { dialog, itemView, position ->
                dialog.dismiss()
                when(position){
                    /**
                     * 删除
                     */
                    1 -> {
                        // Deletion waits for the positive button; FeedPresenter gets a null
                        // listener, so no progress view is shown and no result is observed here.
                        MaterialDialog.Builder(context).title(R.string.sure_to_delete_feed).negativeText(R.string.choose_cancel).onNegative { dialog, which ->
                    dialog.dismiss()
                }.positiveText(R.string.share_delete).onPositive { dialog, which ->
                    FeedPresenter(null).deleteFeed(feed)
                    dialog.dismiss()
                }.build().show()

            }
            /**
             * 举报
             */
            2 -> {
                        // Report opens the crime_feed route with the whole feed serialized to JSON
                        // under feed_info.
                        LorreroRouter().build("crime_feed").with("feed_info", JsonUtil.instance2JsonStr(feed)).go(context)
            }
            /**
             * 取消置顶
             */
            3 -> {
                        // Progress is shown before the request here, while codes 4, 5, 6 and 8/9
                        // start the request first; both callbacks clear it either way.
                        activity?.showProgress("")
                        // Each override calls super first to keep the base handling, then clears
                        // the progress view.
                        FeedPresenter(object : CarSerieFeedListener() {
                    override fun setFeedStickyStatuFail(feedId: Int, tagId: Int, state: Int) {
                        super.setFeedStickyStatuFail(feedId, tagId, state)
                                activity?.dismissMiddleView()
                    }

                    override fun setFeedStickyStatuSuc(feedId: Int, tagId: Int, state: Int) {
                        super.setFeedStickyStatuSuc(feedId, tagId, state)
                                activity?.dismissMiddleView()
                            }
                        }).setFeedStickyStatus(feed.id, feed.topicTagObj.id, false)
            }
            /**
             * 置顶
             */
            4 -> {
                        // Same as code 3 but passes true; feed.topicTagObj is read again at tap
                        // time, not taken from the tag checked when the item was added.
                        FeedPresenter(object : CarSerieFeedListener() {
                    override fun setFeedStickyStatuFail(feedId: Int, tagId: Int, state: Int) {
                        super.setFeedStickyStatuFail(feedId, tagId, state)
                                activity?.dismissMiddleView()
                            }

                    override fun setFeedStickyStatuSuc(feedId: Int, tagId: Int, state: Int) {
                        super.setFeedStickyStatuSuc(feedId, tagId, state)
                                activity?.dismissMiddleView()
                    }
                        }).setFeedStickyStatus(feed.id, feed.topicTagObj.id, true)
                        activity?.showProgress("")
            }

            /**
             * 取消精选
             */
            5 -> {
                        // Feature changes take the whole tag object rather than its id; false
                        // removes the feature here and true adds it in code 6.
                        FeedPresenter(object : CarSerieFeedListener() {
                            override fun setFeedChooseStatuFail(feedId: Int) {
                                super.setFeedChooseStatuFail(feedId)
                                activity?.dismissMiddleView()
                            }

                            override fun setFeedChooseStatuSuc(feedId: Int) {
                                super.setFeedChooseStatuSuc(feedId)
                                activity?.dismissMiddleView()
                            }
                        }).setFeedChooseStatus(feed.id, feed.topicTagObj, false)
                        activity?.showProgress("")
                    }
            /**
             * 精选
             */
            6 -> {
                        FeedPresenter(object : CarSerieFeedListener() {
                            override fun setFeedChooseStatuFail(feedId: Int) {
                                super.setFeedChooseStatuFail(feedId)
                                activity?.dismissMiddleView()
                            }

                            override fun setFeedChooseStatuSuc(feedId: Int) {
                                super.setFeedChooseStatuSuc(feedId)
                                activity?.dismissMiddleView()
                            }
                        }).setFeedChooseStatus(feed.id, feed.topicTagObj, true)
                        activity?.showProgress("")
                    }

            /**
             * 收藏
             */
                    8, 9 -> {
                        // Codes 8 and 9 share this branch: toggleCollect receives the feed itself,
                        // and both callbacks only clear progress, ignoring isCollect and feedList.
                        FeedCollectionPresenter(object : FavoriteCallback() {
                            override fun onCollectControlSuc(isCollect: Boolean, feedList: MutableList<FeedBean>) {
                                activity?.dismissMiddleView()
                            }

                            override fun onCollectControlFail(isCollect: Boolean, feedList: MutableList<FeedBean>) {
                                activity?.dismissMiddleView()
                            }
                        }).toggleCollect(feed, null)
                        activity?.showProgress("")
                    }
            /**
             * 移出部落
             */
            10 -> {
                // Progress appears only after the positive button and is cleared in both RPC
                // callbacks; the tribe id comes from feed.tribe.
                MaterialDialog.Builder(context).content("是否确定将帖子移出部落？")
                        .positiveText(R.string.ok)
                        .onPositive { dialog, which ->
                            dialog.dismiss()
                            activity?.showProgress("")
                            UserSession.getTribeRPC().removeFeedFromTribe(feed.id, feed.tribe.id, object : TribeRPCInter.RemoveFeedFromTribeListener{
                                override fun removeFeedFail(feedId: Int, tribeId: Int) {
                                activity?.dismissMiddleView()
                                }

                                override fun removeFeedSuc(feedId: Int, tribeId: Int) {
                                activity?.dismissMiddleView()
                                }

                            })

                        }.negativeText(R.string.cancel)
                        .onNegative { dialog, which ->
                            dialog.dismiss()
                        }
                        .build()
                        .show()
            }


            /**
             * 二次编辑
             */
            12 ->{
                // Tuning cases reopen their composer with a draft filled from the feed, articles
                // and votes go to the article re-edit screen, and any other type does nothing.
                if (feed.type == FeedType.TUNING_CASE_TYPE.tag) {
                    PostTuningCaseActivity.openWithDraft(context, EditDraftBean().also { it.fillFeedBean(feed) }, 0L)
                }
                else if(feed.type == FeedType.ARTICLE_TYPE.tag || feed.type == FeedType.VOTE_TYPE.tag){
                    PostArticleInClientActivity.gotoReEditArticle(feed, true, context)
                }

            }
        }
    }
        // This is the builder passed in when non-null, now carrying the items and the listener.
        return builder
}

        /**
         * Switches off all five share channels and adds a single code 1 item with the same
         * confirm-then-delete flow as controllFeed, without checking ownership.
         */
        @JvmStatic
        fun onlyShowDeleteFeed(feed: FeedBean, baseActivity: BaseActivity): ShareDialogV2.Builder {
            val builder = ShareDialogV2.Builder()
            builder.setWcMomentSharable(false)
            builder.setWcSharable(false)
            builder.setWeiboSharable(false)
            builder.setQqSharable(false)
            builder.setCopyLinkable(false)
            builder.addExtraItem(R.drawable.icon_dialog_delete,
                    baseActivity.resources.getString(R.string.share_delete), 1)
            builder.setOnExtraItemClickListener { dialog, itemView, position ->
                dialog.dismiss()
                when(position) {
                    1-> {
                        MaterialDialog.Builder(baseActivity).title(R.string.sure_to_delete_feed).negativeText(R.string.choose_cancel).onNegative { dialog, which ->
                            dialog.dismiss()
                        }.positiveText(R.string.share_delete).onPositive { dialog, which ->
                            FeedPresenter(null).deleteFeed(feed)
                            dialog.dismiss()
                        }.build().show()
                    }
                }
            }
            return builder
        }

        /**
         * Question feeds return early with the delete-only builder; other feeds start from
         * ShareTool.shareFeed, get the two-line layout and extra-item container id, then
         * controllFeed adds items to that same builder.
         */
        @JvmStatic
        fun shareAndControlFeed(feed: FeedBean, baseActivity: BaseActivity, isInDetail:Boolean = false): ShareDialogV2.Builder {
            if(feed.type == FeedType.QUESTION_TYPE.tag){
                return onlyShowDeleteFeed(feed, baseActivity)
            }
            val builder = ShareTool.shareFeed(feed)
            builder.setShareDialogLayoutId(R.layout.dialog_share_double_line_v2)
            builder.setAddExtraItemContainerId(R.id.linearlayout_extra_item_container)
            return controllFeed(builder, feed, baseActivity, isInDetail)
        }
    }

}

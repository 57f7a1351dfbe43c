/*
 * Lists the feeds of one topic tag in a pull-to-refresh list. lazyLoad reads the tag JSON, the
 * post order and a choice flag from the arguments, then starts the base loading and subscribes to
 * chosen and sticky change events. Pull-down asks for offset 0 and pull-up asks from the current
 * feed count. Results come back through the CarSerieFeedListener, which stamps each feed with the
 * tag, marks as sticky those found in topicFeedList, and then replaces or extends the list. The
 * nested container draws a chosen badge on user items that are flagged chosen.
 */
package com.lorrero.feed.ui.tag

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.JsonUtil
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.BaseFeedFragment
import com.lorrero.feed.ui.feed.list.holder.LinearFeedUserVH
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer

import app.callback.CarSerieFeedListener
import com.lorrero.base.event.FeedChooseChangeEvent
import app.event.StickyFeedEvent

class ChannelTopicTagFeedListFragment : BaseFeedFragment<ChannelTopicTagFeedListFragment.ChoiceFeedAdapterContainer>() {

    /**
     * Sent with every load request; it stays false unless the arguments set it.
     */
    private var isChoiceFeed = false

    var tagBean: TagBean? = null
    var postOrder: String? = null
    /**
     * Feeds whose ids appear here are marked sticky on load. The list is cleared and set to null
     * in onDestroyView, after which sticky marking is skipped.
     */
    var topicFeedList: MutableList<FeedBean>? = mutableListOf()


    override fun getFeedView(): CarSerieFeedListener? {
        return object : CarSerieFeedListener() {
            override fun onLoadTagFeedListByOrderFail(error: Throwable?, errorCode: Int, message: String?) {
                super.onLoadTagFeedListByOrderFail(error, errorCode, message)
                dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                // An empty list shows the retry view; otherwise a toast appears and the feeds
                // already shown stay in place.
                if (mFeedItemAdapterContainer.getFeedCount() == 0) {
                    showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_failed)
                }
            }

            override fun onLoadTagFeedListByOrderSuc(topList: MutableList<FeedBean>?, feedList: MutableList<FeedBean>?,
                                                     offset: Int, message: String?) {
                super.onLoadTagFeedListByOrderSuc(topList, feedList, offset, message)
                dismissMiddleView()
                pullLoadmoreRecyclerview.setPullLoadMoreCompleted()
                // Each loaded feed is compared with every entry of topicFeedList, and the search
                // stops at the first matching id; topList is only passed on to super.
                for (feedBean in feedList ?: ArrayList<FeedBean>()) {
                    feedBean.setTopicTagObj(tagBean)
                    if (topicFeedList != null) {
                        for (topicFeed in topicFeedList!!) {
                            if (topicFeed.id == feedBean.id) {
                                feedBean.setTagSticky(true)
                                break
                            }
                        }
                    }
                }
                // Offset 0 comes from a pull-down refresh, so old feeds are cleared first. An
                // offset of 40 keeps the first 40 feeds and appends after them.
                if (offset == 0) {
                    mFeedItemAdapterContainer.clearFeeds()
                }
                mFeedItemAdapterContainer.appendFeeds(feedList ?: ArrayList<FeedBean>())
            }
        }
    }

    override fun lazyLoad() {
        // If the tag can't be read from the arguments, the method returns before super.lazyLoad,
        // so nothing loads and no event listeners are registered.
        tagBean = JsonUtil.jsonStr2Instance(arguments?.getString(TAG_MSG) ?: "", TagBean::class.java)
        if (tagBean == null) return
        // A missing post order also ends the method early, with the same result.
        postOrder = arguments?.getString(POST_ORDER) ?: return
        isChoiceFeed = arguments?.getBoolean(IS_CHOICE_FEED) ?: false

        super.lazyLoad()

        // Listeners are registered only after every argument has been read successfully.
        initEventListner()
    }

    private fun initEventListner() {
        // Events for other tags are ignored. Only the first feed with a matching id is updated,
        // and that item is then redrawn.
        LiveDataBus.observeOwner(this, "feed_choose_change", FeedChooseChangeEvent::class.java,
            object : BaseLiveObserver<FeedChooseChangeEvent>() {
                override fun onEventReceived(event: FeedChooseChangeEvent) {
                    if (tagBean?.id != event.tagId) return
                    for (feedBean in mFeedItemAdapterContainer?.feedList ?: ArrayList<FeedBean>()) {
                        if (feedBean.id == event.feedId) {
                            feedBean.setTagChosen(event.isChoose)
                            break
                        }
                    }
                    mFeedItemAdapterContainer.refreshFeedItem(event.feedId)
                }
            })

        LiveDataBus.observeOwner(this, "feed_sticky_change", StickyFeedEvent::class.java,
            object : BaseLiveObserver<StickyFeedEvent>() {
                override fun onEventReceived(event: StickyFeedEvent) {
                    if (tagBean?.id != event.tagId) return
                    for (feedBean in mFeedItemAdapterContainer?.feedList ?: ArrayList<FeedBean>()) {
                        if (feedBean.id == event.feedId) {
                            feedBean.setTagSticky(event.isSticky)
                            break
                        }
                    }
                    mFeedItemAdapterContainer.refreshFeedItem(event.feedId)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        topicFeedList?.clear()
        topicFeedList = null
    }

    /**
     * A refresh asks for at least 20 feeds. A count of 35 asks for 35, so what was shown is
     * reloaded, while a count of 10 asks for 20.
     */
    override fun onPullDownRefreshBegin(count: Int) {
        mFeedPresenter.loadTagFeedListByOrder(
            if (count > 20) count else 20,
            0,
            tagBean?.name,
            tagBean!!.id,
            postOrder,
            isChoiceFeed
        )
    }

    /**
     * Each further page is a fixed 20 feeds, starting at the number already loaded.
     */
    override fun onPullUpLoadMoreBegin() {
        mFeedPresenter.loadTagFeedListByOrder(
            20,
            mFeedItemAdapterContainer.getFeedCount(),
            tagBean?.name,
            tagBean!!.id,
            postOrder,
            isChoiceFeed
        )
    }

    override fun createFeedItemAdapterContainer(): ChoiceFeedAdapterContainer {
        return ChoiceFeedAdapterContainer(activity!!)
    }

    /**
     * The badge drawable and text are loaded once, here, and reused for every bound row.
     */
    class ChoiceFeedAdapterContainer(activity: Activity) : FeedLinearItemAdapterContainer(activity) {
        private val choseLogo: Drawable
        private val choseText:String

        init {
            choseLogo = activity.resources.getDrawable(R.drawable.ico_feed_chose_logo)
            choseText = activity.resources.getString(R.string.feed_chose)
        }

        override fun onHolderBound(holder: CommonViewHolder<*>, positon: Int) {
            super.onHolderBound(holder, positon)
            val items = adapter?.data
            // A position beyond the adapter data yields null, so that row is left unchanged.
            val feedObject = if (items != null && items.size > positon) items.get(positon) else null

            if (holder is LinearFeedUserVH && feedObject != null && feedObject is LinearFeedUserVH.FeedUserItem) {
                // Both branches set the badge visibility, so a recycled holder never keeps a badge
                // from its last feed.
                if (feedObject.objectBean.isTagChosen) {
                    holder?.setTagLogo(choseLogo)
                    holder?.setChannelTagName(choseText)
                    holder.channelTagView.visibility = View.VISIBLE
                } else {
                    holder.channelTagView.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private val IS_CHOICE_FEED = "is_choice_feed"
        private val POST_ORDER = "postOrder"
        private val TAG_MSG = "TAG_MSG"

        /**
         * The argument keys are private, so callers building this fragment's arguments get them
         * through these getters.
         */
        fun getTagMsgKey(): String {
            return TAG_MSG
        }

        fun getPostOrderKey(): String {
            return POST_ORDER
        }

        fun getChoiceFeedKey(): String {
            return IS_CHOICE_FEED
        }
    }
}

/*
 * Keeps a list of feed posts and the RecyclerView adapter that shows them, and links the adapter
 * to a helper that plays video. Each post is expanded into several rows (user header, text,
 * images, video, separator and more), and the adapter picks a view holder for each row by the
 * row's class. feedList holds the posts that have been appended, while the adapter holds the rows.
 * A post's rows are found again by scanning for its user row and its separator, which is how
 * single-post refresh, removal and replacement work. Adapter callbacks start the video helper once
 * the list is attached, give video rows the shared player and are cut on lifecycle destroy.
 */
package com.lorrero.feed.ui.feed.list.linear

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.event.MarkerEvent
import app.feed.layout.FeedListBuilder
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.ui.feed.list.FeedItemAdapter
import com.lorrero.feed.ui.feed.list.holder.AddCommentVH
import com.lorrero.feed.ui.feed.list.holder.CommentVH
import com.lorrero.feed.ui.feed.list.holder.FeedExtraInfoVH
import com.lorrero.feed.ui.feed.list.holder.FeedProductGuideVH
import com.lorrero.feed.ui.feed.list.holder.FeedShopSocreVH
import com.lorrero.feed.ui.feed.list.holder.FeedUnavailableInfoVH
import com.lorrero.feed.ui.feed.list.holder.GarageCarVH
import com.lorrero.feed.ui.feed.list.holder.InteractVH
import com.lorrero.feed.ui.feed.list.holder.LinearFeedUserVH
import com.lorrero.feed.ui.feed.list.holder.NormalDescVH
import com.lorrero.feed.ui.feed.list.holder.NormalFeedImagesVH
import com.lorrero.feed.ui.feed.list.holder.PGCVideoVH
import com.lorrero.feed.ui.feed.list.holder.PostTimeVH
import com.lorrero.feed.ui.feed.list.holder.ReTweetInfoVH
import com.lorrero.feed.ui.feed.list.holder.RetweetArticleVH
import com.lorrero.feed.ui.feed.list.holder.SeparatorVH
import com.lorrero.feed.ui.feed.list.holder.TribeOrChannelTagVH
import com.lorrero.feed.ui.feed.list.holder.UnSupportVH
import com.lorrero.feed.ui.feed.list.holder.UserRateShopVH
import com.lorrero.feed.ui.feed.list.holder.UserVH
import com.lorrero.feed.ui.feed.list.holder.VideoVH
import com.lorrero.feed.ui.tag.channel.holder.FeedMediaWithFrameVH
import com.lorrero.itemvideo.helper.ItemVideoHelper
import session.UserSession
import java.util.Arrays

open class FeedLinearItemAdapterContainer(context: Context) {
    /**
     * Built in init and never replaced, so the non-null assertions later in this class hold after
     * construction.
     */
    var adapter: FeedItemAdapter? = null
        private set
    /**
     * Stays null until the adapter is attached to a RecyclerView, so each use of it is
     * null-checked.
     */
    var videoHelper: ItemVideoHelper? = null
    /**
     * Holds the appended posts themselves, not their rows; appendFeeds uses it to drop duplicates
     * and getFeedCount to count.
     */
    var feedList: MutableList<FeedBean>? = null
        private set
    /**
     * Read only when an add-comment holder is created, so it must be set before those rows are
     * first shown.
     */
    var commentListener: AddCommentVH.CommentClickListener? = null


    /**
     * Runs from init, before a subclass's own fields are set, so overrides must not depend on
     * subclass state. The bottom footer is 40 dp high.
     */
    open fun createAdapterBuilder(context: Context): FeedItemAdapter.FeedItemAdapterBuilder {
        return FeedItemAdapter.FeedItemAdapterBuilder(context)
                .addItemType(AddCommentVH.AddCommentData::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        val addCommentVH = AddCommentVH(parent, layoutInflater)
                        addCommentVH.setCommentListener(commentListener)
                        return addCommentVH
                    }

                })
                .addItemType(CommentVH.CommentData::class.java, CommentVHFactory())
                .addItemType(FeedUnavailableInfoVH.UnavailableInfoData::class.java, FeedUnavailableInfoVHFactory())
                .addItemType(GarageCarVH.GarageCarItem::class.java, GarageCarVHFactory())
                .addItemType(InteractVH.InteractItem::class.java, InteractVHFactory())
                .addItemType(NormalDescVH.NormalDescItem::class.java, NormalDescVHFactory())
                .addItemType(FeedExtraInfoVH.ExtraInfoData::class.java, FeedExtraInfoVHFactory())
                .addItemType(PostTimeVH.PostTimeItem::class.java, PostTimeVHFactory())
                .addItemType(ReTweetInfoVH.ReTweetInfoItem::class.java, ReTweetInfoVHFactory())
                .addItemType(SeparatorVH.SeparatorItem::class.java, SeparatorVHFactory())
                .addItemType(NormalFeedImagesVH.NormalFeedImagesItem::class.java, NormalFeedImagesVHFactory())
                .addItemType(UserVH.UserItem::class.java, UserVHFactory())
                .addItemType(VideoVH.VideoItemBean::class.java, VideoVHFactory())
                .addItemType(TribeOrChannelTagVH.TagItemBean::class.java, TribeOrChannelTagVHFactory())
                .addItemType(PGCVideoVH.PgcVideoItem::class.java, PGCVideoVHFactory())
                .addItemType(FeedProductGuideVH.ProductGuideBean::class.java, FeedProductGuideVHFactory())
                .addItemType(UnSupportVH.UnSupportItem::class.java, UnSupportVHFactory())
                .addItemType(RetweetArticleVH.RetweetArticleItem::class.java, RetweetArticleVHFactory())
                .addItemType(FeedShopSocreVH.ShopScoreBean::class.java,FeedShopScoreVHFactory())
                .addItemType(UserRateShopVH.RateShopItemBean::class.java,UserRateShopVHFactory())
                .addItemType(FeedMediaWithFrameVH.FeedMediaWithFrameData::class.java,FeedMediaWithFrameVHFactory())
                .addItemType(LinearFeedUserVH.FeedUserItem::class.java, LinearFeedUserVHFactory())
                .setBottomFootHeight(DensityUtils.dp2px(40f).toInt()) as FeedItemAdapter.FeedItemAdapterBuilder
    }

    init {
        feedList = ArrayList<FeedBean>()
        adapter = createAdapterBuilder(context).build() as FeedItemAdapter
        // The callbacks capture this container; they are removed again on lifecycle destroy.
        adapter!!.setOnAttachedToRecyclerViewListener(object : CommonRVAdapterV2.AdapterListener {
            // Each view-type lookup for a position is used to hand the shared player to that row
            // before it is bound.
            override fun onItemViewType(position: Int) {
                playVideo(position)
            }

            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                videoHelper = createVideoHelper(recyclerView)
            }

            override fun onItemBind(holder: CommonViewHolder<*>, position: Int) {
                this@FeedLinearItemAdapterContainer.onHolderBound(holder, position)
            }

            override fun onViewHolderCreated(holder: CommonViewHolder<*>?) {
                onHolderRecycled(holder)
            }

        })


        // With no lifecycle owner behind the context, there is no settings subscription and no
        // destroy cleanup.
        AppUtils.findContextLifeOwner(context)?.let {
            // Reapplies the user's auto-play setting to the video helper whenever the
            // "change_video_auto_play_model" event is posted.
            LiveDataBus.observe(context, "change_video_auto_play_model", MarkerEvent::class.java,
                object : BaseLiveObserver<MarkerEvent>() {
                    override fun onEventReceived(t: MarkerEvent) {
                        val autoPlayEnabled = isAutoPlayEnabled()
                        // Auto-play and mute follow the setting: when auto-play is on, videos play
                        // muted.
                        videoHelper?.setAutoPlayEnabled(autoPlayEnabled)
                        videoHelper?.setMuteEnabled(autoPlayEnabled)
                    }
                })
            it.getLifecycle().addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    detachAdapterListener()
                }
            })
        }
    }

    private fun detachAdapterListener() {
        adapter?.setOnAttachedToRecyclerViewListener(null);
    }

    private fun isAutoPlayEnabled() = UserSession.getInstance().isVideoAutoPlayEnabled()

    /**
     * Changes the list that is passed in: invalid and duplicate posts are removed from it before
     * its rows are added.
     */
    open fun appendFeeds(feedList: MutableList<FeedBean>) {
        videoHelper?.setMuteEnabled(isAutoPlayEnabled())


        //去除id无效的
        val iterator = feedList.iterator()
        while (iterator.hasNext()) {
            // A post with an id of 0 or less is dropped.
            if (iterator.next().id <= 0) {
                iterator.remove()
            }
        }
        //去除重复的
        this.feedList?.let {
            // removeAll uses FeedBean equality, so posts already appended are dropped from the new
            // batch and only new ones reach the adapter.
            feedList?.removeAll(it)
        } ?: let {
            this.feedList = ArrayList()
        }

        feedList?.let { this.feedList?.addAll(it) }

        val cbAdapterItems = toAdapterItems(feedList)

        // Rows are appended after the existing ones, then the whole list is redrawn rather than
        // only the inserted range.
        adapter!!.append(cbAdapterItems.toTypedArray())
        adapter!!.notifyDataSetChanged()

    }

    /**
     * One post becomes many rows, so the returned list is usually longer than the input.
     */
    open fun toAdapterItems(feedBeanList: List<FeedBean>): List<Any> {
      @Suppress("UNCHECKED_CAST")
      return FeedListBuilder().buildFeedItems(feedBeanList, true, true, true, false, false) as List<Any>
    }

    fun clearFeeds() {
        // Empties the rows and the post list together so that later duplicate checks start fresh.
        adapter!!.resetData(arrayOf<Any>())
        feedList?.let {
            it.clear()
        }
    }

    open fun createVideoHelper(recyclerView: RecyclerView): ItemVideoHelper {
        // The helper is given this container and the adapter, and it follows scrolling through its
        // registered scroll listener.
        val videoHelper: ItemVideoHelper = AdapterListVideoHelper(recyclerView, this, adapter!!)
        recyclerView.addOnScrollListener(videoHelper.scrollListener)
        // Auto-play and mute both follow the user setting.
        videoHelper.setAutoPlayEnabled(isAutoPlayEnabled())
        videoHelper.setMuteEnabled(isAutoPlayEnabled())
        return videoHelper;
    }


    //计算出相同feedId的item范围,返回该feed及[begin, end]下标
    fun findFeedRange(feedId: Int):android.util.Pair<FeedBean?,IntArray> {
        val holderItems: List<Any> = adapter!!.data
        val itemCount : Int = holderItems.size
        var i = 0

        var feedBean :FeedBean? = null
        val rangeKey = IntArray(2)
        while (i < itemCount) {
            val objectWithLayout: Any? = holderItems.get(i)
            if (objectWithLayout is LinearFeedUserVH.FeedUserItem) {
                val holderItem: BaseHolderItem<*, *> = objectWithLayout
                val currentBean: FeedBean = holderItem.getObjectBean() as FeedBean
                if (currentBean.getId() == feedId) {
                    rangeKey[0] = i
                    if (feedBean==null) {
                        feedBean = holderItem.getObjectBean() as FeedBean

                    }
                }
            }
            // A separator row with no bean is skipped.
            if (objectWithLayout is SeparatorVH.SeparatorItem) {
                val holderItem: BaseHolderItem<*, *> = objectWithLayout
                if (holderItem.getObjectBean() != null) {
                    val currentBean: FeedBean = holderItem.getObjectBean() as FeedBean
                    if (currentBean.getId() == feedId) {
                        rangeKey[1] = i
                        // The scan stops at the closing separator, so later rows are never read.
                        break
                    }
                }
            }
            i++
        }
        return android.util.Pair<FeedBean?, IntArray>(feedBean, rangeKey)
    }

    /**
     * Collects the holder rows whose index is from begin to end inclusive, then removes that many
     * rows starting at begin. For example, a block from 5 to 9 whose rows are all holder items
     * removes 5 rows.
     */
    fun removeFeedItems(feedId: Int) {
         val blockKey = findFeedRange(feedId)
        val range: IntArray = blockKey.second
        val begin: Int = range.get(0)
        val end: Int = range.get(1)
        var itemsToRemove = ArrayList<BaseHolderItem<*,*>>()
        run {
            var i = 0
            val data: List<Any?> = adapter!!.getData()
            val N: Int = data.size
            var index = 0
            while (index < N) {
                val item: Any? = data.get(index)
                if (item is BaseHolderItem<*,*>) {
                    // i advances for every row, holder item or not, so it always equals index.
                    if (begin <= i && i <= end) {
                        itemsToRemove.add(item)
                    } else if (i > end) {
                        break
                    }
                }
                index++
                i++
            }
        }


        adapter?.remove(begin, itemsToRemove.size)
    }

     fun getItems(): List<Any> {
        return adapter!!.data
    }



    /**
     * Counts posts, not adapter rows.
     */
    fun getFeedCount(): Int {
        return feedList?.size ?: 0
    }



    /**
     * Hook for subclasses, called from the adapter's bind callback; it does nothing here.
     */
    open fun onHolderBound(holder: CommonViewHolder<*>, position: Int) {}

    open fun onHolderRecycled(holder: CommonViewHolder<*>?) {}

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun refreshFeedItem(feedId: Int) {
        val blockKey = findFeedRange(feedId)
        val range: IntArray = blockKey.second
        val begin: Int = range.get(0)
        val end: Int = range.get(1)
        // Only a block whose end is after its begin is redrawn. For example, begin 3 and end 7
        // redraws 5 rows starting at 3, and a 0–0 result redraws nothing.
        if (begin >= 0 && begin < end) {
            adapter?.notifyItemRangeChanged(begin, end - begin + 1)
        }
    }


    fun insertItems(position: Int, dataArray: Array<Any>) {
        adapter?.insert(position, dataArray)
    }

    /**
     * Called whenever the adapter asks for a row's view type. A position past the end of the data
     * is ignored, and nothing is done before the helper exists.
     */
    open fun playVideo(position: Int) {
        if (position >= adapter!!.getData().size) {
            return
        }
        val adapterItem = adapter!!.getData().get(position)
        if (videoHelper != null) {
            if (adapterItem is VideoVH.VideoItemBean) {
                // Plain and PGC video rows keep their player manager in different fields, but both
                // get the same helper's player.
                adapterItem.videoInfo.videoPlayerManager = videoHelper!!.playerManager
            } else if (adapterItem is PGCVideoVH.PgcVideoItem) {
                adapterItem.playerConfig.videoPlayerManager = videoHelper!!.playerManager
            }
        }

    }

    /**
     * 删除旧的,添加新的
     */
    fun updateFeed(feedBean: FeedBean) {
        // Replaces the post's rows in place. For example, a block from 4 to 9 removes 6 rows, and
        // the rebuilt rows, which may be a different number, are inserted at 4. feedList is left
        // as it is.
        val blockKey = findFeedRange(feedBean.id);
        var feedBeanList = Arrays.asList(feedBean);
        val cbAdapterItems = toAdapterItems(feedBeanList)
        //先remove后insert
        val range: IntArray = blockKey.second
        val begin: Int = range.get(0)
        val end: Int = range.get(1)

        adapter?.remove(begin, end - begin + 1)

        adapter?.insert(begin, cbAdapterItems.toTypedArray())

    }

    /**
     * Each factory builds one kind of view holder for the data class it is registered with in
     * createAdapterBuilder.
     */
    class SeparatorVHFactory: CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return SeparatorVH(parent, layoutInflater)
        }
    }

    class NormalFeedImagesVHFactory: CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return NormalFeedImagesVH(parent, layoutInflater)
        }
    }

    class UserVHFactory: CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return UserVH(parent, layoutInflater)
        }
    }

    class VideoVHFactory:CommonRVAdapterV2.ViewHolderCreator(){
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return VideoVH(parent,layoutInflater)
        }
    }

    class TribeOrChannelTagVHFactory: CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return TribeOrChannelTagVH(parent, layoutInflater)
        }
    }

    class PGCVideoVHFactory: CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return PGCVideoVH(parent, layoutInflater)
        }
    }

    class FeedProductGuideVHFactory: CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return FeedProductGuideVH(parent, layoutInflater)
        }
    }

    class UnSupportVHFactory: CommonRVAdapterV2.ViewHolderCreator() {
        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
            return UnSupportVH(parent, layoutInflater)
        }
    }


}

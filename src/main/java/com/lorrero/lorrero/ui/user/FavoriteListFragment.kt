/*
 * Shows the feeds saved in one favorite folder, filtered by a list of favorite types, and does
 * nothing until `folder` is set. `lazyLoad` builds a `FeedCollectionPresenter`, inflates a header,
 * and fills a type-choice dialog. Every load result goes through the presenter's callback: each
 * feed is tagged with the folder and then passed to `putFeedList`, and failures go to
 * `loadFeedListFail`. `favoriteTypeList` is the state that every request reads. Choosing a
 * different type in the dialog replaces that list, clears the shown feeds and reloads from offset
 * 0.
 */
package com.lorrero.lorrero.ui.user

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import app.callback.CarSerieFeedListener
import app.callback.FavoriteCallback
import app.feed.layout.FeedListBuilder
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedFavoriteType
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import com.lorrero.feed.ui.feed.list.BaseFeedFragment
import com.lorrero.feed.ui.feed.list.FeedItemAdapter
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer
import com.lorrero.feed.widget.userProfile.ChooseFeedTypeDialog
import com.lorrero.ucrop.R

class FavoriteListFragment : BaseFeedFragment<FavoriteListFragment.FavoriteAdapterContainer>() {

    var folder: FavriateFolderBean? = null
    lateinit var scrollHead: RelativeLayout

    var favoritePresenter: FeedCollectionPresenter? = null
    /**
     * Default filter of four favorite types, used until the dialog picks a type that maps to a
     * different list.
     */
    var favoriteTypeList: List<FeedFavoriteType> = listOf(FeedFavoriteType.FAVORITE_SUIPAI_TYPE,
            FeedFavoriteType.FAVORITE_PGC_TYPE,
            FeedFavoriteType.FAVORITE_ARTICLE_TYPE,
            FeedFavoriteType.FAVORITE_TUNING_CASE_TYPE)

    var mChooseFeedTypeDialog: ChooseFeedTypeDialog? = null
    /**
     * This dialog has no items; `lazyLoad` replaces it with a filled one.
     */
    init {
        mChooseFeedTypeDialog = ChooseFeedTypeDialog()
    }

    private fun initPresenter() {

        favoritePresenter = FeedCollectionPresenter(
                object : FavoriteCallback() {
                    override fun onLoadFavoriteFeedlistSuc(data: MutableList<FeedBean>, lastPos: Int) {
                        super.onLoadFavoriteFeedlistSuc(data, lastPos)
                        // Each loaded feed is given the folder it was loaded from before it is
                        // shown.
                        for (bean in data){
                            bean.favriFolder = folder
                        }
                        putFeedList(data, lastPos)
                    }

                    override fun onLoadFavoriteFeedlistFail(e: Throwable, lastPos: Int) {
                        super.onLoadFavoriteFeedlistFail(e, lastPos)
                        loadFeedListFail(e, lastPos)
                    }

                    override fun onCollectControlSuc(isCollectedAll: Boolean, selectedFeels: MutableList<FeedBean>) {
                        super.onCollectControlSuc(isCollectedAll, selectedFeels)
                        dismissMiddleView()
                        pullLoadmoreRecyclerview?.setPullLoadMoreCompleted()
                        // Each feed in `selectedFeels` is removed from the shown list by its id,
                        // without reloading.
                        for (bean in selectedFeels){
                            mFeedItemAdapterContainer.removeFeedItems(bean.id)
                        }
                    }
                }
        )
    }

    /**
     * Returns a listener for follow-list loads. On failure it shows the retry view only when no
     * feeds are shown, and it always shows a toast.
     */
    override fun getFeedView(): CarSerieFeedListener? {

        return object : CarSerieFeedListener() {
            override fun onFollowListFial(e: Throwable, lastPos: Int) {
                super.onFollowListFial(e, lastPos)
                dismissMiddleView()
                pullLoadmoreRecyclerview!!.setPullLoadMoreCompleted()
                if (mFeedItemAdapterContainer!!.getFeedCount() == 0){
                    showRetryView()
                }
                ToastUtils.showLong(R.string.load_failed)
            }

            override fun onFollowListLoad(feedBeanList: List<FeedBean>, lastPos: Int) {
                dismissMiddleView()
                pullLoadmoreRecyclerview!!.setPullLoadMoreCompleted()
                // `lastPos` 0 means a first page, so the old feeds are replaced instead of
                // appended to.
                if (lastPos == 0) {
                    mFeedItemAdapterContainer!!.clearFeeds()
                }
                mFeedItemAdapterContainer!!.appendFeeds(feedBeanList.toMutableList())
            }
        }
    }

    override fun lazyLoad() {
        // With no folder, the presenter stays null, so later `?.` load calls skip before
        // `folder!!` is read.
        if (folder == null) {
            return
        }
        // The presenter is created before `super.lazyLoad` so that a load started there has a
        // presenter to go to.
        initPresenter()
        super.lazyLoad()
        scrollHead = pullLoadmoreRecyclerview!!.topScrollContainer
        // With `attachToRoot` true, `inflate` returns `scrollHead` itself, so `vs` is that
        // container and both the background and `findViewById` apply to it.
        val vs : View = layoutInflater.inflate(R.layout.favorite_list_header,scrollHead,true)
        vs.setBackgroundColor(resources.getColor(R.color.color_FAFAFA))
        // A fresh dialog for this view gets the three type items once; `onDestroyView` drops it
        // again.
        mChooseFeedTypeDialog = ChooseFeedTypeDialog()
        mChooseFeedTypeDialog?.apply {
            val addLabel = this@FavoriteListFragment.resources.getString(com.lorrero.lorrero.R.string.total_feed)
            addFeedTypeItem(addLabel, FeedType.ALL_TYPE)
        }
        mChooseFeedTypeDialog?.apply {
            val addLabel = this@FavoriteListFragment.resources.getString(com.lorrero.lorrero.R.string.article_feed)
            addFeedTypeItem(addLabel, FeedType.ARTICLE_TYPE)
        }
        mChooseFeedTypeDialog?.apply {
            val addLabel = this@FavoriteListFragment.resources.getString(com.lorrero.lorrero.R.string.video_feed)
            addFeedTypeItem(addLabel, FeedType.PGC_VIDEO_TYPE)
        }
        // All feed types are marked as chosen at the start.
        mChooseFeedTypeDialog?.setCurrentFeedType(FeedType.ALL_TYPE)

        mChooseFeedTypeDialog?.run {
            onFeedTypeChoseListener = (object : ChooseFeedTypeDialog.OnFeedTypeChoseListener {
                override fun onFeedTypeChosed(feedType: FeedType) {
                    val newFeedTypeList = FeedFavoriteType.getFavoriteFeedTypeList(feedType)
                    // A choice that maps to the same favorite-type list as the current one returns
                    // early, and the dialog stays open.
                    if(FeedFavoriteType.isFeedFavoriteTypeListTheSame(favoriteTypeList, newFeedTypeList)){
                        return
                    }
                    // The old feeds are cleared first so that only results for the new filter
                    // appear.
                    showLoading()
                    mFeedItemAdapterContainer?.clearFeeds()

                    // This must be set before `onPullDownRefreshBegin`, because that call reads
                    // it.
                    favoriteTypeList = newFeedTypeList
                    onPullDownRefreshBegin(0)

                    mChooseFeedTypeDialog?.dismiss()
                }
            })
        }

        vs.findViewById<View>(R.id.type_view).setOnClickListener(object : OnSlowClickListener {
            override fun onSlowClick(v: View?) {
                mChooseFeedTypeDialog?.run {
                    // Assumes the fragment's context is a `BaseActivity`; the dialog is shown with
                    // an empty tag.
                    show((this@FavoriteListFragment.context as BaseActivity).supportFragmentManager,"")
                }
            }
        })

    }




    /**
     * The retry view appears only when the first page fails and nothing is shown. Any other
     * failure, such as a failed load-more, only shows a toast.
     */
    fun loadFeedListFail(e: Throwable, lastPos: Int) {
        dismissMiddleView()
        pullLoadmoreRecyclerview?.setPullLoadMoreCompleted()
        if (lastPos == 0 && mFeedItemAdapterContainer?.feedList?.isNullOrEmpty() == true) {
            showRetryView()
        } else {
            ToastUtils.showLong(R.string.load_more_fail)
        }
    }

    override fun onDestroyView() {
        // Once this is null, `?.` calls on the dialog do nothing until lazyLoad creates a new one.
        mChooseFeedTypeDialog?.dismiss()
        mChooseFeedTypeDialog = null
        super.onDestroyView()
    }

    /**
     * Always asks for offset 0 with a page size of 20 for the current filter and folder.
     */
    override fun onPullDownRefreshBegin(lastPos: Int) {
        favoritePresenter?.loadFavoriteFeeds(0, 20, favoriteTypeList, folder!!.id)
    }

    override fun onPullUpLoadMoreBegin() {
        // The offset is the number of feeds already shown: for example, with 40 shown it asks for
        // 20 starting at 40, and with no list it starts at 0.
        val pos = mFeedItemAdapterContainer?.feedList?.size ?: 0
        favoritePresenter?.loadFavoriteFeeds(pos, 20, favoriteTypeList, folder!!.id)
    }

    /**
     * `lastPos` 0 replaces the shown feeds; any other value appends the new ones after them.
     */
    fun putFeedList(feedList: List<FeedBean>, lastPos: Int) {
        dismissMiddleView()
        pullLoadmoreRecyclerview?.setPullLoadMoreCompleted()
        if (lastPos == 0) {
            mFeedItemAdapterContainer?.clearFeeds()
        }
        mFeedItemAdapterContainer?.appendFeeds(feedList.toMutableList())
    }

    /**
     * Needs a non-null activity, or `activity!!` throws.
     */
    class FavoriteAdapterContainer(activity: Activity?) : FeedLinearItemAdapterContainer(activity!!) {
        @Suppress("UNCHECKED_CAST")
        override fun toAdapterItems(feedBeanList: List<FeedBean>): List<Any> {

            // Converts the feeds into adapter items through `FeedListBuilder` with all five flags
            // set to true.
            return FeedListBuilder().buildFeedItems(
                    feedBeanList, true, true,
                    true, true, true
            ) as List<Any>

        }

        override fun createAdapterBuilder(context: Context): FeedItemAdapter.FeedItemAdapterBuilder {
            // Sets the empty-state text to an empty string.
            return super.createAdapterBuilder(context).setEmptyText("") as FeedItemAdapter.FeedItemAdapterBuilder
        }

    }

    /**
     * Built from the host activity, so this must run while the fragment is attached.
     */
    override fun createFeedItemAdapterContainer(): FavoriteAdapterContainer {
        return FavoriteAdapterContainer(activity)
    }

}

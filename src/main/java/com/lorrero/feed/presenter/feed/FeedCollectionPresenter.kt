/*
 * Manages a user's favorites: collecting and uncollecting feeds, creating, editing and removing
 * favorite folders, and paging through folders and the feeds saved in them. Collect and
 * favorite-feed requests go through the Wx repository's FeedApi, and folder requests go through
 * the regular one. Every call runs on a ThreadManager executor, returns on the main thread and is
 * registered with addTask. Results go to the FavoriteCallback view. Folder changes are also posted
 * on the LiveDataBus channel favorite_folder_change.
 */
package com.lorrero.feed.presenter.feed

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedFavoriteType
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.R
import com.lorrero.feed.bean.FavoriateFolderListResponse
import app.callback.FavoriteCallback
import app.event.FeedEvent
import app.event.FolderEvent
import app.feed.api.FeedApi
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

class FeedCollectionPresenter(favoriteView: FavoriteCallback?) : BasePresenterImpl() {

    private val wxFeedService: FeedApi = LorreroWxApiRepo().create(FeedApi::class.java)
    private val feedService: FeedApi = LorreroApiRepo().create(FeedApi::class.java)
    private var view: FavoriteCallback? = favoriteView

    /**
     * Wraps one feed in a list and asks for the opposite of its current collected state, so a
     * collected feed is uncollected and an uncollected one is collected. favorite_id picks the
     * folder, or is null for none.
     */
    fun toggleCollect(
        feed: FeedBean, favorite_id: Int?
    ) {
        val toCollect = !feed.isCollected()
        val feeds = arrayListOf<FeedBean>()
        feeds.add(
            feed
        )
        setCollected(
            feeds, favorite_id, toCollect
        )
    }

    fun setCollected(
        feedList: MutableList<FeedBean>, favorite_id: Int?, isToCollect: Boolean
    ) {
        // 1 collects, 2 removes from the collection
        val type = if (isToCollect) 1 else 2
        // An empty list ends here, with no request and no callback to the view.
        if (feedList.isEmpty()) {
            return
        }
        addTask(
            (if (feedList.size == 1) {
                val feed = feedList[0]
                val feedTag =
                    FeedFavoriteType.getFavoriteFeedTypeListByfeedTypeInt(feed.type)[0].tag
                wxFeedService.favoriteFeed(
                    type, feed.id, feedTag, favorite_id, null
                )
            } else {
                // Several feeds are sent only as a comma-separated id string with no tag. For
                // example, ids 5, 8 and 13 become "5,8,13". curIndex keeps a comma off the end.
                val sb = StringBuilder()
                var curIndex = 0
                for (s in feedList) {
                    sb.append(s.id.toString())
                    if (curIndex != feedList.size - 1) {
                        sb.append(",")
                    }
                    curIndex++
                }
                wxFeedService.favoriteFeed(
                    type, null, null, favorite_id, sb.toString()
                )
            }).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    CollectCallback(
                        type, feedList, favorite_id, this@FeedCollectionPresenter, isToCollect
                    )
                )
        )
    }

    /**
     * Handles the collect or uncollect response for the feeds that were sent. As a nested class it
     * has no outer instance, so it takes the presenter and reads the view through getView when the
     * response arrives.
     */
    class CollectCallback(
        private val type: Int,
        private val feeds: MutableList<FeedBean>,
        private val favorite_id: Int?,
        private val presenter: FeedCollectionPresenter,
        private val isToCollect: Boolean
    ) : ResultObserver<Base<Any>>() {

        override fun onNext(t: Base<Any>) {
            if (type == 1) {
                for (feed in feeds) {
                    // The local favorites flag changes only for feeds with no folder or a folder
                    // id of 0, and feeds already in a folder keep their state. The list is the
                    // caller's own, so the caller sees these changes.
                    if (feed.favriFolder == null || feed.favriFolder.id == 0) {
                        feed.setFavorites(1)
                    }
                }
                if (favorite_id != null) {
                    ToastUtils.showLong(R.string.collect_feed_to_folder_suc)
                } else {
                    ToastUtils.showLong(R.string.collect_feed_suc)
                }
            } else {
                for (feed in feeds) {
                    if (feed.favriFolder == null || feed.favriFolder.id == 0) {
                        feed.setFavorites(0)
                    }
                }
                if (favorite_id != null) {
                    ToastUtils.showLong(R.string.uncollect_feed_to_folder_suc)
                } else {
                    ToastUtils.showLong(R.string.uncollect_feed_suc)
                }
            }
            // The per-feed collect_feed event is posted only for a single feed outside any folder.
            // Batch changes and folder changes skip it.
            if (favorite_id == null && feeds.size == 1) {
                LiveDataBus.getInstance().getTypedChannel(
                    "collect_feed", FeedEvent::class.java
                ).postValue(FeedEvent(feeds[0]))
            }
            // Any folder-scoped change posts that folder's id on favorite_folder_change, whether
            // feeds were added or removed.
            if (favorite_id != null) {
                LiveDataBus.getInstance().getTypedChannel(
                    "favorite_folder_change", FolderEvent::class.java
                ).postValue(FolderEvent(favorite_id))
            }
            presenter.getView()?.onCollectControlSuc(isToCollect, feeds)
        }

        /**
         * On failure no feed flag is touched, so local state stays as it was before the request.
         * type only chooses the failure message.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            if (type == 1) {
                ToastUtils.showLong(R.string.collect_feed_fail)
            } else {
                ToastUtils.showLong(R.string.uncollect_feed_fail)
            }
            presenter.getView()?.onCollectControlFail(isToCollect, feeds)
        }
    }

    /**
     * A null id creates a folder and a non-null id edits that folder. isNew is fixed before the
     * request, so both callbacks report the same mode.
     */
    fun editFavoriteFolder(
        name: String, id: Int?
    ) {
        val isNew = id == null
        addTask(feedService.addFavorite(name, id)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ResultObserver<Base<Int>>() {
                override fun onNext(objectBase: Base<Int>) {
                    // The server returns the folder id in data. For a new folder, this is the only
                    // place its id becomes known.
                    val folderId = objectBase.data
                    view?.editFavoriateFolderSuc(
                        name, folderId, isNew
                    )
                    LiveDataBus.getInstance().getTypedChannel(
                        "favorite_folder_change", FolderEvent::class.java
                    ).postValue(FolderEvent(folderId))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The failure callback gets the id that was passed in, which is null when
                    // creating.
                    view?.editFavoriateFolderFail(
                        name, id, e, isNew
                    )
                }

            })

        )
    }

    fun loadFavoriteFolders(
        page: Int, pageSize: Int
    ) {
        addTask(feedService.getFavoriteFolders(page, pageSize)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ResultObserver<Base<FavoriateFolderListResponse>>() {
                override fun onNext(objectBase: Base<FavoriateFolderListResponse>) {
                    // The requested page is passed back together with the favorites list from the
                    // response.
                    view?.onLoadFavoriateFolderListSuc(page, objectBase.data.favorites)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.onLoadFavoriateFolderListFail(page, e)
                }

            })

        )
    }

    fun loadFavoriteFeeds(
        page: Int, pageSize: Int, favoriteTypeList: List<FeedFavoriteType>, favorite_id: Int
    ) {

        // FeedFavoriteType.getFavoriteFeedTypeListStr turns the type list into one string
        // argument. The leading 3 is sent unchanged on every call.
        val observable = wxFeedService.getFavoriteFeeds(
            3, FeedFavoriteType.getFavoriteFeedTypeListStr(favoriteTypeList), page, pageSize, favorite_id
        )
        // The chain uses safe calls, so if the service returns null, no subscription is made and
        // addTask receives null.
        addTask(observable?.subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribeWith(object : ResultObserver<Base<MutableList<FeedBean>>>() {
                override fun onNext(t: Base<MutableList<FeedBean>>) {
                    view?.run {
                        onLoadFavoriteFeedlistSuc(
                            t.data, page
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.run {
                        onLoadFavoriteFeedlistFail(
                            e, page
                        )
                    }
                }
            })
        )
    }

    fun getView(): FavoriteCallback? {
        return view
    }

    fun removeFavoriteFolder(id: Int) {
        addTask(feedService.removeFavorite(id).subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<Base<Any>>() {
                // After a removal the view is told first, and then the removed folder's id is
                // posted on favorite_folder_change, as the edit path does.
                override fun onNext(objectBase: Base<Any>) {
                    view?.run { onRemoveFavoriateFolderSuc(id) }
                    LiveDataBus.getInstance().getTypedChannel(
                        "favorite_folder_change", FolderEvent::class.java
                    ).postValue(FolderEvent(id))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.run { onRemoveFavoriateFolderFail(id, e) }
                }
            }))
    }

}

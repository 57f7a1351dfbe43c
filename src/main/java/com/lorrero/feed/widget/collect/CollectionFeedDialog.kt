/*
 * Shows a bottom sheet that lists the user's favorite folders for the feeds in feedList, loaded
 * page by page through FeedCollectionPresenter. onViewCreated builds the recycler and its adapter,
 * subscribes to folder-change events, then creates the presenter and asks for the first 20 folders
 * at offset 0. The presenter's callback drops folders whose id is 0 and counts them in
 * hiddenFolderCount. It then replaces the rows (offset 0) or appends them (later pages), and
 * always puts one add-folder row back at the end. Load-more offsets and the reload after a folder
 * event are both worked out from the rows on screen.
 */
package com.lorrero.feed.widget.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import app.callback.FavoriteCallback
import app.event.FolderEvent

/**
 * feedList and showTitle are read in onViewCreated and the load callbacks, so set them before the
 * dialog's view is created.
 */
class CollectionFeedDialog : BaseBottomSheetDialogFragment() {

    private var adapter: CommonRVAdapterV2? = null
    private var pullloadmorerecyclerview: PullLoadMoreRecyclerView? = null

    /**
     * Each folder row and the tail row get this list when they are built, so assigning a new list
     * later does not change rows already shown.
     */
    var feedList: List<FeedBean> = ArrayList()

    private var feedCollectPresenter: FeedCollectionPresenter?=null

    /**
     * Read once in onViewCreated. When true, the title opens the folder list page; when false, a
     * cancel button is shown.
     */
    var showTitle = true

    private var targetFolderId: Int = -1 // 列表刷新后要滚动到的专辑

    private var hiddenFolderCount: Int = 0 // 已加载但未显示的 id 为 0 的专辑数
    /**
     * Counts only folder rows, never the add-folder tail. This count, plus the hidden folders, is
     * used as the server offset.
     */
    private fun getShowFolderCount(): Int {
        var count = 0
        // With no adapter yet, the count is 0.
        val data: List<Any?> = (adapter?.data) ?: arrayListOf()
        for (o in data) {
            if ((o is FavriateFolderVH.FavriateFolderItem)) {
                count++
            }
        }
        return count
    }

    /**
     * Does a linear search for the first folder row with this id and scrolls to its adapter index.
     * A negative id or no match leaves the list where it is.
     */
    private fun scrollToFolder(folderId:Int){
        if(folderId < 0) return

        var position = -1
        val data: List<Any?> = (adapter?.data) ?: arrayListOf()
        for ((index,o) in data.withIndex()) {
            if ((o is FavriateFolderVH.FavriateFolderItem) && o.folderBean.id == folderId) {
                position = index
                break
            }
        }

        if(position >= 0){
            pullloadmorerecyclerview?.recyclerView?.scrollToPosition(position)
        }
    }

    override fun getFragmentHeight(): Int {
        // Three fifths of the screen height. For example, a 2000 px screen gives a 1200 px sheet.
        return 3 * ScreenUtils.getScreenHeight(context) / 5
    }

    fun initLiveData() {
        // The observer is bound to this fragment's lifecycle, and each event reloads the list from
        // the top.
        LiveDataBus.observeOwner(this, "favorite_folder_change", FolderEvent::class.java,object:
            BaseLiveObserver<FolderEvent>(){
            override fun onEventReceived(event: FolderEvent) {
                showProgress("更新专辑列表中...")
                targetFolderId = event.folderId
                // Reloads from offset 0, asking for one more than the folder rows now shown. For
                // example, 7 rows gives a request for 8, so the reload covers the old rows plus a
                // newly added folder.
                feedCollectPresenter?.loadFavoriteFolders(0, getShowFolderCount()+1)
            }
        })
    }

    fun initPresenter() {

        val favoriteCallback = object : FavoriteCallback() {
            override fun onLoadFavoriateFolderListFail(offset: Int, e: Throwable) {
                super.onLoadFavoriateFolderListFail(offset, e)

                dismissMiddleView()

                pullloadmorerecyclerview?.setPullLoadMoreCompleted()

                // Only a failed first page swaps the content for a retry view. A failed later page
                // keeps the loaded rows and shows a toast.
                if (offset == 0) {
                    showRetry()
                } else {
                    ToastUtils.showShort(R.string.load_more_fail)
                }
            }

            override fun onLoadFavoriateFolderListSuc(offset: Int, folderList: MutableList<FavriateFolderBean>) {
                super.onLoadFavoriateFolderListSuc(offset, folderList)

                dismissMiddleView()

                pullloadmorerecyclerview?.setPullLoadMoreCompleted()

                // A first page replaces every row, so hidden folders counted on earlier pages no
                // longer apply.
                if (offset == 0) {
                    hiddenFolderCount = 0
                }
                val iterator  = folderList.iterator()
                val items = arrayListOf<FavriateFolderVH.FavriateFolderItem>()
                while (iterator.hasNext()){
                    val folder = iterator.next()
                    // Folders with id 0 are removed from the passed list and counted rather than
                    // shown, so later offsets still match positions on the server. For example, 20
                    // folders with 2 of id 0 give 18 rows and a next offset of 18 + 2 = 20.
                    if (folder.id == 0) {
                        hiddenFolderCount++
                        iterator.remove()
                        continue
                    }

                    items.add(FavriateFolderVH.FavriateFolderItem(folder,this@CollectionFeedDialog.feedList))
                }

                val data: List<Any?> = (adapter?.data) ?: arrayListOf()
                // Removes the old add-folder row before new rows are added, so there is only ever
                // one and it stays last. The notify is needed because the data list was changed
                // directly.
                if (data.isNotEmpty()) {
                    val iterator = adapter!!.data.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item is AddFolderVH.AddFolderItem) {
                            iterator.remove()
                        }
                    }

                    adapter!!.notifyDataSetChanged()
                }

                if (offset == 0) {
                    adapter?.resetData(items.toTypedArray())
                } else {
                    // An empty later page means the end of the list, so the user gets a toast and
                    // no rows are added.
                    if (items.isEmpty()) {
                        ToastUtils.showShort(R.string.list_footer_end)
                    } else {
                        adapter?.append(items.toTypedArray())
                    }
                }

                // tail item
                val tailItems = arrayListOf<AddFolderVH.AddFolderItem>()
                // The tail row is added after every successful load, even when the page had no
                // folders.
                tailItems.add(AddFolderVH.AddFolderItem(feedList))
                adapter?.append(tailItems.toTypedArray())

                // Scrolls only after the new rows are in place. Resetting to -1 stops later page
                // loads from scrolling again.
                scrollToFolder(targetFolderId)
                targetFolderId = -1
            }
        }
        // The callback has to exist before the presenter. The first load shows the full loading
        // view and not the progress message.
        feedCollectPresenter = FeedCollectionPresenter(favoriteCallback)
        showLoading()
        feedCollectPresenter?.loadFavoriteFolders(0, 20)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.dialog_collect_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pullloadmorerecyclerview = view.findViewById(R.id.pullloadmorerecyclerview_favriate_folder)
        pullloadmorerecyclerview?.setLinearLayout()
        pullloadmorerecyclerview?.addItemDecoration(
            VerticalSpaceItemDecoration(
                DensityUtils.dp2px(14F).toInt(),
                DensityUtils.dp2px(14F).toInt()
            )
        )
        pullloadmorerecyclerview?.setOnPullLoadMoreListener(object:PullLoadMoreRecyclerView.PullLoadMoreListener{
            override fun onRefresh() {
                // Runs only if pull-to-refresh is turned on, because the call below turns it off.
                feedCollectPresenter?.loadFavoriteFolders(0,  20)
            }

            override fun onLoadMore() {
                // The next offset counts folder rows plus hidden folders and leaves out the
                // add-folder tail. Otherwise the server offset would be one too high.
                feedCollectPresenter?.loadFavoriteFolders(getShowFolderCount() + hiddenFolderCount, 20)
            }
        })

        // Pull-to-refresh is off, so load-more is the only gesture here. A full reload comes from
        // retry or a folder event.
        pullloadmorerecyclerview?.setPullRefreshEnable(false)

        // Each row type maps to its view holder. Folder holders are given this dialog so they can
        // reach it.
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(
                FavriateFolderVH.FavriateFolderItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(viewGroup: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        val mVH = FavriateFolderVH(viewGroup, layoutInflater)
                        mVH.mCollectionFeedDialog = this@CollectionFeedDialog
                        return mVH
                    }

                }
            ).addItemType(
                AddFolderVH.AddFolderItem::class.java,
                object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(viewGroup: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return AddFolderVH(viewGroup, layoutInflater)
                    }

                }
            )
            .setShowFootView(false).setBottomFootHeight(0).build()
        pullloadmorerecyclerview?.setAdapter(adapter)

        val titleLayout = view.findViewById<View>(R.id.linearlayout_collection_title)
        val cancel = view.findViewById<View>(R.id.textview_cancel)
        // Only one of title and cancel is shown, and the hidden one has its listener cleared.
        if (showTitle) {
            titleLayout.visibility = View.VISIBLE
            cancel.visibility = View.GONE
            titleLayout.setOnClickListener(object : OnSlowClickListener {
                override fun onSlowClick(view: View?) {
                    LorreroRouter().build("my_favorite_folder_list").go(view?.context)
                }
            })
            cancel.setOnClickListener(null)
        } else {
            titleLayout.visibility = View.INVISIBLE
            cancel.visibility = View.VISIBLE
            titleLayout.setOnClickListener(null)
            cancel.setOnClickListener {
                // Closes any progress view first. dismissAllowingStateLoss lets the dialog close
                // even after its state has been saved.
                dismissMiddleView()
                dismissAllowingStateLoss()
            }
        }

        // initLiveData runs before initPresenter. Until the presenter exists, the null-safe calls
        // make an early folder event only show progress and set the target, with no reload.
        initLiveData()
        initPresenter()
    }

    override fun retry() {
        super.retry()
        // Retry is only offered after a failed first page, so it reloads from offset 0.
        feedCollectPresenter?.loadFavoriteFolders(0, 20)
    }
}

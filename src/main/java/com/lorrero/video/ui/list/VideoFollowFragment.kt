/*
 * Shows the followed-videos feed as a pull-to-refresh list headed by a recommended-authors strip,
 * and falls back to a discover guide when the user is logged out or the first page comes back
 * empty. lazyLoad builds the two presenters, then the view, then the bus listener. The view setup
 * already calls retry when a user is logged in, so both presenters must exist before it runs.
 * Presenter callbacks land in showVideos, onError and the anonymous author-list view, and all of
 * them route data into AdapterController. AdapterController keeps the video rows plus the shared
 * header and guide items, and its video count serves as the load-more offset.
 */
package com.lorrero.video.ui.list

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.video.AuthorInfo
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FontUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.video.R
import com.lorrero.video.bean.RecAuthorResponse
import com.lorrero.video.presenter.AuthorListPresenter
import com.lorrero.video.presenter.VideoFollowContract
import com.lorrero.video.presenter.VideoFollowPresenter
import com.lorrero.video.view.AuthorListView
import com.lorrero.video.ui.list.holder.VideoVH
import com.lorrero.base.Device
import app.event.SignalEvent
import session.UserSession

class VideoFollowFragment : BaseLazyFragment(), VideoFollowContract.View, VideoTabFragment.TabReselectListener{
    private var authorListPresenter: AuthorListPresenter? = null
    private var presenter: VideoFollowPresenter? = null
    /**
     * Assigned in initView; onLoadMore, showVideos and onError all read it, so it must be set
     * before any presenter callback or scroll arrives.
     */
    private lateinit var adapterController: AdapterController
    protected var pullLoadMoreRecyclerView: PullLoadMoreRecyclerView? = null

    /**
     * Any SignalEvent posted under the update_video_follow key reloads the first page of videos
     * and authors, and the observer is bound to this fragment's lifecycle.
     */
    private fun initLiveData(){
        LiveDataBus.observeOwner(this, "update_video_follow", SignalEvent::class.java, object : BaseLiveObserver<SignalEvent>(){
            override fun onEventReceived(t: SignalEvent) {
                retry()
            }
        })
    }

    private fun initPresenter() {
        authorListPresenter = AuthorListPresenter(object : AuthorListView() {
            // A failed author load leaves the header's previous authors in place.
            override fun onLoadRecAuthorListFail(e: Throwable, page: Int) {
                super.onLoadRecAuthorListFail(e, page)
            }

            override fun onLoadRecAuthorListSuc(resultList: List<RecAuthorResponse>, page: Int) {
                super.onLoadRecAuthorListSuc(resultList, page)
                // Responses without an author are dropped, so the header can get fewer entries
                // than the response held, and DiscoverVH draws nothing when fewer than three
                // remain.
                val authors = mutableListOf<AuthorInfo>()
                resultList.forEach {
                    val author = it.author
                    if (author != null) {
                        authors.add(author)
                    }
                }
                showRecommendAuthors(authors)
            }
        })
        presenter = VideoFollowPresenter(this)
    }

    override fun doubleClickScrollToTop() {
        pullLoadMoreRecyclerView?.smoothScrollToTop()
    }

    internal fun initView(view: View) {
        pullLoadMoreRecyclerView = view.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview)
        pullLoadMoreRecyclerView?.setLinearLayout()
        pullLoadMoreRecyclerView?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                // Refresh restarts both feeds at page 0; authors are reloaded only here and in
                // retry, never on load more.
                presenter?.getVideos(0)
                authorListPresenter?.loadAuthors(0)
            }

            override fun onLoadMore() {
                // The offset is the number of videos already held, so with 20 loaded the next
                // request is getVideos(20).
                presenter?.getVideos(adapterController.videos.size)
            }

        })
        adapterController = AdapterController(view.context)

        pullLoadMoreRecyclerView?.setAdapter(adapterController.adapter)
        // A guest gets only the header and the guide, push refresh is turned off, and no request
        // is made.
        if(!UserSession.getInstance().isLoggedIn()){
            adapterController.resetToGuide()
            pullLoadMoreRecyclerView?.setPushRefreshEnable(false)
        }else{
            retry()
        }

    }

    /**
     * The order matters: initView may call retry, which needs both presenters to be built already.
     */
    override fun lazyLoad() {
        initPresenter()
        initView(view)
        initLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }

    /**
     * Clears the child views of the fragment root before the base teardown and then detaches the
     * presenter; onDestroy detaches it again.
     */
    override fun onDestroyView() {
        if (view != null) {
            val viewGroup = view as ViewGroup
            viewGroup.removeAllViews()
        }
        super.onDestroyView()

        presenter?.onDetach()
    }


    /**
     * A failed first page swaps the list for the guide, while a failed later page keeps the
     * current rows and only shows a toast.
     */
    override fun onError(message: String?, page: Int) {
        pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        dismissMiddleView()
        if (page == 0) {
            adapterController.resetToGuide()
        } else {
            ToastUtils.showLong(R.string.load_more_fail)
        }
    }

    /**
     * This overload only stops the loading indicators and leaves the list unchanged.
     */
    override fun onError(message: String) {
        pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        dismissMiddleView()
    }

    override fun retry() {
        showLoading()
        presenter?.getVideos(0)
        authorListPresenter?.loadAuthors(0)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_pull_loadmore_recyclerview_layout
    }

    fun showRecommendAuthors(authors: List<AuthorInfo>) {
        adapterController.updateAuthors(authors)
    }

    override fun showVideos(list: List<VideoItem>, page: Int) {
        pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        dismissMiddleView()
        // An empty first page means there are no followed videos, so the guide is shown and push
        // refresh disabled; an empty later page keeps it enabled, shows the end-of-list toast and
        // appends nothing.
        if(page == 0 && list.isEmpty()){
            adapterController.resetToGuide()
            pullLoadMoreRecyclerView?.setPushRefreshEnable(false)
        }else{
            pullLoadMoreRecyclerView?.setPushRefreshEnable(true)
            if (list.isEmpty()) {
                ToastUtils.showLong(R.string.list_footer_end)
            }
            adapterController.updateVideos(list, page)
        }
    }

    /**
     * Owns the adapter items: position 0 always holds discoverData, followed either by the videos
     * or by guideData, and videos mirrors the video rows.
     */
    class AdapterController(context: Context) {

        /**
         * The same header instance is reused on every reset, so authors set earlier survive a
         * video refresh or a switch to the guide.
         */
        private val discoverData = DiscoverVH.AuthorsData(mutableListOf())
        private val guideData = GuideVH.GuideData()

        val videos: MutableList<VideoItem> = mutableListOf()

        val adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(VideoItem::class.java, R.layout.item_video, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(view: View): CommonViewHolder<*> {
                    return VideoVH(view)
                }
            })
            .addItemType(DiscoverVH.AuthorsData::class.java, R.layout.item_discover_author, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(view: View): CommonViewHolder<*> {
                    return DiscoverVH(view)
                }
            })
        .addItemType(GuideVH.GuideData::class.java, R.layout.item_discover_guide, object : CommonRVAdapterV2.ViewHolderCreator() {
            override fun createVH(view: View): CommonViewHolder<*> {
                return GuideVH(view)
            }
        })
            .setBottomFootHeight(DensityUtils.dp2px(80f).toInt())
            .build()

        fun updateAuthors(authorInfos: List<AuthorInfo>){
            // Changes the shared header object in place, so no new adapter item is created.
            discoverData.authors = authorInfos
            // the recommended authors header is always the first item
            adapter.notifyItemChanged(0)
        }

        /**
         * Page 0 rebuilds the list as the header plus the videos, while any other page appends
         * only the new items. For example, 20 held plus 10 more gives 30 videos and 31 adapter
         * items.
         */
        fun updateVideos(videitemList: List<VideoItem>, page: Int) {
            val isRefresh = page == 0
            if (isRefresh) {
                videos.clear()
            }
            videos.addAll(videitemList)
            if(isRefresh) {
                val data = mutableListOf<Any>()
                data.add(discoverData)
                data.addAll(videos)
                adapter.resetData(data.toTypedArray())
            }else {
                adapter.append(videitemList.toTypedArray())
            }
        }

        /**
         * Leaves exactly two items, the header and then the guide, and empties videos so the next
         * load-more offset is 0.
         */
        fun resetToGuide() {
            videos.clear()
            val data = mutableListOf<Any>( )
            data.add(discoverData)
            data.add(guideData)
            adapter.resetData(data.toTypedArray())
        }
    }

    open class DiscoverVH(itemView: View) : CommonViewHolder<DiscoverVH.AuthorsData>(itemView){

        init {
            val discoverLayout = itemView.findViewById<View>(R.id.discover_layout)
            // A tap anywhere on the discover row opens the author list screen through the router.
            discoverLayout.setOnClickListener(View.OnClickListener {
                openAuthorList(it)
            })
        }

        private val authorIcon1: LoadUriSimpleDraweeView = itemView.findViewById(R.id.recommend_author_1)

        private val authorIcon2: LoadUriSimpleDraweeView = itemView.findViewById(R.id.recommend_author_2)

        private val authorIcon3: LoadUriSimpleDraweeView = itemView.findViewById(R.id.recommend_author_3)

        override fun bindView(t: AuthorsData) {
            super.bindView(t)
            val authors = t.authors
            // With fewer than three authors the icons are not touched, so a reused holder keeps
            // the images it showed before.
            if(authors.isEmpty() || authors.size < 3){
                return
            }
            // A null or empty icon becomes an empty string, so setImageWithSize always receives a
            // non-null value with size 28, 28.
            val icon1 = if(authors[0].icon.isNullOrEmpty()) "" else authors[0].icon
            authorIcon1.setImageWithSize(icon1, 28, 28)
            val icon2 = if(authors[1].icon.isNullOrEmpty()) "" else authors[1].icon
            authorIcon2.setImageWithSize(icon2, 28, 28)
            val icon3 = if(authors[2].icon.isNullOrEmpty()) "" else authors[2].icon
            authorIcon3.setImageWithSize(icon3, 28, 28)
        }


        /**
         * The list is mutable so updateAuthors can swap it without replacing the adapter item.
         */
        class AuthorsData(
            var authors: List<AuthorInfo>
        )

        companion object {
            private fun openAuthorList(view: View){
                LorreroRouter().build("author_list").go(view.context)
            }
        }

    }


    class GuideVH(itemView: View) : CommonViewHolder<GuideVH.GuideData>(itemView){
        init {
            itemView.findViewById<TextView>(R.id.discover_more)?.typeface = FontUtil.getLEIXODEMOTypeface(itemView.context)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.discover_bg)?.run {
                // The background fills the device width, and its height is 0.527 of that width, so
                // 1080 px wide gives 569 px tall.
                val width: Int = Device.getInstance().getWidthPixels()
                layoutParams.width = width
                layoutParams.height = (width * 0.527).toInt()
                val builder = Uri.Builder()
                // Builds a res-scheme URI from the drawable's resource id so the image view loads
                // the bundled picture.
                val imageUri = builder.scheme("res").path(R.drawable.pic_discover_bg.toString()).build()
                this.setImageURI(imageUri)
            }
        }

        /**
         * Has no fields and serves only as the type key that makes the adapter pick the guide
         * layout.
         */
        class GuideData

    }


    /**
     * Left empty, so reselecting the tab triggers neither a reload nor a scroll.
     */
    override fun onTabReselected() {
    }
}

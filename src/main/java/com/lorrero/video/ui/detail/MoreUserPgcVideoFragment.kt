/*
 * Shows a bottom sheet listing videos, either from one author when mAuthorId is non-zero or from a
 * tag search on tagName. Callers set the public fields before the view is created. onViewCreated
 * then builds the list, sets the title and blurred background, creates both presenters and
 * requests the first page. Each load-more swipe calls loadMoreData again, and both presenters'
 * callbacks end in addVideoList or loadError, which stop the loading indicator.
 */
package com.lorrero.video.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.video.R
import com.lorrero.video.presenter.SearchVideoPresenterV2
import com.lorrero.video.ui.detail.holder.RecommendVideoVH

import com.lorrero.video.view.SearchVideoViewV2

import app.video.list.VideoListPresenter
import app.video.list.VideoListView

class MoreUserPgcVideoFragment :BaseBottomSheetDialogFragment(){
    private var mSearchVideoPresenterV2: SearchVideoPresenterV2? = null
    private var mAuthorInfoPresenter: VideoListPresenter? = null
    private lateinit var pullloadmorerecyclerviewMorePgcVideo : PullLoadMoreRecyclerView
    private var adapter: CommonRVAdapterV2? = null

    /**
     * A non-zero count picks the channel title. Zero falls back to the tag title.
     */
    var videoCount :Int=0
    /**
     * A non-zero value selects author loading and takes precedence over tagName.
     */
    var mAuthorId :Int=0
    /**
     * Passed to the background view as a blurred image.
     */
    var bur_bg_url: String = ""
    var tagName: String = ""


    /**
     * The tag search uses the number of items already in the adapter as its offset. For example,
     * 20 loaded items give offset 20, and a missing adapter gives 0.
     */
    fun loadMoreData() {
        if (mAuthorId != 0) {
            mAuthorInfoPresenter?.loadVideos(mAuthorId)
        } else {
            mSearchVideoPresenterV2?.searchVideos(tagName, adapter?.dataCount ?: 0)
        }
    }

    private fun initpresenter() {
        // Both presenters are built every time, but loadMoreData calls only one of them.
        mAuthorInfoPresenter = VideoListPresenter(object : VideoListView {
            override fun showVideos(items: List<VideoItem>?) {
                addVideoList(items)
            }

            override fun onError(error: String?) {
                loadError()
            }
        })


        mSearchVideoPresenterV2 = SearchVideoPresenterV2(object : SearchVideoViewV2() {
            override fun onLoadedVideoList(data: List<VideoItem>, isLoadMore: Int) {
                // The base handler runs first, then the page is appended. The isLoadMore flag is
                // not used here.
                super.onLoadedVideoList(data, isLoadMore)
                addVideoList(data)
            }

            override fun onLoadedVideoError(e: Throwable, isLoadMore: Int) {
                loadError()
            }
        })

    }

    fun addVideoList(list: List<VideoItem>?) {
        pullloadmorerecyclerviewMorePgcVideo.setPullLoadMoreCompleted()
        // A null or empty page shows the end-of-list toast, but the code still appends an empty
        // array.
        if (list == null || list.isEmpty()) {
            //已经全部加载完成
            ToastUtils.showLong(R.string.list_footer_end)
        }
        val videoItemBeans = arrayListOf<RecommendVideoVH.VideoItemBean>()
        (list ?: arrayListOf<VideoItem>()).forEach {
            videoItemBeans.add(RecommendVideoVH.VideoItemBean(it,null))
        }
        adapter?.append(videoItemBeans.toTypedArray())
    }

    fun loadError(){
        pullloadmorerecyclerviewMorePgcVideo.setPullLoadMoreCompleted()
        ToastUtils.showLong(R.string.load_more_fail)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.fragmet_more_user_pgc_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no author and no tag there is nothing to load, so the sheet closes before any view
        // is bound.
        if (mAuthorId == 0&&tagName.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        pullloadmorerecyclerviewMorePgcVideo =
                view.findViewById(R.id.pullloadmorerecyclerview_more_pgc_video)
        pullloadmorerecyclerviewMorePgcVideo.setLinearLayout()
        pullloadmorerecyclerviewMorePgcVideo.setPullRefreshEnable(false)
        pullloadmorerecyclerviewMorePgcVideo
                .setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
                    override fun onRefresh() {}
                    override fun onLoadMore() {
                        loadMoreData()
                    }
                })
        // The adapter must exist before loadMoreData runs, because the search offset and
        // addVideoList both read it.
        adapter = CommonRVAdapterV2.newBuilder(context)
                .addItemType(RecommendVideoVH.VideoItemBean::class.java, UserVideoItemAdapter())
                .setEmptyText(getString(R.string.no_data))
                .setShowFootView(true)
                .build()
        pullloadmorerecyclerviewMorePgcVideo.setAdapter(adapter)

        if (videoCount!=0){
            view.findViewById<TextView>(R.id.textview_more_video_title).text=getString(R.string.other_video_in_channel,videoCount.toString())
        }else{
            view.findViewById<TextView>(R.id.textview_more_video_title).text=getString(R.string.other_video_in_tag,tagName)
        }

        view.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_bg_pic)
                .setBlurImageUrl(bur_bg_url)

        view.findViewById<ImageView>(R.id.iamgeview_close).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The presenters are created only after the list and adapter are ready, because their
        // callbacks touch both.
        initpresenter()
        loadMoreData()

    }

    override fun getFragmentHeight(): Int {
        // It multiplies before dividing, so integer division truncates only once. A 1000 px screen
        // gives 2000 / 3 = 666.
        return 2 * ScreenUtils.getScreenHeight(context) / 3
    }

    override fun onDestroy() {
        super.onDestroy()
        mAuthorInfoPresenter?.onDetach()
        mAuthorInfoPresenter=null
        mSearchVideoPresenterV2?.onDetch()
    }
}

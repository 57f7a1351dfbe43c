package com.lorrero.video.presenter

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.video.bean.SearchVideoResponse
import contract.SearchVideoCallback
import observer.ResultObserver
import searchapi.SearchVideoService

class SearchVideoPresenterV2 (searchVideoViewV2: SearchVideoCallback?) : BasePresenterImpl() {

    private val service : SearchVideoService = LorreroApiRepo().create(
        SearchVideoService::class.java
    )

    val view: SearchVideoCallback? = searchVideoViewV2

    /**
     * Requests 20 posts per call. The same page value is passed to the view on success or failure,
     * so the caller can tell which load finished.
     */
    fun searchVideos(keyWord : String , page : Int) {
        addTask(
            service.searchVideo(keyWord,page,20)
                .J(wa.a_2.b(ThreadManager.getInstance().newCarebenExecutorService()))
                .E(ha.a_2.a())
                .K(object : ResultObserver<Base<SearchVideoResponse>>() {
                    override fun onNext(searchVideoResponseBase: Base<SearchVideoResponse>) {
                        // Only PGC posts that carry a video are kept. A full page of 20 posts can
                        // therefore yield fewer videos, or none at all.
                        val result: List<FeedBean> = searchVideoResponseBase.data.posts.data
                        val videoResult: MutableList<VideoItem> = ArrayList()
                        // keep only PGC videos, copied into fresh items
                        for (feedBean in result) {
                            val video = feedBean.video
                            if (feedBean.type == FeedType.PGC_VIDEO_TYPE.tag && video != null) {
                                val lorreroCategory = VideoItem()
                                lorreroCategory.id = video.id
                                lorreroCategory.title = video.title
                                lorreroCategory.cover = video.cover
                                lorreroCategory.category = video.category
                                lorreroCategory.duration = video.duration
                                videoResult.add(lorreroCategory)
                            }
                        }
                        // view is fixed at construction and may be null. In that case results and
                        // errors are silently dropped.
                        if (null != view){
                            view.onVideosLoaded(videoResult,page)
                        }
                    }

                    // The base observer's handling runs before the view is told, as in the author
                    // list presenter.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (null != view) {
                            view.onVideosLoadFailed(e,page)
                        }
                    }

                })
        )
    }

}

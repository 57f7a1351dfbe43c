/*
 * Runs a keyword video search, 20 results per page, off the main thread and delivers the outcome
 * on the main thread. Each response's feed entries are filtered down to PGC videos and copied into
 * new VideoItem objects before the view sees them. Errors go to the view with the same page, so it
 * can tell which request failed.
 */
package com.lorrero.video.presenter

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import com.lorrero.lorrero.bean.SearchFeedResopnse
import com.lorrero.video.model.rest.SearchVideoServiceV2
import com.lorrero.video.view.SearchVideoViewV2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResultObserver

class SearchVideoPresenterV2 (searchVideoViewV2: SearchVideoViewV2?) : BasePresenterImpl() {

    private val service : SearchVideoServiceV2 = LorreroApiRepo().create(
        SearchVideoServiceV2::class.java
    )

    /**
     * Fixed at construction and never cleared, since this class has no onDetch override; both
     * callbacks only check it for null.
     */
    val view: SearchVideoViewV2? = searchVideoViewV2

    fun searchVideos(keyWord : String , page : Int) {
        addTask(
            service.getSearchVideo(keyWord,page,20)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<SearchFeedResopnse>>() {
                    override fun onNext(searchVideoResponseBase: Base<SearchFeedResopnse>) {
                        val result: List<FeedBean> = searchVideoResponseBase.data.posts.data
                        val videoResult: MutableList<VideoItem> = ArrayList()
                        // keep only PGC videos, copied into fresh items
                        for (feedBean in result) {
                            val video = feedBean.video
                            // Both tests must hold: an entry of another type, or a PGC entry whose
                            // video is null, is skipped. For example, 20 entries of which 12
                            // qualify give a list of 12.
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
                        // The list is delivered even when it is empty, so a page with no
                        // qualifying videos still reaches the view.
                        if (null != view){
                            view.onLoadedVideoList(videoResult,page)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (null != view) {
                            view.onLoadedVideoError(e,page)
                        }
                    }

                })
        )
    }

}

/*
 * Retrofit interface for forum topics: it fetches topic lists by collection and optional type, and
 * one topic's detail by id. The companion constants name the collection and type values that
 * callers pass in.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.RecTopicResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TopicService {

    companion object {
        const val REC_CAR_TOPICS_COLLECTIONID = 1 // 推荐车家话题
        const val TAG_TOPICS_COLLECTIONID = 2
        const val REC_TAG_TOPICS_TYPE = 0 // 推荐话题
        const val HISTORY_TAG_TOPICS_TYPE = 1 // 历史记录话题
    }

    /**
     * Retrofit leaves null query arguments out of the URL, so start, count and type are sent only
     * when the caller gives them.
     */
    @GET("forumPostTopic/getTopics")
    fun getRecTopics(@Query("collectionId") collectionId: Int,
                     @Query("start") start: Int? = null,
                     @Query("count") count: Int? = null,
                     @Query("type") type: Int? = null): Observable<Base<RecTopicResponse>>

    @GET("forumPostTopic/getDetail")
    fun loadTopicDetail(@Query("id") id: Int): Observable<Base<TopicBean>>
}

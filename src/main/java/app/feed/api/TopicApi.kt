/*
 * Reads topic data: a single topic by id, and one page of recommended topics within a collection.
 */
package app.feed.api

import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.RecTopicResponse

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TopicApi {

    @GET("forumPostTopic/getDetail")
    fun getTopicDetail(@Query("id") id: Int): Observable<Base<TopicBean>>


    /**
     * start, count and type default to null, and Retrofit omits null query values, so a call with
     * only collectionId sends just that value.
     */
    @GET("forumPostTopic/getTopics")
    fun getRecTopics(
        @Query("collectionId") collectionId: Int,
        @Query("start") start: Int? = null,
        @Query("count") count: Int? = null,
        @Query("type") type: Int? = null
    ): Observable<Base<RecTopicResponse>>

}

package app.feed.api

import com.lorrero.base.entity.article.SaveDraftBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.AddNewArticleDraftResponse

import fa.i_2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * All four calls post to the same FeedDraft path. The action field alone selects list, del, add or
 * edit, so callers must keep the defaults.
 */
interface FeedDraftApi {
    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun getDraftList(
        @Field("count") count: Int,
        @Field("start") start: Int,
        @Field("action") action: String = "list"
    ): i_2<Base<List<SaveDraftBean>>>

    /**
     * A null id is left out of the form body entirely.
     */
    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun delArticleDraft(
        @Field("id") id: Long?,
        @Field("action") action: String = "del"
    ): i_2<Base<Boolean>>

    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun saveNewArticleDraft(
        @Field("id") id: Int?,
        @Field("content") content: String,
        @Field("action") action: String = "add"
    ): i_2<Base<AddNewArticleDraftResponse>>


    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun saveExistArticleDraft(
        @Field("id") id: Long?,
        @Field("content") content: String,
        @Field("action") action: String = "edit"
    ): i_2<Base<Boolean>>
}

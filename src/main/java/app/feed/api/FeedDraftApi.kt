/*
 * Declares four form POSTs to one FeedDraft path that differ by the action field. Each method
 * fills that field by default with list, del, add or edit, so callers normally never pass it.
 */
package app.feed.api

import com.lorrero.base.entity.article.SaveDraftBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.AddNewArticleDraftResponse

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedDraftApi {
    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun getDraftList(
        @Field("count") count: Int,
        @Field("start") start: Int,
        @Field("action") action: String = "list"
    ): Observable<Base<MutableList<SaveDraftBean>>>

    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun delArticleDraft(
        @Field("id") id: Long?,
        @Field("action") action: String = "del"
    ): Observable<Base<Boolean>>

    /**
     * Adding takes an Int id that is omitted from the form when null, and it replies with
     * AddNewArticleDraftResponse. Editing and deleting instead take Long ids and reply with a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun saveNewArticleDraft(
        @Field("id") id: Int?,
        @Field("content") content: String,
        @Field("action") action: String = "add"
    ): Observable<Base<AddNewArticleDraftResponse>>


    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun saveExistArticleDraft(
        @Field("id") id: Long?,
        @Field("content") content: String,
        @Field("action") action: String = "edit"
    ): Observable<Base<Boolean>>
}

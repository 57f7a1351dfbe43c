/*
 * Retrofit service for article drafts. All four calls post a form to the same FeedDraft path. They
 * differ only in the action field and the fields sent with it. Each action parameter defaults to a
 * companion constant, so Kotlin callers can leave it out and the call site fills it in.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.entity.article.SaveDraftBean
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.AddNewArticleDraftResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ArticleService {

    /**
     * Because all four methods share one path, passing a different action than a method's default
     * sends that other action to the same path.
     */
    companion object {
        const val ADD_ARTICLE_DRAFT = "add"
        const val EDIT_ARTICLE_DRAFT = "edit"
        const val GET_ARTICLE_DRAFT_LIST = "list"
        const val DEL_ARTICLE_DRAFT = "del"
    }

    /**
     * 获取草稿列表
     */

    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun getDraftList(@Field("count") count: Int, @Field("start") start: Int, @Field("action") action: String = GET_ARTICLE_DRAFT_LIST): Observable< Base<MutableList<SaveDraftBean>> >

    /**
     * 保存草稿
     */
    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun saveNewArticleDraft(@Field("id") id: Int?, @Field("content") content: String, @Field("action") action: String = ADD_ARTICLE_DRAFT): Observable< Base<AddNewArticleDraftResponse> >

    /**
     * 更新草稿
     */
    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun saveExistArticleDraft(@Field("id") id: Long?, @Field("content") content: String, @Field("action") action: String = EDIT_ARTICLE_DRAFT): Observable< Base<Boolean> >

    /**
     * 删除草稿
     */
    @FormUrlEncoded
    @POST("v2/apps/feed/FeedDraft")
    fun delArticleDraft(@Field("id") id: Long?, @Field("action") action: String = DEL_ARTICLE_DRAFT): Observable< Base<Boolean> >
}

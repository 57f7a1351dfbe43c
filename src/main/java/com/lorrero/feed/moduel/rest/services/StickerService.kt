/*
 * Retrofit interface for stickers: one call pages the sticker categories, and the other pages the
 * stickers inside one category chosen by its id.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.entity.feed.StickerCategory
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.StickerListResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface StickerService {

    //拉取该贴图分类下的所有贴图
    @GET("sticker/list")
    fun getCategoryStickerList(@Query("categoryId") categoryId:Int,@Query("start") start: Int, @Query("count") count: Int):Observable<Base<StickerListResponse>>

    //获取当前贴图分类
    @GET("sticker/categories")
    fun getStickerCategories(@Query("start") start: Int, @Query("count") count: Int):Observable<Base<MutableList<StickerCategory>>>
}

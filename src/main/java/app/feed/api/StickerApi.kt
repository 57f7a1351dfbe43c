/*
 * Pages stickers in two steps: first the sticker categories by start and count, then the stickers
 * of one category chosen by its categoryId.
 */
package app.feed.api

import com.lorrero.base.entity.feed.StickerCategory
import com.lorrero.base.module.rest.Base
import com.lorrero.feed.bean.StickerListResponse

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface StickerApi {

    @GET("sticker/list")
    fun getStickerList(
        @Query("categoryId") categoryId: Int,
        @Query("start") start: Int,
        @Query("count") count: Int
    ): Observable<Base<StickerListResponse>>
    @GET("sticker/categories")
    fun getStickerCategories(
        @Query("start") start: Int,
        @Query("count") count: Int
    ): Observable<Base<MutableList<StickerCategory>>>

}

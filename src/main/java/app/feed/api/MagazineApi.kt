/*
 * Fetches one page of magazine covers using start and count offsets, returning the list wrapped in
 * Base.
 */
package app.feed.api

import com.lorrero.base.entity.feed.MagazineCoverBean
import com.lorrero.base.module.rest.Base

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MagazineApi {

    /**
     * 获取杂志获取杂志
     */
    @GET("v2/apps/GetMagazineCover")
    fun getMagazineCovers(
        @Query("start") start: Int, @Query("count") count: Int
    ): Observable<Base<MutableList<MagazineCoverBean>>>

}

package com.lorrero.store.module.rest.services

import com.lorrero.base.module.rest.Base
import com.lorrero.store.bean.YouZanReadCountResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 有赞相关接口
 */
interface YouZanService {

    /**
     * 我的商城 有赞
     */
    @GET("wscuser/membercenter/orders.json")
    fun getMyMallReadCount(
        @Query("kdtId") kdtId :String = "YOUZAN_KDT_ID"
    ): Observable<Base<YouZanReadCountResponse>>

}

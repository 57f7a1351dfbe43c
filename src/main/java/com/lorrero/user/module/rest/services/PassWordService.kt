/*
 * Retrofit calls that change the account password, each posting form-encoded fields and getting
 * back a Base with no typed payload.
 */
package com.lorrero.user.module.rest.services

import com.lorrero.base.module.rest.Base
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PassWordService {
    /**
     * The leading slash in both paths makes Retrofit resolve them from the host root of the base
     * URL, not from the base URL's own path.
     */
    @FormUrlEncoded
    @POST("/user/updatePwd")
    fun updatePassWord(
        @Field("new_md5_pwd") new_md5_pwd: String,
        @Field("old_md5_pwd") old_md5_pwd: String
    ): Observable<Base<Any>>

    //带手机号版本
    @FormUrlEncoded
    @POST("/user/resetPwd")
    fun resetPassWord(
        @Field("md5Pwd") md5Pwd: String,
        @Field("phone") phone: String,
        @Field("zone") zone: String
    ): Observable<Base<Any>>
}

/*
 * Declares the login endpoints as a Retrofit interface, so a Retrofit instance generates the
 * implementation from the annotations. Each call returns an RxJava Observable of the server's Base
 * wrapper and does nothing until subscribed. The FormUrlEncoded POSTs send their Field values as a
 * url-encoded form body. The one-key login instead sends its token as a query parameter on a GET.
 * Passwords go out as already-computed MD5 strings, so callers must hash before calling.
 */
package com.lorrero.user.model.rest.services;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.OneKeyLoginUserResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * These paths have no leading slash, so Retrofit resolves them relative to the configured base
 * URL, keeping any path segments it contains.
 */
public interface LoginService {

    /**
     * 登录，返回登录的用户信息
     *
     * @param phone   电话号码
     * @param md5Pwd  md5加密过的密码
     */
    @FormUrlEncoded
    @POST("user/loginByPhone")
    Observable<Base<User>> loginByPhone(@Field("phone") String phone,
                                        @Field("zone") String zone,
                                        @Field("md5Pwd") String md5Pwd,
                                        @Field("code") String code);

    /**
     * 一键登录
     *
     * @param accessToken  一键登录的accessToken
     */
    @GET("user/loginByPhoneAuth")
    Observable<Base<OneKeyLoginUserResponse>> loginByOnKeyToken(@Query("accessToken") String accessToken);

    /**
     * Posts the same phone, zone and hashed password as loginByPhone but without a verification
     * code, to a separate endpoint, and yields the logged-in User.
     */
    @FormUrlEncoded
    @POST("user/loginByOfficialPhone")
    Observable<Base<User>> loginByOfficialPhone(@Field("phone") String phone,
                                        @Field("zone") String zone,
                                        @Field("md5Pwd") String md5Pwd);
    /**
     * 微信登录
     *
     * @param openId       微信服务器返回的openId
     * @param accessToken  另一个token，与openId一起才能去访问用户的信息
     */
    @FormUrlEncoded
    @POST("user/loginByWechat")
    Observable<Base<User>> loginByWechat(@Field("openId") String openId,
                                         @Field("accessToken") String accessToken,
                                         @Field("unionId") String unionId);

    /**
     * 根据卡本ID登录，返回登录的用户信息
     *
     * @param lorreroId   carben号
     * @param md5Pwd     md5加密过的密码
     */
    @FormUrlEncoded
    @POST("user/loginByLorreroId")
    Observable<Base<User>> loginByLorreroId(@Field("lorreroId") String lorreroId,
                                           @Field("md5Pwd") String md5Pwd);

}

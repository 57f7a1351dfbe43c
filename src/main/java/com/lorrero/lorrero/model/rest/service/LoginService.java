/*
 * Declares Retrofit form-POST login endpoints, one by WeChat openId and access token and one by
 * phone, zone and a password the caller has already hashed; both answer with a User inside Base.
 */
package com.lorrero.lorrero.model.rest.service;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.user.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods only build Calls; nothing is sent until the caller enqueues or executes them.
 */
public interface LoginService {
    // 登录
    // input:
    // openId: 户openId
    // accessToken:accesstoken
    // response:用户信息
    @FormUrlEncoded
    @POST("user/loginByWechat")
    Call<Base<User>> loginByWechat(@Field("openId") String openId, @Field("accessToken") String accessToken);

    // 手机号登录
    // input:
    // phone: 手机号
    // zone: 手机号码区域
    // md5Pwd: 用户密码(进行md5加密后传输)
    // response:用户信息
    @FormUrlEncoded
    @POST("user/loginByPhone")
    Call<Base<User>> loginByPhone(@Field("phone") String phone, @Field("zone") String zone, @Field("md5Pwd") String md5Pwd);
}

package com.lorrero.lorrero.model.rest.service;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.user.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two existence checks are GET queries that return Boolean. The two registrations POST form
 * fields and return the created user.
 */
public interface RegisterService {

    // 验证用户名是否已存在
    // input:
    // nickname: 需要验证的用户名
    // response:是否存在: true / false
    @GET("user/checkIfNicknameIsExist")
    Call<Base<Boolean>> checkIfNickNameExist(@Query("nickname") String nickname);

    // 验证手机号是否存在
    // input:
    // zone: 手机号码区域
    // phone: 需要验证的手机号
    // response:是否存在: true / false
    @GET("user/checkIfPhoneIsExist")
    Call<Base<Boolean>> checkIfPhoneExist(@Query("zone") String zone, @Query("phone") String phone);

    // 通过手机号码注册
    // input:
    // nickname: 昵称
    // avatar: 头像
    // phone: 手机号
    // zone: 手机号码区域
    // md5Pwd: 用户密码(进行md5加密后传输)
    // response:用户信息
    @FormUrlEncoded
    @POST("user/registerWithPhone")
    Call<Base<User>> registerWithPhone(@Field("nickname") String nickname, @Field("avatar") String avatar,
                                    @Field("phone") String phone, @Field("zone") String zone, @Field("md5Pwd") String md5Pwd);

    // 通过微信登陆与注册
    // input:
    // nickname: 昵称
    // avatar: 头像
    // zone: 手机号码区域
    // openId:微信openId
    // unionId:微信unionId
    // accessToken:微信accessToken
    // response:用户信息
    @FormUrlEncoded
    @POST("user/registerWithWechat")
    Call<Base<User>> registerWithWechat(@Field("nickname") String nickname, @Field("avatar") String avatar,
                                        @Field("zone") String zone, @Field("openId") String openId,
                                        @Field("unionId") String unionId, @Field("accessToken") String accessToken);
}

package com.lorrero.lorrero.model.rest.service;

import com.lorrero.base.module.rest.Base;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Update and binding calls act on the logged-in user unless a uid is passed explicitly.
 */
public interface UserService {
    // 查询用户信息
    // input:
    // targetId: 需要查询的用户id
    // response:用户信息
    @GET("user/info")
    Call<Base> getUserInfo(@Query("targetId") String uid);

    // 更新昵称
    // input:
    // uid：用户id(初期设定)
    // nickname：用户昵称
    // reponse:是否成功
    @FormUrlEncoded
    @POST("user/updateNickname")
    Call<Base<Boolean>> updateNickname(@Field("uid") String uid, @Field("nickname") String nickname);

    // 更新头像
    // input:
    // uid：用户id(初期设定)
    // avatar：头像链接
    // reponse:是否成功
    @FormUrlEncoded
    @POST("user/updateAvatar")
    Call<Base<Boolean>> updateAvatar(@Field("uid") String uid, @Field("avatar") String avatar);

    // 更新手机号
    // input:
    // phone：手机号码
    // zone 手机号码区域
    // reponse:是否成功
    @GET("user/updatePhone")
    Call<Base<Object>> updatePhone(@Query("phone") String phone, @Query("zone") String zone);

    // 取消绑定的手机号
    // input:
    // phone：被取消的手机号码
    // zone，被取消的手机号码区域
    // reponse:是否成功
    @GET("user/cancelPhoneBinding")
    Call<Base> cancelPhoneBinding(@Query("phone") String phone, @Query("zone") String zone);

    // 绑定微信
    // input:
    // openId: openId
    // unionId: unionId
    // accessToken: accessToken
    // reponse:是否成功
    @GET("user/bindWechat")
    Call<Base<Object>> bindWechat(@Query("openId") String openId, @Query("unionId") String unionId, @Query("accessToken") String accessToken);

    // 解除微信绑定
    // input:
    // openId: openId
    // reponse:是否成功
    @GET("user/cancelWechatBinding")
    Call<Base<Object>> cancelWechatBinding(@Query("openId") String openId);

    // 绑定手机号
    // input:
    // phone: 手机号
    // zone: 手机号码区域
    // md5_pwd: 用户密码(进行md5加密后传输)
    // reponse:是否成功
    @FormUrlEncoded
    @POST("user/bindPhone")
    Call<Base<Object>> bindPhone(@Field("phone") String phone, @Field("zone") String zone, @Field("md5_pwd") String md5Pwd);

    // 用户登出
    // reponse:是否成功
    @GET("user/logout")
    Call<Base<Object>> logout();

    // 重置密码
    // input:
    // phone: 手机号
    // zone: 手机号码区域
    // md5Pwd: 用户密码(进行md5加密后传输)
    // reponse:是否成功
    @FormUrlEncoded
    @POST("user/resetPwd")
    Call<Base<Object>> resetPassword(@Field("phone") String phone, @Field("zone") String zone, @Field("md5Pwd") String md5Pwd);

    // 更新密码
    // input:
    // old_md5_pwd:旧的密码(进行md5加密后传输)
    // new_md5_pwd:新的密码(进行md5加密后传输)
    // reponse:是否成功
    @FormUrlEncoded
    @POST("user/updatePwd")
    Call<Base<Object>> updatePassword(@Field("old_md5_pwd") String oldPassword, @Field("new_md5_pwd") String newPwd);
}

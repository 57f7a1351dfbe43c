package com.lorrero.user.model.rest.services;

import com.lorrero.base.module.rest.Base;
import com.lorrero.user.entity.FollowState;
import com.lorrero.user.bean.PushSet;
import com.lorrero.user.entity.UnRead;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * 为卡本帐号设置密码，供以后登录使用
     *
     * @param oldMd5Pwd 原密码，md5加密过的
     * @param newMd5Pwd 新密码，md5加密过的
     */
    @FormUrlEncoded
    @POST("user/updatePwd")
    Call<Base<Object>> updatePassword(@Field("old_md5_pwd") String oldMd5Pwd,
                                      @Field("new_md5_pwd") String newMd5Pwd);

    /**
     * 更新最新的手机号码
     *
     * @param zone 新手机号中的zone
     * @param phone 新的手机号码
     * @param bindType 绑定方式
     */
    @GET("user/updatePhone")
    Observable<Base<Object>> updatePhone(@Query("phone") String phone,
                                          @Query("zone") String zone,
                                          @Query("bindType") int bindType);

    /**
     * 更新最新的卡本ID
     *
     * @param lorreroId 新卡本ID
     */
    @FormUrlEncoded
    @POST("user/updateLorreroId")
    Observable<Base<Object>> updateLorreroId(@Field("lorreroId") String lorreroId);

    /**
     * 绑定手机号码
     *
     * @param phone 待绑定的手机号码
     * @param zone 主要看是哪个区号的手机号
     * @param md5Pwd md5加密过的密码
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Call<Base<Object>> bindPhone(@Field("phone") String phone,
                                 @Field("zone") String zone,
                                 @Field("md5_pwd") String md5Pwd);

    /**
     * 获取推送通知设置
     */
    @GET("/pushNotification/setting")
    Call<Base<PushSet>> getPushList();

    /**
     * 设置某项推送通知
     */
    @GET("/pushNotification/set")
    Call<Base<Boolean>>setPushNotification(@Query("key")String key,@Query("value")int value);

    /**
     * 设置用户性别
     */
    @FormUrlEncoded
    @POST("/user/updateSex")
    Call<Base<Boolean>> updateSex(@Field("sex") int sex);

    /**
     * 获取未读消息汇总
     */
    @GET("/user/notifySummary")
    Call<Base<UnRead>>getUnreadInLorrero();
    /**
     * 设置用户头像
     * @param uid 用户id
     * @param avatar 头像地址
     * @return Base<Boolean>
     */
    @FormUrlEncoded
    @POST("/user/updateAvatar")
    Observable<Base<Boolean>> updateAvatar(@Field("uid") int uid, @Field("avatar") String avatar);

    /**
     * 设置用户简介
     * @param intro 用户简介
     * @return Base<Object>
     */
    @FormUrlEncoded
    @POST("/user/updateIntro")
    Observable<Base<Object>> updateIntro(@Field("intro") String intro);

    /**
     * 更新所在位置
     * @param location 所在地址
     * @return Base<Boolean>
     */
    @FormUrlEncoded
    @POST("/user/updateLocation")
    Call<Base<Boolean>> updateLocation(@Field("location") String location);

    /**
     * 设置用户昵称
     * @param nickname 用户名
     * @return Base<Boolean>
     */
    @FormUrlEncoded
    @POST("/user/updateNickname")
    Observable<Base<Boolean>> updateNickname(@Field("uid") int uid, @Field("nickname") String nickname);

    /**
     * 检测该用户的昵称是否存在
     *
     * @param nickname  待检测的用户昵称
     */
    @GET("user/checkIfNicknameIsExist")
    Observable<Base<Boolean>> checkIfNickNameExist(@Query("nickname") String nickname);
    /**
     * 更新微信号信息
     *
     * @param openId       微信服务器返回的openId
     * @param accessToken  另一个token，与openId一起才能去访问用户的信息
     */
    @GET("user/bindWechat")
    Call<Base<Object>> bindWechat(@Query("openId") String openId,
                                  @Query("unionId") String unionId,
                                  @Query("accessToken") String accessToken);

    /**
     * 注销微信号的绑定
     *
     * @param openId       openId
     */
    @GET("user/cancelWechatBinding")
    Call<Base<Object>> cancelWechatBinding(@Query("openId") String openId);

    /**
     * 退出登录
     *
     * @param uid      退出登录的用户的id
     */
    @GET("user/logout")
    Call<Base<Object>> logout(@Query("uid") int uid);
    @POST("/followers/follow")
    Call<Base<FollowState>>follow(@Query("fuid") String followed_uid, @Query("type") int type);

}

/*
 * Declares the registration endpoints as a Retrofit interface. It covers availability checks for
 * phone numbers and nicknames, a verification-code request, and account creation by phone, by
 * WeChat, or by both. It also has an update for users created through one-key login. Every method
 * returns an RxJava Observable of the Base wrapper. GET methods put their arguments in the query
 * string, and FormUrlEncoded POSTs put them in the form body. Retrofit matches values by
 * annotation name, not position, and the Java parameter order differs between methods.
 * registerWithPhone takes phone before zone, while registerByWechatAndPhone and the checks take
 * zone before phone, so callers must follow each signature.
 */
package com.lorrero.user.model.rest.services;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.CheckPhoneResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit leaves out any Field or Query whose value is null. A null Integer sex, or a null String
 * such as unionId, therefore sends no field at all. The primitive int uid in
 * updateUserMsgWithOneKeyLogin is always sent.
 */
public interface RegisterService {

    /**
     * 检测该用户手机账号是否被占用
     *
     * @param phone  待检测的手机号码
     * @param zone  待检测的手机zone
     */
    @GET("user/checkIfPhoneIsUsed")
    Observable<Base<CheckPhoneResponse>> checkIfPhoneUsed(@Query("zone") String zone,
                                                          @Query("phone") String phone);

    /**
     * Queries a different endpoint from checkIfPhoneUsed and returns a bare Boolean instead of a
     * CheckPhoneResponse. It takes the same zone-then-phone argument order.
     */
    @GET("user/checkIfPhoneIsExist")
    Observable<Base<Boolean>> checkIfPhoneExistV2(@Query("zone") String zone,
                                                  @Query("phone") String phone);

    /**
     * 获取登录信息的验证码
     */
    @GET("user/getVerifyCode")
    Observable<Base<Object>> getLoginVerifyCode(@Query("zone") String zone,
                                                @Query("phone") String phone);

    /**
     * 检测该用户的昵称是否存在
     *
     * @param nickname  待检测的用户昵称
     */
    @GET("user/checkIfNicknameIsExist")
    Observable<Base<Boolean>> checkIfNickNameExist(@Query("nickname") String nickname);

    /**
     * 手机注册
     *
     * @param nickname     微信昵称
     * @param avatar       微信头像的url
     * @param phone        电话号码
     * @param openId       微信服务器返回的openId
     * @param accessToken  另一个token，与openId一起才能去访问用户的信息
     * @param md5Pwd       md5加密的过的密码
     * @param sex          性别
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<Base<User>> registerByWechatAndPhone(@Field("nickname") String nickname,
                                                    @Field("avatar") String avatar,
                                                    @Field("zone")String zone,
                                                    @Field("phone") String phone,
                                                    @Field("md5Pwd") String md5Pwd,
                                                    @Field("openId") String openId,
                                                    @Field("unionId") String unionId,
                                                    @Field("accessToken") String accessToken,
                                                    @Field("sex") Integer sex
    );

    /**
     * 根据手机号注册并获取用户信息
     *
     * @param zone 手机区号
     * @param phone 电话号码
     * @param md5Pwd md5加密的密码
     * @param nickname 用户昵称
     * @param avatar 用户头像
     */
    @FormUrlEncoded
    @POST("user/registerWithPhone")
    Observable<Base<User>> registerWithPhone(@Field("nickname") String nickname,
                                             @Field("avatar") String avatar,
                                             @Field("phone") String phone,
                                             @Field("zone")String zone,
                                             @Field("md5Pwd") String md5Pwd);
    /**
     * 使用微信信息注册
     *
     * @param nickname     微信昵称
     * @param avatar       微信头像的url
     * @param openId       微信服务器返回的openId
     * @param accessToken  另一个token，与openId一起才能去访问用户的信息
     * @param sex          性别
     */
    @FormUrlEncoded
    @POST("user/registerWithWechat")
    Observable<Base<User>> registerByWechatV2(@Field("nickname") String nickname,
                                                  @Field("avatar") String avatar,
                                                  @Field("openId") String openId,
                                                  @Field("unionId") String unionId,
                                                  @Field("accessToken") String accessToken,
                                                  @Field("sex") Integer sex
    );

    /**
     * 更新一键登录用户的信息
     */
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Observable<Base<Boolean>> updateUserMsgWithOneKeyLogin(@Field("nickname") String nickname, @Field("uid") int uid, @Field("avatar") String avatar, @Field("openId") String openId, @Field("unionId") String unionId, @Field("accessToken") String accessToken);
}

/*
 * Declares Retrofit endpoints for registering by phone, by WeChat or through the combined register
 * call, for updateUserInfo, and for the nickname and phone checks and getVerifyCode, each reply
 * wrapped in Base.
 */
package app.user.api;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.CheckPhoneResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserRegisterApi {
    /**
     * Retrofit omits a Field whose value is null, so any of the String fields can be left null and
     * is then not sent.
     */
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Observable<Base<Boolean>> updateUserInfo(@Field("nickname") String nickname, @Field("uid") int uid, @Field("avatar") String avatar, @Field("openId") String openId, @Field("unionId") String unionId, @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("user/registerWithPhone")
    Observable<Base<User>> registerWithPhone(@Field("nickname") String nickname, @Field("avatar") String avatar, @Field("phone") String phone, @Field("zone") String zone, @Field("md5Pwd") String md5Pwd);

    /**
     * sex is a boxed Integer so it may be null, in which case it is left out of the form rather
     * than sent as zero.
     */
    @FormUrlEncoded
    @POST("user/registerWithWechat")
    Observable<Base<User>> registerWithWechat(@Field("nickname") String nickname, @Field("avatar") String avatar, @Field("openId") String openId, @Field("unionId") String unionId, @Field("accessToken") String accessToken, @Field("sex") Integer sex);

    /**
     * The same path is also declared in UserSettingsApi, so either interface can make this check.
     */
    @GET("user/checkIfNicknameIsExist")
    Observable<Base<Boolean>> checkNicknameExists(@Query("nickname") String nickname);

    @GET("user/checkIfPhoneIsUsed")
    Observable<Base<CheckPhoneResponse>> checkPhoneUsed(@Query("zone") String zone, @Query("phone") String phone);

    @GET("user/getVerifyCode")
    Observable<Base<Object>> getVerifyCode(@Query("zone") String zone, @Query("phone") String phone);

    @FormUrlEncoded
    @POST("user/register")
    Observable<Base<User>> register(@Field("nickname") String nickname, @Field("avatar") String avatar, @Field("zone") String zone, @Field("phone") String phone, @Field("md5Pwd") String md5Pwd, @Field("openId") String openId, @Field("unionId") String unionId, @Field("accessToken") String accessToken, @Field("sex") Integer sex);
}

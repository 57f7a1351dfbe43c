/*
 * Declares Retrofit endpoints for signing in by phone, by account id, by WeChat credentials or by
 * access token, plus cancelLogOff; every reply is wrapped in the server's Base envelope.
 */
package app.user.api;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.OneKeyLoginUserResponse;

import io.reactivex.Observable;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserLoginApi {
    /**
     * FormUrlEncoded sends each Field as a URL-encoded body pair; values such as md5Pwd go out
     * exactly as the caller passes them.
     */
    @FormUrlEncoded
    @POST("user/loginByOfficialPhone")
    Observable<Base<User>> loginByOfficialPhone(@Field("phone") String phone, @Field("zone") String zone, @Field("md5Pwd") String md5Pwd);

    @FormUrlEncoded
    @POST("user/loginByLorreroId")
    Observable<Base<User>> loginByAccountId(@Field("lorreroId") String accountId, @Field("md5Pwd") String md5Pwd);

    @FormUrlEncoded
    @POST("user/loginByPhone")
    Observable<Base<User>> loginByPhone(@Field("phone") String phone, @Field("zone") String zone, @Field("md5Pwd") String md5Pwd, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/loginByWechat")
    Observable<Base<User>> loginByWechat(@Field("openId") String openId, @Field("accessToken") String accessToken, @Field("unionId") String unionId);

    /**
     * Unlike the Observable methods, this returns a Call that sends nothing until execute or
     * enqueue runs.
     */
    @GET("logOffUsers/cancel")
    Call<Base<Object>> cancelLogOff(@Query("token") String token);

    @GET("user/loginByPhoneAuth")
    Observable<Base<OneKeyLoginUserResponse>> loginWithAccessToken(@Query("accessToken") String accessToken);
}

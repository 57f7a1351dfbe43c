/*
 * Declares Retrofit endpoints for account settings: follow, WeChat binding, push settings,
 * notifySummary, logout, and updates to phone, password, avatar, intro, account id, location,
 * nickname and sex. Methods returning Call run only through execute or enqueue, the Observable
 * ones when subscribed, and every reply is wrapped in Base.
 */
package app.user.api;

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

public interface UserSettingsApi {
    /**
     * Same path as UserQueryApi.followUser, but fuid and type go in the URL query instead of a
     * form body and fuid is a String; the leading slash resolves against the host root, as on the
     * other slash-prefixed paths here.
     */
    @POST("/followers/follow")
    Call<Base<FollowState>> followUser(@Query("fuid") String fuid, @Query("type") int type);

    @GET("user/bindWechat")
    Call<Base<Object>> bindWechat(@Query("openId") String openId, @Query("unionId") String unionId, @Query("accessToken") String accessToken);

    @GET("user/cancelWechatBinding")
    Call<Base<Object>> cancelWechatBinding(@Query("openId") String openId);

    @GET("user/checkIfNicknameIsExist")
    Observable<Base<Boolean>> checkNicknameExists(@Query("nickname") String nickname);

    @GET("/pushNotification/setting")
    Call<Base<PushSet>> getPushSettings();

    @GET("/user/notifySummary")
    Call<Base<UnRead>> getNotifySummary();

    @GET("user/logout")
    Call<Base<Object>> logout(@Query("uid") int uid);

    @GET("user/updatePhone")
    Observable<Base<Object>> updatePhone(@Query("phone") String phone, @Query("zone") String zone, @Query("bindType") int bindType);

    /**
     * key and value are passed through unchecked; value is a primitive int, so it is always sent.
     */
    @GET("/pushNotification/set")
    Call<Base<Boolean>> setPushNotification(@Query("key") String key, @Query("value") int value);

    /**
     * The form names use snake case here, old_md5_pwd and new_md5_pwd, unlike the camel-case
     * md5Pwd used by the login calls.
     */
    @FormUrlEncoded
    @POST("user/updatePwd")
    Call<Base<Object>> updatePassword(@Field("old_md5_pwd") String oldMd5Pwd, @Field("new_md5_pwd") String newMd5Pwd);

    @FormUrlEncoded
    @POST("/user/updateAvatar")
    Observable<Base<Boolean>> updateAvatar(@Field("uid") int uid, @Field("avatar") String avatar);

    @FormUrlEncoded
    @POST("/user/updateIntro")
    Observable<Base<Object>> updateIntro(@Field("intro") String intro);

    @FormUrlEncoded
    @POST("user/updateLorreroId")
    Observable<Base<Object>> updateAccountId(@Field("lorreroId") String accountId);

    @FormUrlEncoded
    @POST("/user/updateLocation")
    Call<Base<Boolean>> updateLocation(@Field("location") String location);

    @FormUrlEncoded
    @POST("/user/updateNickname")
    Observable<Base<Boolean>> updateNickname(@Field("uid") int uid, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("/user/updateSex")
    Call<Base<Boolean>> updateSex(@Field("sex") int sex);
}

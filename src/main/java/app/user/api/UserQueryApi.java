/*
 * Declares Retrofit endpoints for reading user data such as profiles, fans, follows, likes, search
 * results, hot ranks, nearby and recommended users, plus a few writes: follow, two query-int
 * setters, feedback, cover and location. Every method returns an RxJava Observable wrapping the
 * Base envelope, and as a cold Retrofit stream it makes no request until subscribed.
 */
package app.user.api;

import com.lorrero.base.entity.user.AliyunOssToken;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.user.bean.CheckAccountResponse;
import com.lorrero.user.bean.HotRankResponse;
import com.lorrero.user.bean.LikeUsersResponse;
import com.lorrero.user.bean.NearbyUserResponse;
import com.lorrero.user.bean.SearchUserResopnse;
import com.lorrero.user.bean.UserFansListResponse;
import com.lorrero.user.bean.UserFocusListResponse;
import com.lorrero.user.bean.UserFocusResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserQueryApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL; the same holds for updateCover.
     */
    @FormUrlEncoded
    @POST("/followers/follow")
    Observable<Base<UserFocusResponse>> followUser(@Field("fuid") int fuid, @Field("type") int type);

    @GET("services/getAliyunOssToken")
    Observable<Base<AliyunOssToken>> getAliyunOssToken();

    @GET("rongcloud/getGroupMembers")
    Observable<Base<List<String>>> getGroupMembers(@Query("id") String id);

    @GET("user/info")
    Observable<Base<User>> getUserInfo(@Query("targetId") int targetId);

    @GET("followers/myFans")
    Observable<Base<UserFansListResponse>> getMyFansList(@Query("targetId") int targetId, @Query("start") int start, @Query("count") int count);

    @GET("followers/myFocus")
    Observable<Base<UserFocusListResponse>> getMyFocusList(@Query("targetId") int targetId, @Query("start") int start, @Query("count") int count, @Query("order") int order);

    @GET("user/likeUsers")
    Observable<Base<LikeUsersResponse>> getLikeUsers(@Query("objectId") int objectId, @Query("objectType") int objectType, @Query("start") int start, @Query("count") int count);

    @GET("user/profile")
    Observable<Base<User>> getUserProfile(@Query("targetId") String targetId, @Query("targetNickname") String targetNickname);

    /**
     * Note the argument order: count comes before start here and in getRecommendList, while the
     * other list methods take start first, and both are ints, so a swap compiles silently.
     */
    @GET("v2/apps/recommendUserMore")
    Observable<Base<List<User>>> recommendUsers(@Query("count") int count, @Query("start") int start, @Query("type") int type);

    @GET("search")
    Observable<Base<SearchUserResopnse>> search(@Query("keyword") String keyword, @Query("start") int start, @Query("count") int count, @Query("types") String types, @Query("relationship") int relationship);

    /**
     * Same query parameters as search, but the reply is typed as the nested UsersBean instead of
     * the whole SearchUserResopnse.
     */
    @GET("search/follower")
    Observable<Base<SearchUserResopnse.UsersBean>> searchFollowers(@Query("keyword") String keyword, @Query("start") int start, @Query("count") int count, @Query("types") String types, @Query("relationship") int relationship);

    @GET("user/hotRanklist")
    Observable<Base<HotRankResponse>> getHotRankList();

    @GET("userLocation/nearbyCarFriends")
    Observable<Base<NearbyUserResponse>> getNearbyUsers(@Query("start") int start, @Query("count") int count);

    @GET("user/recommendList")
    Observable<Base<List<User>>> getRecommendList(@Query("count") int count, @Query("start") int start, @Query("type") int type);

    @GET("user/setIsPersonalization")
    Observable<Base<Object>> setPersonalization(@Query("isPersonalization") int isPersonalization);

    @GET("user/setIsOnlyFriendView")
    Observable<Base<Object>> setOnlyFriendView(@Query("isOnlyFriendView") int isOnlyFriendView);

    /**
     * This is a GET, so description and images travel URL-encoded in the query string rather than
     * in a body.
     */
    @GET("feedbacks/addUserFeedback")
    Observable<Base<Object>> addUserFeedback(@Query("reportedUserId") int reportedUserId, @Query("reason") int reason, @Query("description") String description, @Query("images") String images);

    /**
     * Retrofit leaves out any Query whose value is null, so callers can pass only the identifiers
     * they have.
     */
    @GET("user/getAccountInfo")
    Observable<Base<CheckAccountResponse>> getAccountInfo(@Query("wxUnionId") String wxUnionId, @Query("zone") String zone, @Query("phone") String phone);

    @FormUrlEncoded
    @POST("/user/updateCover")
    Observable<Base<Boolean>> updateCover(@Field("cover") String cover);

    /**
     * Latitude and longitude are boxed Doubles; a null one, like any null String here, is omitted
     * from the query.
     */
    @GET("userLocation/add")
    Observable<Base<Boolean>> addUserLocation(@Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("country") String country, @Query("region") String region, @Query("city") String city, @Query("district") String district);

    @GET("createHtmlImages")
    Observable<Base<String>> createHtmlImage(@Query("url") String url, @Query("width") int width);
}

/*
 * Declares Retrofit endpoints for user data: profiles and account lookup, follow and fan lists,
 * search, recommendations, hot ranking, likers of a post, location, privacy and personalization
 * flags, reports, snapshots, cover updates and an OSS upload token. Every method returns an RxJava
 * Observable of the Base wrapper, and nothing is sent until it is subscribed. Paged lists take
 * start and count values chosen by the caller. Most paths are relative to the Retrofit base URL.
 * Those with a leading slash, such as /followers/follow and /user/updateCover, resolve from the
 * host root and drop any path the base URL carries. The int constants at the top are codes for the
 * integer query arguments.
 */
package com.lorrero.user.model.rest.services;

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

/**
 * Fields declared in an interface are implicitly public static final, so these constants are
 * shared compile-time values reachable as UserServiceV2.MY_FOLLOW and so on.
 */
public interface UserServiceV2 {

    /**
     * Relation code 1, named for the list of users being followed.
     */
    int MY_FOLLOW = 1;
    /**
     * Relation code 2, named for the list of followers.
     */
    int MY_FANS = 2;

    /**
     * Matches the order query of getMyFocusList, whose documentation gives 0 as descending.
     */
    int FOCUS_DESC=0;

    /**
     * Matches order value 1 in getMyFocusList, documented as follow-time order.
     */
    int FOCUS_ASC=1;

    /**
     * An int type code of 1. The recommendation methods loadMoreRecommendUserList,
     * loadRecommendUserList and loadForumCarFriList each take an int type query that a code like
     * this fills.
     */
    int REC_USER_IN_HOT_RANK_TYPE=1;

    /**
     * 获取具体用户的信息
     *
     * @param targetUserId 查询的用户的的id
     */
    @GET("user/info")
    Observable<Base<User>> getUserInfo(@Query("targetId") int targetUserId);

    /**
     * 获取具体用户的信息
     *
     * @param wxUnionId 用户的wxunionid
     * @param zone 用户的手机区号
     * @param phone 用户的手机号码
     */
    @GET("user/getAccountInfo")
    Observable<Base<CheckAccountResponse>> checkIfAccountInfoExist(@Query("wxUnionId") String wxUnionId,
                                                                   @Query("zone") String zone,
                                                                   @Query("phone") String phone);
    /**
     * 获取具体用户的信息
     *
     * @param userId 查询的用户的的id
     */
    @GET("user/profile")
    Observable<Base<User>> loadUserProfile(@Query("targetId") String userId, @Query("targetNickname") String targetNickname);

    /**
     * 获取某个车iD官方推荐的用户列表
     *
     *  此方法不需要传入参数
     */
    @GET("v2/apps/recommendUser")
    Observable<Base<List<User>>> loadRecommendUserList();


    /**
     * 获取更多某个车iD官方推荐的用户列表
     *
     */
    @GET("v2/apps/recommendUserMore")
    Observable<Base<List<User>>> loadMoreRecommendUserList(@Query("count") int count, @Query("start") int start,@Query("type") int type);


    /**
     * 获取车友及车友的部分信息
     *
     */
    @GET("user/list")
    Observable<Base<List<User>>> getUserListById(@Query("userId") String userId);

    /**
     * 获取热门用户排行
     *
     * @return Base<HotRankResponse>
     */
    @GET("user/hotRanklist")
    Observable<Base<HotRankResponse>> getHotRankList();

    /**
     *
     * @param uid 目标id
     * @param type 排序方式 1 关注时间顺序 0 降序
     * @param start 开始位置
     * @param count 卡片个数
     * @return Base<UserFocusListResponse>
     */
    @GET("followers/myFocus")
    Observable<Base<UserFocusListResponse>> getMyFocusList(@Query("targetId")int uid, @Query("start")int start, @Query("count")int count, @Query("order")int type);


    /**
     * 自己关注的用户列表搜索
     *
     * @param keyword 搜索关键字
     * @return Base<SearchUserResopnse.UsersBean>
     */
    @GET("search/follower")
    Observable<Base<SearchUserResopnse.UsersBean>> getSearchFollowerUser(@Query("keyword")String keyword,
                                                                         @Query("start")int start,
                                                                         @Query("count")int count,
                                                                         @Query("types")String types,
                                                                         @Query("relationship")int relationship);


    /**
     * 关键字搜索
     *
     * @param keyword 搜索关键字
     * @return Base<SearchUserResopnse>
     */
    @GET("search")
    Observable<Base<SearchUserResopnse>> getSearchUser(@Query("keyword")String keyword,
                                                       @Query("start")int start,
                                                       @Query("count")int count,
                                                       @Query("types")String types,
                                                       @Query("relationship")int relationship);

    /**
     *
     * @param uid 目标id
     * @param start 开始位置
     * @param count 卡片个数
     * @return Base<UserFansListResponse>
     */
    @GET("followers/myFans")
    Observable<Base<UserFansListResponse>> getMyFansList(@Query("targetId")int uid, @Query("start")int start, @Query("count")int count);


    /**
     * Fetches the member list of a chat group by its id, sent as the id query parameter, and
     * yields the members as plain strings.
     */
    @GET("rongcloud/getGroupMembers")
    Observable<Base<List<String>>> getRongGroupMembers(@Query("id")String groupId);

    /**
     * Sends fuid and type in a url-encoded form body. UserService.follow posts to the same path
     * with the two values as query parameters and a FollowState result instead. The leading slash
     * means this path ignores any path part of the base URL.
     */
    @FormUrlEncoded
    @POST("/followers/follow")
    Observable<Base<UserFocusResponse>>focusUser(@Field("fuid") int followed_uid, @Field("type") int type);


    /**
     *
     * @param objectId 帖子id
     * @param objectType 帖子类型，服务器规定的值
     * @param start 开始位置
     * @param count 个数
     * @return Base<LikeUsersResponse>
     */
    @GET("user/likeUsers")
    Observable<Base<LikeUsersResponse>> getLikeUserList(@Query("objectId")int objectId,
                                                        @Query("objectType")int objectType,
                                                        @Query("start")int start,
                                                        @Query("count")int count);

    /**
     *  更新当前定位
     */
    @GET("userLocation/add")
    Observable<Base<Boolean>> sendMyLocation(@Query("latitude")Double latitude,
                                             @Query("longitude")Double longitude,
                                             @Query("country")String country,
                                             @Query("region")String region,
                                             @Query("city")String city,
                                             @Query("district")String district);

    /**
     * 推荐用户列表
     */
    @GET("user/recommendList")
    Observable<Base<List<User>>> loadRecommendUserList(@Query("count") int count, @Query("start") int start, @Query("type") int type);

    /**
     * 论坛的车友推荐
     */
    @GET("forumUserList")
    Observable<Base<List<User>>> loadForumCarFriList(@Query("count") int count, @Query("start") int start, @Query("type") int type);
    /**
     * 获取附近的车友
     *
     */
    @GET("userLocation/nearbyCarFriends")
    Observable<Base<NearbyUserResponse>> getNearbyUserList(@Query("start") int start, @Query("count") int count);

    /**
     *  用户访问主页状态，是否仅好友可见
     */
    @GET("user/setIsOnlyFriendView")
    Observable<Base<Object>> setIsOnlyFriendView(@Query("isOnlyFriendView")int isOnlyFriendView);


    /**
     * 举报用户
     */
    @GET("feedbacks/addUserFeedback")
    Observable<Base<Object>> crimeUser(@Query("reportedUserId")int reportedUserId,@Query("reason")int reason,@Query("description")String description,@Query("images")String images);
    /**
     * 获取图片长地址
     */
    @GET("createHtmlImages")
    Observable<Base<String>> createSnapShotImages(@Query("url") String url, @Query("width") int width);

    /**
     * 获取OSS token
     */
    @GET("services/getAliyunOssToken")
    Observable<Base<AliyunOssToken>> getAliyunOssToken();

    /**
     *  个性化推荐状态
     */
    @GET("user/setIsPersonalization")
    Observable<Base<Object>> setPersonalization(@Query("isPersonalization")int isPersonalization);

    /**
     * 修改封面
     *
     * @param cover 封面地址
     * @return Base<Boolean>
     */
    @FormUrlEncoded
    @POST("/user/updateCover")
    Observable<Base<Boolean>> updateCover(@Field("cover") String cover);

}

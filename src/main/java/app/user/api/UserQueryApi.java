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

import fa.i_2;

import java.util.List;

import xe.c_2;
import xe.e_2;
import xe.f_2;
import xe.o_2;
import xe.t_2;

public interface UserQueryApi {
    @e_2
    @o_2("/followers/follow")
    i_2<Base<UserFocusResponse>> followUser(@c_2("fuid") int fuid, @c_2("type") int type);

    @f_2("services/getAliyunOssToken")
    i_2<Base<AliyunOssToken>> getAliyunOssToken();

    @f_2("rongcloud/getGroupMembers")
    i_2<Base<List<String>>> getGroupMembers(@t_2("id") String id);

    @f_2("user/info")
    i_2<Base<User>> getUserInfo(@t_2("targetId") int targetId);

    @f_2("followers/myFans")
    i_2<Base<UserFansListResponse>> getMyFansList(@t_2("targetId") int targetId, @t_2("start") int start, @t_2("count") int count);

    @f_2("followers/myFocus")
    i_2<Base<UserFocusListResponse>> getMyFocusList(@t_2("targetId") int targetId, @t_2("start") int start, @t_2("count") int count, @t_2("order") int order);

    @f_2("user/likeUsers")
    i_2<Base<LikeUsersResponse>> getLikeUsers(@t_2("objectId") int objectId, @t_2("objectType") int objectType, @t_2("start") int start, @t_2("count") int count);

    @f_2("user/profile")
    i_2<Base<User>> getUserProfile(@t_2("targetId") String targetId, @t_2("targetNickname") String targetNickname);

    @f_2("v2/apps/recommendUserMore")
    i_2<Base<List<User>>> recommendUsers(@t_2("count") int count, @t_2("start") int start, @t_2("type") int type);

    @f_2("search")
    i_2<Base<SearchUserResopnse>> search(@t_2("keyword") String keyword, @t_2("start") int start, @t_2("count") int count, @t_2("types") String types, @t_2("relationship") int relationship);

    @f_2("search/follower")
    i_2<Base<SearchUserResopnse.UsersBean>> searchFollowers(@t_2("keyword") String keyword, @t_2("start") int start, @t_2("count") int count, @t_2("types") String types, @t_2("relationship") int relationship);

    @f_2("user/hotRanklist")
    i_2<Base<HotRankResponse>> getHotRankList();

    @f_2("userLocation/nearbyCarFriends")
    i_2<Base<NearbyUserResponse>> getNearbyUsers(@t_2("start") int start, @t_2("count") int count);

    @f_2("user/recommendList")
    i_2<Base<List<User>>> getRecommendList(@t_2("count") int count, @t_2("start") int start, @t_2("type") int type);

    @f_2("user/setIsPersonalization")
    i_2<Base<Object>> setPersonalization(@t_2("isPersonalization") int isPersonalization);

    @f_2("user/setIsOnlyFriendView")
    i_2<Base<Object>> setOnlyFriendView(@t_2("isOnlyFriendView") int isOnlyFriendView);

    @f_2("feedbacks/addUserFeedback")
    i_2<Base<Object>> addUserFeedback(@t_2("reportedUserId") int reportedUserId, @t_2("reason") int reason, @t_2("description") String description, @t_2("images") String images);

    @f_2("user/getAccountInfo")
    i_2<Base<CheckAccountResponse>> getAccountInfo(@t_2("wxUnionId") String wxUnionId, @t_2("zone") String zone, @t_2("phone") String phone);

    @e_2
    @o_2("/user/updateCover")
    i_2<Base<Boolean>> updateCover(@c_2("cover") String cover);

    @f_2("userLocation/add")
    i_2<Base<Boolean>> addUserLocation(@t_2("latitude") Double latitude, @t_2("longitude") Double longitude, @t_2("country") String country, @t_2("region") String region, @t_2("city") String city, @t_2("district") String district);

    @f_2("createHtmlImages")
    i_2<Base<String>> createHtmlImage(@t_2("url") String url, @t_2("width") int width);
}

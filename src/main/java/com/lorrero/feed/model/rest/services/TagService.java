/*
 * Declares the Retrofit GET endpoints for tags and channels: the tags a user follows, following a
 * tag and its push setting, channel lists and recommendations, hot-user rankings, search and tag
 * details. Each call returns an RxJava Observable wrapped in a Base envelope, so nothing is sent
 * until a caller subscribes.
 */
package com.lorrero.feed.model.rest.services;

import com.lorrero.base.entity.tag.ChannelBean;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.module.rest.Base;
import com.lorrero.feed.bean.FollowHeadRecObj;
import com.lorrero.feed.bean.SearchTagListResponse;
import com.lorrero.feed.bean.TagUserHotRankResponse;
import com.lorrero.feed.bean.UserFollowTagListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TagService {

    int STICKY_TYPE = 1;
    int UNSTICKY_TYPE = 2;
    
    /**
     * Lists the tags followed by the user given as targetUserId, paged by start offset and count.
     */
    @GET("followTags/myFollow")
    Observable<Base<UserFollowTagListResponse>> followTagList(@Query("targetUserId") int userId,
                                                              @Query("start") int start,
                                                              @Query("count") int count);

    @GET("followTags/follow")
    Observable<Base<Object>> followTag(@Query("tagId") int tagId,
                                       @Query("action") int action);

    @GET("forumTags/class")
    Observable<Base<List<ChannelBean>>> getChannelList(@Query("inclTag") int inclTag);

    /**
     * level is a boxed Integer so that it can be null, and Retrofit then drops that query
     * parameter entirely.
     */
    @GET("forumTags/getRecTags")
    Observable<Base<List<TagBean>>> getChannelRecTags(@Query("classId") int classId, @Query("level") Integer level);

    @GET("forumTags/userHotRanklist")
    Observable<Base<TagUserHotRankResponse>> getChannelTagHotUserList(@Query("tagId") int tagId);

    @GET("followTags/setPush")
    Observable<Base<Object>> setTagPush(@Query("isPush") int isPush,
                                        @Query("tagId") int tagId);

    @GET("search")
    Observable<Base<SearchTagListResponse>> search(@Query("keyword") String keyword,
                                                    @Query("types") String type);

    @GET("v2/apps/InterestList")
    Observable<Base<List<FollowHeadRecObj>>> getFollowFeedHeadRec();

    /**
     * The Java parameter classId is sent under the query name class, and uid under mUser.
     */
    @GET("v2/apps/FriendTopic")
    Observable<Base<List<TagBean>>> getFeedRecTagList(@Query("class") int classId,
                                                      @Query("count") int count,
                                                      @Query("mUser") int uid);


    /**
     * Both lookups are optional on the Java side: tagName may be null and id is a boxed Integer.
     * Retrofit leaves out whichever one is null, so a tag can be fetched by name, by id or by
     * both.
     */
    @GET("v2/apps/TagDetails")
    Observable<Base<TagBean>> getTagDetail(@Query("tagName") String tagName,
                                           @Query("tagId") Integer id);

    /**
     * Here class is sent as a string, unlike the int class parameter of getFeedRecTagList.
     */
    @GET("v2/apps/GetTagsInfo")
    Observable<Base<List<TagBean>>> getRecommendTags(@Query("start") int start,
                                                     @Query("count") int count,
                                                     @Query("class") String type);
}

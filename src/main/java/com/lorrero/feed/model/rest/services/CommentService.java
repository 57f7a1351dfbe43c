/*
 * Declares the Retrofit endpoints for the replies to a forum post: listing them page by page,
 * deleting, adding, liking and reporting. Each method returns an RxJava Observable of a Base
 * envelope whose payload type differs per call, so the request only goes out once a caller
 * subscribes.
 */
package com.lorrero.feed.model.rest.services;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.module.rest.Base;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentService {

    /**
     * Paging is by start offset and count, and objectId picks the post whose replies are listed.
     */
    @GET("forumPostReply/getReplies")
    Observable<Base<List<CommentBean>>> getCommentList(@Query("count") int count,
                                                       @Query("start") int start,
                                                       @Query("objectId") int objectId);


    @FormUrlEncoded
    @POST("forumPostReply/delete")
    Observable<Base<Boolean>> deleteComment(@Field("replyId") int replyId);

    @FormUrlEncoded
    @POST("/forumPostReply/add")
    Observable<Base<String>> addComment(@Field("message") String message,
                                        @Field("objectId") int objectId,
                                        @Field("replyToId") Integer replyToUserId,@Field("pictures") String pictures);

    @GET("/forumPostReply/like")
    Observable<Base<Boolean>> thumpUpComment(@Query("replyId") int replyId,
                                              @Query("action") String action);

    @GET("feedbacks/addForumPostReplyFeedback")
    Observable<Base<Object>> crimeComment(@Query("replyId") int replyId,
                                          @Query("reason") int reason,
                                          @Query("description") String description);


}

/*
 * Declares Retrofit endpoints for video replies: posting a reply as form fields, deleting and
 * liking one by id, and paging either the user's own replies or one video's replies with start and
 * count.
 */
package com.lorrero.lorrero.model.rest.service;

import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.bean.Comment;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReplyService {

    /**
     * The Integer in the response body is the value the server returns for the new reply.
     */
    @FormUrlEncoded
    @POST("reply/add")
    Call<Base<Integer>> createReply(@Field("videoId") int videoId, @Field("videoTitle") String videoTitle,
                                 @Field("message") String message);

    @GET("reply/delete")
    Call<Base<Boolean>> deleteReply(@Query("replyId") String id);

    @GET("reply/getMyReplies")
    Call<Base<List<Comment>>> getMyReplies(@Query("start") int start, @Query("count") int count);

    /**
     * start is the offset of the first reply to return and count the page size, within the given
     * video only.
     */
    @GET("reply/getVideoReplies")
    Call<Base<List<Comment>>> getVideoReplies(@Query("videoId") int videoId, @Query("start") int start, @Query("count") int count);

    @GET("reply/like")
    Call<Base<Boolean>> likeReply(@Query("replyId") int replyId, @Query("action") String action);
}

/*
 * Retrofit definitions for reply endpoints, each a GET that returns an RxJava Observable of a
 * Base-wrapped body, with paging set by start and count.
 */
package com.lorrero.lorrero.model.rest.comment;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.bean.ReplyListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReplyService {

    @GET("user/replies")
    Observable<Base<ReplyListResponse>> getReplyList(@Query("start") int start, @Query("count") int count);

    /**
     * Video replies and forum post replies use separate paths but return the same CommentBean
     * shape.
     */
    @GET("reply/getDetail")
    Observable<Base<CommentBean>> getVideoReplyDetail(@Query("replyId") int replyId);

    @GET("forumPostReply/getDetail")
    Observable<Base<CommentBean>> getFeedReplyDetail(@Query("replyId") int replyId);

    @GET("forumPostReply/setTop")
    Observable<Base<Object>> setCommentTop(@Query("replyId") int replyId, @Query("top") int top);

    /**
     * threadId picks the thread whose replies are paged by start and count.
     */
    @GET("forumPostReply/list")
    Observable<Base<List<CommentBean>>> getFeedSubReplyList(@Query("start") int start, @Query("count") int count, @Query("threadId") int threadId);
}

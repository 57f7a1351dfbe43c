/*
 * Retrofit interface that casts a vote for one option of a forum post's vote, using GET.
 */
package com.lorrero.feed.moduel.rest.services

import com.lorrero.base.module.rest.Base
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The path starts with a slash, so Retrofit resolves it from the host root of the base URL and not
 * relative to the base URL's path.
 */
interface VoteService {
    /**
     * 投票
     */
    @GET("/v2/apps/forum_post_vote/vote")
    fun forumPostVoteCar(@Query("forumPostId") forumPostId: Int,
                         @Query("forumPostVoteId") forumPostVoteId: Int,
                         @Query("forumPostVoteOptionId") forumPostVoteOptionId: Int): Observable<Base<Any>>

}

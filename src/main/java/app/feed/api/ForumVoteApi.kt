/*
 * Casts a vote on a forum post by sending the post, vote and option ids as query values. The
 * leading slash in the path resolves from the host root.
 */
package app.feed.api

import com.lorrero.base.module.rest.Base

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ForumVoteApi {
    @GET("/v2/apps/forum_post_vote/vote")
    fun voteForumPost(
        @Query("forumPostId") forumPostId: Int,
        @Query("forumPostVoteId") forumPostVoteId: Int,
        @Query("forumPostVoteOptionId") forumPostVoteOptionId: Int
    ): Observable<Base<Any>>
}

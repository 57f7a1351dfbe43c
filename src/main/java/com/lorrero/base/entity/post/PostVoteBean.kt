/*
 * Carries a vote's end time and options under the keys that PostFeedBean.setVote serializes.
 */
package com.lorrero.base.entity.post

import com.lorrero.base.entity.feed.VoteBean
import com.google.gson.annotations.SerializedName

class PostVoteBean {
    @SerializedName("end_time")
    var end_time: Long = 0

    @SerializedName("vote_options")
    var vote_options: List<VoteBean.Option> = arrayListOf()
}

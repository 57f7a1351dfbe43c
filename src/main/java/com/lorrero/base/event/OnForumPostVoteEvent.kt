/*
 * A read-only event holding a feedId, the chosen VotedOption and an Int totalVote.
 */
package com.lorrero.base.event

import com.lorrero.base.entity.feed.VoteBean

class OnForumPostVoteEvent(
    val feedId: Int,
    val votedOption: VoteBean.VotedOption,
    val totalVote: Int
) : BaseLiveDataEvent() {
}

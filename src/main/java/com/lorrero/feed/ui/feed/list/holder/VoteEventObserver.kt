/*
 * Relays vote events to one FeedVoteVH: when the event's feed id matches the bound feed, it copies
 * the voted option and total into that feed's vote and redraws the summary. voteHolder must be
 * assigned before any event arrives.
 */
package com.lorrero.feed.ui.feed.list.holder

import app.event.VoteEvent
import com.lorrero.base.liveData.BaseLiveObserver

class VoteEventObserver : BaseLiveObserver<VoteEvent>() {
    lateinit var voteHolder: FeedVoteVH

    override fun onEventReceived(onForumPostVoteEvent: VoteEvent) {
        if (voteHolder.getObject() != null && voteHolder.getObject()?.objectBean != null) {
            if (voteHolder.getObject()?.objectBean?.id == onForumPostVoteEvent.feedId) {
                voteHolder.getObject()?.objectBean?.vote?.let {
                    val vote = it
                    vote.votedOption = onForumPostVoteEvent.votedOption
                    vote.totalVotes = onForumPostVoteEvent.totalVote
                    voteHolder.showVoteDetails(voteHolder.getObject()?.objectBean ?: return)
                }
            }
        }
    }
}

/*
 * Event carrying a feed id, the voted option and the total vote count.
 */
package app.event

import com.lorrero.base.entity.feed.VoteBean

class VoteEvent(val feedId: Int, val votedOption: VoteBean.VotedOption, val totalVote: Int) : BaseEvent()

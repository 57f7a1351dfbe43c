/*
 * Both hooks receive the voted option, whether a forum post vote succeeds or fails.
 */
package app.callback

import com.lorrero.base.entity.feed.VoteBean

open class VoteView{

    open fun onForumPostVoteSuc(votedOption: VoteBean.VotedOption){}

    open fun onForumPostVoteFail(e: Throwable, votedOption: VoteBean.VotedOption){}

}

/*
 * Empty forum-post vote callbacks; both outcomes receive the VotedOption, and failure also
 * receives the Throwable.
 */
package com.lorrero.feed.view

import com.lorrero.base.entity.feed.VoteBean

open class VoteView {
    open fun onForumPostVoteSuc(votedOption: VoteBean.VotedOption){
        //no-op
    }

    open fun onForumPostVoteFail(e: Throwable, votedOption: VoteBean.VotedOption){
        //no-op
    }
}

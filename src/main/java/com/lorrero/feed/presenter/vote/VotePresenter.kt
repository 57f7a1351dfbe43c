/*
 * Submits a forum post vote through ForumVoteApi and reports the outcome to a VoteView on the main
 * thread. The request runs on a scheduler built from ThreadManager's executor and is registered
 * through addTask.
 */
package com.lorrero.feed.presenter.vote

import app.callback.VoteView
import app.feed.api.ForumVoteApi
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

class VotePresenter(voteView: VoteView) : BasePresenterImpl() {

    /**
     * Non-null when constructed and read-only, yet declared nullable, so the callbacks use safe
     * calls.
     */
    val voteView: VoteView? = voteView

    private val voteService: ForumVoteApi = LorreroWxApiRepo().create(ForumVoteApi::class.java)

    fun submitVote(forumPostId: Int, votedOption: VoteBean.VotedOption) {
        // The post id plus the option's vote id and option id form the request; the same
        // votedOption is passed back on success and on failure, and the response body is ignored,
        // so any emitted item counts as success.
        this.addTask(voteService.voteForumPost(forumPostId, votedOption.forumPostVoteId, votedOption.forumPostVoteOptionId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Any>>() {
                    override fun onNext(t: Base<Any>) {
                        voteView?.onForumPostVoteSuc(votedOption)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        voteView?.onForumPostVoteFail(e, votedOption)
                    }
                })
        )
    }

}

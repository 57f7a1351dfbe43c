/*
 * Maps the TribeRPCInter contract onto TribePresenter. Each call builds a fresh presenter around
 * an anonymous TribeView whose success and failure overrides forward to the listener the caller
 * passed in, and then starts the request. No state is kept between calls, so each presenter and
 * view pair serves exactly one request.
 */
package com.lorrero.tribe.rpc

import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.rpc.TribeRPCInter
import com.lorrero.tribe.presenter.TribePresenter
import com.lorrero.tribe.view.TribeView

class TribeRPCInterImpl : TribeRPCInter{
    override fun leaderRemoveMemberFromTribe(
        memberUserId: Int,
        tribe: TribeBean,
        leaderRemoveMemberFromTribeListenerInter: TribeRPCInter.LeaderRemoveMemberFromTribeListener
    ) {
        // The view is wired in before the request starts, so the presenter's result for this
        // removal lands on these overrides.
        val presenter = TribePresenter(object: TribeView(){
            override fun onLeaderRemoveUserSuc(memberUserId: Int, tribeBeanId: Int) {
                super.onLeaderRemoveUserSuc(memberUserId, tribeBeanId)
                // This reports the enclosing tribe argument's id rather than the tribeBeanId given
                // to the callback.
                leaderRemoveMemberFromTribeListenerInter?.removeMemberSuc(memberUserId, tribe.id)
            }

            override fun onLeaderRemoveUserFail(memberUserId: Int, tribeBeanId: Int, e: Throwable) {
                super.onLeaderRemoveUserFail(memberUserId, tribeBeanId, e)
                // The Throwable stops here; the listener receives only the two ids.
                leaderRemoveMemberFromTribeListenerInter?.removeMemberFail(memberUserId, tribe.id)
            }
        })
        // The outcome arrives asynchronously or synchronously through onLeaderRemoveUserSuc or
        // onLeaderRemoveUserFail above, depending on the presenter.
        presenter.removeUserFromTribe(memberUserId, tribe)
    }

    override fun removeFeedFromTribe(
        feedId: Int,
        tribeId: Int,
        removeFeedFromTribeListenerInter: TribeRPCInter.RemoveFeedFromTribeListener
    ) {
        val presenter = TribePresenter(object: TribeView(){
            override fun onRemoveFeedFromTribeSuc(feedId: Int, tribeId: Int) {
                super.onRemoveFeedFromTribeSuc(feedId, tribeId)
                removeFeedFromTribeListenerInter?.removeFeedSuc(feedId, tribeId)
            }

            override fun onRemoveFeedFromTribeFail(feedId: Int, tribeId: Int) {
                super.onRemoveFeedFromTribeFail(feedId, tribeId)
                // The failure path carries no error object, so the listener cannot tell causes
                // apart.
                removeFeedFromTribeListenerInter?.removeFeedFail(feedId, tribeId)
            }
        })
        presenter.removeFeedFromTribe(feedId, tribeId)
    }

}

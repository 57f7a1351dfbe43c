/*
 * Open callback class with empty hooks for daily sign-in, loading a user's score details and
 * loading a list of score messages.
 */
package com.lorrero.user.view

import com.lorrero.base.entity.user.ScoreMsgBean
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.user.bean.DailySignInResponse

open class ScoreView {
    open fun onDailySignInFail(e : Throwable) {

    }

    open fun onDailySignInSuc(signInRes : DailySignInResponse) {

    }

    open fun onLoadScoreMsgSuc(data : UserScoreBean){

    }

    open fun onLoadScoreMsgFail(e : Throwable) {

    }

    /**
     * The start value comes back with both the list and the failure, so the receiver can match the
     * result to the offset it asked for.
     */
    open fun onLoadScoreListSuc(data : List<ScoreMsgBean>, start : Int) {

    }

    open fun onLoadScoreListFail(e : Throwable, start : Int) {

    }
}

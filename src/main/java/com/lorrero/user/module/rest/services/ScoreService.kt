package com.lorrero.user.module.rest.services

import com.lorrero.base.entity.user.ScoreMsgBean
import com.lorrero.base.entity.user.UserScoreBean
import com.lorrero.base.module.rest.Base
import com.lorrero.user.bean.DailySignInResponse
import fa.i_2
import xe.f_2
import xe.t_2

interface ScoreService{
    @f_2("userFrameScoreHistory/overview")
    fun userScoreMsg(@t_2("targetUserId") targetUserId: Int):
            i_2<Base<UserScoreBean>>

    @f_2("userFrameScoreHistory/list")
    fun loadUserScoreList(
        @t_2("start") start: Int,
        @t_2("count") count: Int
    ): i_2<Base<List<ScoreMsgBean>>>

    @f_2("user/signIn")
        fun signIn(): i_2<Base<DailySignInResponse>>
}

package com.lorrero.user.module.rest.services

import com.lorrero.base.module.rest.Base
import com.lorrero.user.bean.UserAchivementResponse
import fa.i_2
import xe.f_2
import xe.t_2

interface MedalService {

    @f_2("user/getAchievements")
    fun getAchievements(@t_2("targetUserId") targetUid: Int): i_2<Base<UserAchivementResponse>>

}

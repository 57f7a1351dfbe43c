package com.lorrero.base.module.rest.services

import com.lorrero.base.module.rest.Base
import fa.i_2
import xe.f_2
import xe.t_2

interface ShareService {
    /**
     * Records a share of post id; SharePresenter sends platformType 1 to 4.
     */
    @f_2("forumPost/share")
    fun shareCount(@t_2("id") id: Int, @t_2("platformType") platformType: Int): i_2<Base<Any>>
}

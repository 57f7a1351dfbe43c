package com.lorrero.user.module.rest.pushSetting

import com.lorrero.base.module.rest.Base
import com.lorrero.user.bean.PushSettingResponse
import fa.i_2
import xe.f_2
import xe.t_2

interface PushSettingService {
    @f_2("pushNotification/setting")
    fun loadPushSetting(): i_2<Base<PushSettingResponse>>

    @f_2("pushNotification/set")
    fun setPush(@t_2("key") key:String, @t_2("value") value:Int): i_2<Base<Any>>
}

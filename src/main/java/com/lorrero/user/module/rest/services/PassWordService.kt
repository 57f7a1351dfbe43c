package com.lorrero.user.module.rest.services

import com.lorrero.base.module.rest.Base
import fa.i_2
import xe.c_2
import xe.e_2
import xe.o_2

interface PassWordService {
    @e_2
    @o_2("/user/updatePwd")
    fun updatePassWord(
        @c_2("new_md5_pwd") new_md5_pwd: String,
        @c_2("old_md5_pwd") old_md5_pwd: String
    ): i_2<Base<Any>>

    //带手机号版本
    @e_2
    @o_2("/user/resetPwd")
    fun resetPassWord(
        @c_2("md5Pwd") md5Pwd: String,
        @c_2("phone") phone: String,
        @c_2("zone") zone: String
    ): i_2<Base<Any>>
}

/*
 * Callback interface with no-op defaults for the outcome of loading a user's medal list.
 */
package com.lorrero.user.view

import com.lorrero.user.bean.UserAchivementResponse

interface MedalView {
    fun onLoadUserMedalListSuc(data:UserAchivementResponse, targetUid:Int) {

    }

    fun onLoadUserMedalListFail(e : Throwable) {

    }
}

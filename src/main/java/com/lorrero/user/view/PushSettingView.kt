/*
 * Open callback class with empty hooks for loading push settings and for changing a single setting
 * by key and value.
 */
package com.lorrero.user.view

import com.lorrero.user.bean.PushSettingResponse

open class PushSettingView {

    open fun onLoadPushSettingSuc(data: PushSettingResponse) {

    }

    open fun onLoadPushSettingFail(e:Throwable) {

    }

    open fun onSetPushSuc(key: String, value: Int) {

    }

    open fun onSetPushFail(e:Throwable, key:String, value: Int) {

    }
}

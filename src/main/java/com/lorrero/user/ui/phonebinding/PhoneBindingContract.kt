/*
 * Pairs the phone-binding presenter, which takes the phone, zone and raw password, with a view
 * notified on success.
 */
package com.lorrero.user.ui.phonebinding

import com.lorrero.lorrero.base.BasePresenter
import com.lorrero.base.ui.BaseView

interface PhoneBindingContract {

    interface Presenter : BasePresenter<View> {
        fun bindPhone(phone:String,zone:String,password:String)
    }

    interface View : BaseView {
        fun onBindSuccess()
    }
}

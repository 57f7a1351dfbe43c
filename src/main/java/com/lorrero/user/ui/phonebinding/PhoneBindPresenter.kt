/*
 * Sends a phone-binding request with the password MD5-hashed and reports the result to the
 * attached view. The pending call doubles as an in-flight guard: while it is non-null, further
 * bindPhone calls are ignored, and both callbacks clear it before notifying. onDetach drops the
 * view so that late responses are discarded, and onAttach does not set it again.
 */
package com.lorrero.user.ui.phonebinding

import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.BaseCallback
import com.lorrero.base.module.rest.RestCallback
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.util.StringUtils
import com.lorrero.user.model.rest.services.UserService
import retrofit2.Call

class PhoneBindPresenter(view: PhoneBindingContract.View) : PhoneBindingContract.Presenter {
    private var view: PhoneBindingContract.View? = view
    private val userService: UserService = LorreroApiRepo().create(UserService::class.java)
    private var call: Call<Base<Any>>? = null
    override fun onDetach() {
        view = null
    }

    override fun onAttach(view: PhoneBindingContract.View) {

    }

    override fun bindPhone(phone: String, zone: String, password: String) {
        // Repeat taps during a request are dropped rather than queued.
        if (call == null) {
            call = userService.bindPhone(phone, zone, StringUtils.getMD5(password))
            call!!.enqueue(RestCallback(object : BaseCallback<Any> {
                override fun onSuccess(o: Any) {
                    call = null
                    if (view != null) {
                        view!!.onBindSuccess()
                    }
                }

                override fun onError(msg: String) {
                    call = null
                    if (view != null) {
                        view!!.onError(msg)
                    }
                }
            }))
        }
    }
}

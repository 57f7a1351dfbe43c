/*
 * A text view that shows a user's phone number and keeps it current from the app-wide bus. setUser
 * stores the user and writes its phone, or an empty string, as the text. init, run from the
 * constructors, sets a phone input type and subscribes to "update_mine_user" events through
 * LiveDataBus with the view's context.
 */
package com.lorrero.base.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import app.event.UserUpdateEvent

class PhoneNumberTextView : TextView {

    interface OnPhoneChangeListener {
        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun onPhoneChange(user: User?) {
        }
    }

    private var user: User? = null
    var onPhoneChangeListener: OnPhoneChangeListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context) {
        inputType = InputType.TYPE_CLASS_PHONE

        LiveDataBus.observe(context, "update_mine_user", UserUpdateEvent::class.java, object : BaseLiveObserver<UserUpdateEvent>() {
            override fun onEventReceived(event: UserUpdateEvent) {
                // Does nothing until setUser has stored a non-null user; on a matching id the
                // stored object itself is mutated, so anything else holding it sees the new phone,
                // and then the text and listener are refreshed.
                if (user != null && event.user != null && user?.id == event.user.id) {
                    this@PhoneNumberTextView.user?.phone = event.user.phone
                    setUser(this@PhoneNumberTextView.user)
                    this@PhoneNumberTextView.onPhoneChangeListener?.onPhoneChange(user)
                }
            }
        })
    }

    fun setUser(user: User?) {
        this.user = user
        text = if (user?.phone != null) user.phone else ""
    }
}

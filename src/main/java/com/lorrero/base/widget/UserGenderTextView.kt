/*
 * Shows a user's sex as a localized male or female label and refreshes it when a matching user
 * update arrives on the bus. Construction subscribes to the update channel. Each event whose user
 * id equals the held user's copies only the sex field and re-runs setUser, which is also the entry
 * point for callers.
 */
package com.lorrero.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.event.UserUpdateEvent
import com.lorrero.base.R
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus

class UserGenderTextView : TextView {
    private var user: User? = null
    private var isShowIngNoCar: Boolean = false

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Both shorter constructors delegate to the three-argument one, so each construction path runs
     * init and its bus subscription once.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context) : this(context, null, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        LiveDataBus.observe(context, "update_mine_user", UserUpdateEvent::class.java, object : BaseLiveObserver<UserUpdateEvent>() {
            override fun onEventReceived(event: UserUpdateEvent) {
                if (user != null && event?.user != null && user?.id == event.user?.id) {
                    user?.sex = event.user!!.sex
                    setUser(user)
                }
            }
        })
    }

    fun setUser(user: User?) {
        this.user = user
        val sex = user?.sex
        // VISIBLE is restored on every call so a view rebound to another user can reappear after
        // being hidden.
        visibility = View.VISIBLE
        when (sex) {
            1 -> {
                setText(this.context.getString(R.string.male_text))
            }
            2 -> {
                setText(this.context.getString(R.string.female_text))
            }
            else -> {
                // INVISIBLE rather than GONE keeps the label's space in the layout, so a sex of 0,
                // null or anything other than 1 or 2 leaves a blank gap.
                visibility = View.INVISIBLE
            }
        }
    }
}

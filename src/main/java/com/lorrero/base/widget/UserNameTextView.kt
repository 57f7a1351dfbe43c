/*
 * Shows a user's nickname, optionally followed by a gender icon, and opens that user's
 * "user_profile" route when tapped. init prepares both icons once and subscribes to user updates.
 * setUser renders from the held user, and the drawGender flag decides whether it appends the icon.
 * Update events with a matching id copy only the nickname into the held User and call setUser
 * again.
 */
package com.lorrero.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.event.UserUpdateEvent
import com.lorrero.base.R
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils

class UserNameTextView : TextView, View.OnClickListener {
    private var user: User? = null

    /**
     * Read by setUser, so enabling it only shows an icon on the next setUser call, while disabling
     * it through drawGender clears the icon at once.
     */
    private var drawGender: Boolean = false
    private lateinit var maleIcon: Drawable
    private lateinit var femaleIcon: Drawable

    @RequiresApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun drawGender(drawGender: Boolean) {
        this.drawGender = drawGender
        if (!drawGender) {
            setCompoundDrawables(null, null, null, null)
        }
    }

    fun init(context: Context) {
        // Both icons get fixed 12 dp square bounds because setCompoundDrawables uses the bounds
        // already set on the drawable.
        val genderIconWH = DensityUtils.dp2px(12F).toInt()
        maleIcon = context.resources.getDrawable(R.drawable.icon_male)
        maleIcon.setBounds(0, 0, genderIconWH, genderIconWH)
        femaleIcon = context.resources.getDrawable(R.drawable.icon_female)
        femaleIcon.setBounds(0, 0, genderIconWH, genderIconWH)
        // Layout editor previews skip the bus subscription; the icons above are still loaded so
        // setUser can use them there.
        if (!isInEditMode) {
            LiveDataBus.observe(
                context,
                "update_mine_user",
                UserUpdateEvent::class.java,
                object : BaseLiveObserver<UserUpdateEvent>() {
                    override fun onEventReceived(event: UserUpdateEvent) {
                        if (user != null && event?.user != null && user?.id == event.user?.id) {
                            user?.nickname = event.user?.nickname
                            setUser(user)
                        }
                    }
                })
        }

        // Every instance handles its own clicks; onClick does nothing until a user is set.
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (user != null) {
            // The uid extra is the held user's id, and the route starts from the clicked view's
            // context.
            LorreroRouter().build("user_profile")
                .with("uid", user!!.id).go(v?.context)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    fun setUser(user: User?) {
        this.user = user
        // A null user or nickname shows empty text, so the previous name does not linger.
        val nickname = user?.nickname ?: ""
        this.text = nickname
        if (drawGender && user != null) {
            // Only sex 1 picks the male icon; every other value, such as 2 or 0, gets the female
            // icon.
            if (user.sex == 1) {
                setCompoundDrawables(null, null, maleIcon, null)
            } else {
                setCompoundDrawables(null, null, femaleIcon, null)
            }
            compoundDrawablePadding = DensityUtils.dp2px(3F).toInt()
        } else {
            setCompoundDrawables(null, null, null, null)
            // Padding is reset to 0 so no gap remains once the icon is removed.
            compoundDrawablePadding = 0
        }
    }
}

/*
 * Shows a user's location and, when the user isMe(), turns into a tappable prompt that routes to
 * the "edit_info" screen. setUser decides both the text and whether the view handles clicks, based
 * on isMe(). onClick checks isMe() again on the held user. A bus subscription made at construction
 * copies only the location from a matching update event into the held User and re-runs setUser.
 */
package com.lorrero.base.widget

import android.content.Context
import android.content.res.ColorStateList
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
import com.lorrero.base.util.ImageUtilsV2

class UserLocationTextView : TextView, View.OnClickListener {
    private var user: User? = null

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

    fun init(context: Context) {
        LiveDataBus.observe(
            context,
            "update_mine_user",
            UserUpdateEvent::class.java,
            object : BaseLiveObserver<UserUpdateEvent>() {
                override fun onEventReceived(event: UserUpdateEvent) {
                    if (user != null && event?.user != null && user?.id == event.user?.id) {
                        user?.location = event.user?.location
                        setUser(user)
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        // The elvis fallback treats a null user as not isMe(), so taps on a view with no user do
        // nothing.
        if (user?.isMe() ?: false) {
            LorreroRouter().build("edit_info").go(context)
        }
    }

    fun setUser(user: User?) {
        this.user = user
        val location = user?.location
        // The listener is set or cleared on every call because the same view can be rebound from
        // an isMe() user to another user.
        if (user?.isMe() ?: false) {
            setOnClickListener(this)
        } else {
            setOnClickListener(null)
        }
        // Clears any arrow left by an earlier empty-location isMe() render before deciding what to
        // show.
        setCompoundDrawables(null, null, null, null)
        if (location.isNullOrEmpty()) {
            if (user?.isMe() ?: false) {
                visibility = View.VISIBLE
                text = resources.getString(R.string.goto_fill_location)
                val rightDrawerView = resources.getDrawable(R.drawable.ic_triangle_right)
                val rightDrawerViewColor: Drawable = ImageUtilsV2.tintDrawable(
                    rightDrawerView,
                    ColorStateList.valueOf(resources.getColor(R.color.color_999999))
                )
                // setCompoundDrawables draws with the drawable's own bounds, so the tinted arrow
                // is given an explicit 4 by 6 dp size here; a freshly loaded drawable has empty
                // bounds and would not appear.
                rightDrawerViewColor.setBounds(
                    0, 0, DensityUtils.dp2px(4F)
                        .toInt(), DensityUtils.dp2px(6F).toInt()
                )
                compoundDrawablePadding = DensityUtils.dp2px(5F).toInt()
                setCompoundDrawables(null, null, rightDrawerViewColor, null)
            } else {
                // Another user's empty location hides the view entirely, leaving no gap in the
                // layout.
                visibility = View.GONE
            }
        } else {
            visibility = View.VISIBLE
            text = location
        }
    }

}

/*
 * Shows up to three of a tribe's leaders as avatars in a horizontal row, then a fixed-size "more"
 * icon that opens the tribe member list. setTribeBeanList stores the bean and trims the leader
 * list, and setTribeLeaderList rebuilds every child from that list. The click handler reads the
 * stored tribeBean when the icon is tapped, not when it is built. Every constructor path calls
 * init, which creates the inflater the rebuild needs, so rows can only be built after
 * construction.
 */
package com.lorrero.tribe.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.RequiresApi

import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.tribe.R

open class TribeLeaderAvatorsView : LinearLayout {

    var tribeBean: TribeBean? = null
    lateinit var layoutInflater: LayoutInflater

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Centres the avatars and the icon vertically in the row and keeps the inflater for later
     * rebuilds.
     */
    fun init(context: Context) {
        orientation = HORIZONTAL
        layoutInflater = LayoutInflater.from(context)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTribeBeanList(tribeBean: TribeBean) {
        this.tribeBean = tribeBean
        // An empty leader list skips the rebuild entirely, so any children from an earlier call
        // stay as they were.
        if(tribeBean.leader.size > 0) {
            // Example: five leaders gives subList(0,3), the first three in order. Three or fewer
            // are passed through unchanged.
            if(tribeBean.leader.size>3) {
                setTribeLeaderList(tribeBean.leader.subList(0,3))
            }else{
                setTribeLeaderList(tribeBean.leader)
            }
        }
    }

    private fun setTribeLeaderList(list: List<User>) {
        // Clearing first makes each call replace the row instead of appending to it.
        removeAllViews()
        // The same 8dp left margin is applied to every avatar and to the icon.
        val margin = DensityUtils.dp2px(8f).toInt()
        for (bean in list) {
            // attachToRoot is false, so the item gets LinearLayout params from this parent, which
            // lets the margin cast below work, and addView attaches it exactly once.
            val avator = layoutInflater.inflate(R.layout.item_tribe_user_avator_layout, this, false)
            addView(avator)
            val leaderIv = avator.findViewById<UserSimpleDraweeView>(R.id.simpled_tribe_leader_avatar)
            leaderIv.setDrawIcon(false)
            leaderIv.setUser(bean)
            (avator.layoutParams as LayoutParams).leftMargin = margin
        }
        // The icon is added only when at least one avatar was added.
        if (list.isNotEmpty()) {
            val moreV = View(context)
            moreV.setBackgroundResource(R.drawable.ico_tribe_leader_more)
            // A plain View has no layout params until addView gives it the parent's defaults, so
            // its size and margin are set after adding.
            addView(moreV)
            moreV.layoutParams.height = DensityUtils.dp2px(25f).toInt()
            moreV.layoutParams.width = DensityUtils.dp2px(25f).toInt()
            (moreV.layoutParams as LayoutParams).leftMargin = margin
            // The route gets the id of whichever tribeBean is stored at tap time. It is null-safe
            // if no bean is set.
            moreV.setOnClickListener {
                LorreroRouter().build("tribeMemberList")
                        .with("forum_id",tribeBean?.id)
                        .go(context)
            }
        }
    }
}

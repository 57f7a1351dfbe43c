/*
 * Shows one tribe member row with the follow button, avatar, nickname, car name and a sex icon. A
 * tap on any part of the row is forwarded to the avatar's own click handling. A long press opens a
 * share dialog for the user in the host activity. The tribe passed in through setTribe is
 * included, so it must be set before the long press or the dialog receives null.
 */
package com.lorrero.tribe.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.tribe.R
import com.keven.ripple.ripple.RippleCreator

class TribeMemberItemVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
    CommonViewHolder<User>(layoutInflater.inflate(itemLayout, parent, false)),
    View.OnClickListener, View.OnLongClickListener {
    /**
     * Stays null until setTribe is called; it is only read by onLongClick.
     */
    private var tribe: TribeBean? = null

    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
        // Gives the whole row white, pressed and selected background colours.
        RippleCreator.Builder(parent.context)
            .setNormalColorRes(R.color.color_FFFFFF)
            .setPressedColorRes(R.color.color_4D000000)
            .setSelectedColorRes(R.color.black_item_select)
            .build()
            .applyTo(itemView)
    }

    override fun bindView(obj: User) {
        super.bindView(obj)
        itemView.findViewById<FocusBtnView>(R.id.focusbtnview_tribe_member).setUser(obj)
        itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_member_user_avator)
            .setUser(obj)
        itemView.findViewById<UserNameTextView>(R.id.idTvUserName).text = obj.nickname
        itemView.findViewById<TextView>(R.id.textview_user_garage_name).text = obj.carName
        // Only sex 1 shows the male icon; every other value, including unset ones, shows the
        // female icon.
        if (obj.sex == 1) {
            itemView.findViewById<ImageView>(R.id.imageview_sex)
                .setImageDrawable(itemView.context.resources.getDrawable(R.drawable.icon_male))
        } else {
            itemView.findViewById<ImageView>(R.id.imageview_sex)
                .setImageDrawable(itemView.context.resources.getDrawable(R.drawable.icon_female))
        }
    }

    fun setTribe(tribe: TribeBean?) {
        this.tribe = tribe
    }

    /**
     * The view argument is passed through unchanged, so a tap anywhere on the row acts like a tap
     * on the avatar.
     */
    override fun onClick(v: View?) {
        itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_member_user_avator)
            .onClick(v)
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning false when no activity can be found leaves the long press unconsumed, and no
        // dialog is shown.
        val hostActivity = AppUtils.findContextActivity(itemView.context)
            ?: return false
        ShareTool.shareUser(hostActivity, `object`, null, tribe).show()
        return true
    }

    companion object {
        /**
         * The same layout is inflated for every row in the constructor.
         */
        private val itemLayout = R.layout.item_tribe_member_user_layout
    }
}

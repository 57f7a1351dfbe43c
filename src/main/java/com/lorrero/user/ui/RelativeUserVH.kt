/*
 * Binds one User to a list row that shows the avatar, name, follow button, car name and sex icon.
 * A tap anywhere on the row is forwarded to the avatar view's own click handling, so the row
 * behaves like the avatar.
 */
package com.lorrero.user.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.user.R
import app.context.AppContextHolder
import com.keven.ripple.ripple.RippleCreator

class RelativeUserVH(parent: ViewGroup, layoutInflater: LayoutInflater)
    : CommonViewHolder<User>(layoutInflater.inflate(R.layout.item_relative_user_layout, parent, false)) , View.OnClickListener{
    init {
        itemView.setOnClickListener(this)
        // Gives the row a white background with a ripple and a pressed colour; this is attached
        // once per holder, not on every bind.
        RippleCreator.Builder(itemView.context)
                .setBackgroundColor(R.color.color_FFFFFF)
                .setRippleColor(R.color.color_4D000000)
                .setPressedColor(R.color.black_item_select)
                .build()
                .attachTo(itemView)
    }

    /**
     * Both icons are loaded once per holder from the application context and reused on every bind.
     */
    private val maleIcon: Drawable = AppContextHolder.getContext().resources.getDrawable(R.drawable.icon_male)
    private val femaleIcon: Drawable = AppContextHolder.getContext().resources.getDrawable(R.drawable.icon_female)

    override fun bindView(`object`: User) {
        super.bindView(`object`)
        itemView.findViewById<FocusBtnView>(R.id.focusbtnview_tribe_member).setUser(`object`)
        itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_member_user_avator).setUser(`object`)
        itemView.findViewById<UserNameTextView>(R.id.idTvUserName).setUser(`object`)
        itemView.findViewById<TextView>(R.id.textview_user_garage_name).setText(`object`.carName)
        // Only a sex value of 1 shows the male icon; every other value, including an unset one,
        // shows the female icon.
        if (`object`.sex == 1)
            itemView.findViewById<ImageView>(R.id.imageview_sex).setImageDrawable(maleIcon)
        else
            itemView.findViewById<ImageView>(R.id.imageview_sex).setImageDrawable(femaleIcon)
    }

    /**
     * The clicked view v is passed unchanged to the avatar's onClick.
     */
    override fun onClick(v: View?) {
        itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_member_user_avator).onClick(v)
    }

}

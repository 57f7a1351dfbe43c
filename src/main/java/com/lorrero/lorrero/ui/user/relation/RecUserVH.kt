/*
 * Shows one recommended user in a list. The constructor inflates the row, turns on gender drawing
 * for the name, puts a bordered ripple on the intro container and makes the whole row clickable.
 * bindView pushes the User into the avatar, name, car name, follow button and intro text. A tap
 * anywhere on the row is forwarded to the avatar's own click handling, so tapping the row behaves
 * like tapping the avatar.
 */
package com.lorrero.lorrero.ui.user.relation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.lorrero.R as AppR
import com.lorrero.ucrop.R
import com.keven.ripple.ripple.RippleCreator

class RecUserVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<User>(layoutInflater.inflate(2131493359, parent, false)), View.OnClickListener {
    init {
        itemView.findViewById<UserNameTextView>(AppR.id.usernametextview_in_rec_user_item).drawGender(true)

        RippleCreator.Builder(parent.context)
            .normalColor(2131100254)
            .cornerRadius(4)
            .strokeWidth(1)
            .strokeColor(R.color.color_FAFAFA)
            .pressedColor(2131100254)
            .rippleColor(2131100254)
            .build()
            .applyTo(itemView.findViewById<LinearLayout>(AppR.id.linearlayout_intro_container))
        itemView.setOnClickListener(this)
    }

    override fun bindView(t: User) {
        super.bindView(t)
        itemView.findViewById<UserSimpleDraweeView>(AppR.id.usersimpledraweeview_in_rec_user_item).user = t
        itemView.findViewById<UserNameTextView>(AppR.id.usernametextview_in_rec_user_item).setUser(t)
        itemView.findViewById<TextView>(AppR.id.textview_car_name_in_rec_user_item).text = t.carName
        itemView.findViewById<FocusBtnView>(AppR.id.focusbtnview_in_rec_user_item).setUser(t)
        // The description wins when it has text; a null or empty description, such as "", shows
        // intro instead.
        if (t.description.isNullOrEmpty()){
            itemView.findViewById<TextView>(AppR.id.textview_user_intro).text = t.intro
        }else {
            itemView.findViewById<TextView>(AppR.id.textview_user_intro).text = t.description
        }
    }

    override fun onClick(v: View?) {
        // callOnClick runs whatever listener the avatar has without a real touch; if the avatar
        // has none, nothing happens.
        itemView.findViewById<UserSimpleDraweeView>(AppR.id.usersimpledraweeview_in_rec_user_item).callOnClick()
    }
}

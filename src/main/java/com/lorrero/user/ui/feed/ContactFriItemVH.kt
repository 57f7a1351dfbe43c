/*
 * Binds one User row in the contact list: avatar and nickname go through ContactFriAddHandler,
 * then the car name line and a sex icon are filled in. Tapping the row passes the user as the
 * first argument of addContact. The layout comes from ContactFriAddHandler and is shared with the
 * group conversation row, so the group badge is hidden here.
 */
package com.lorrero.user.ui.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.user.R

class ContactFriItemVH constructor(parent: ViewGroup, layoutInflater: LayoutInflater, selectType: Int)
    : CommonViewHolder<User>(layoutInflater.inflate(ContactFriAddHandler.getItemLayoutId(), parent, false)), View.OnClickListener {

    /**
     * Created in init with the row view and selectType; it handles both binding and the click
     * action.
     */
    private val itemHelper: ContactFriAddHandler

    /**
     * Changed through setShowSex; the new value only affects the next bindView.
     */
    private var showSex: Boolean = true

    init {
        itemView.setOnClickListener(this)
        itemHelper = ContactFriAddHandler(itemView, selectType)
        itemView.findViewById<RoundTextView>(R.id.icon_group_conversation).visibility = View.GONE

    }

    override fun bindView(user: User) {
        super.bindView(user)

        itemHelper.bindUserInfo(user.getAvatar(), user.getNickname())
        val garageName: String? = user.getCarName();
        // A null or empty car name hides the line. Visibility is set on both branches because
        // recycled rows keep what the previous user set.
        if(garageName == null || garageName.isEmpty()){
            itemView.findViewById<TextView>(R.id.textview_user_garage_name).visibility = View.GONE
        }else{
            itemView.findViewById<TextView>(R.id.textview_user_garage_name).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textview_user_garage_name).setText(user.getCarName())
        }

        if (showSex) {
            itemView.findViewById<ImageView>(R.id.imageview_sex).visibility = View.VISIBLE
            // Sex 1 shows the male icon and 2 the female icon. Any other value makes the icon
            // INVISIBLE, which keeps its space in the layout.
            if (user.sex == 1) {
                itemView.findViewById<ImageView>(R.id.imageview_sex).setImageDrawable(itemView.context.resources.getDrawable(R.drawable.icon_male))
            } else if (user.sex == 2) {
                itemView.findViewById<ImageView>(R.id.imageview_sex).setImageDrawable(itemView.context.resources.getDrawable(R.drawable.icon_female))
            }else {
                itemView.findViewById<ImageView>(R.id.imageview_sex).visibility = View.INVISIBLE
            }
        } else {
            itemView.findViewById<ImageView>(R.id.imageview_sex).visibility = View.INVISIBLE
        }

    }

    fun setShowSex(showSex: Boolean) {
        this.showSex = showSex
    }


    override fun onClick(v: View?) {
        // A null view is ignored, so no contact is added.
        if (v == null) {
            return
        }
        itemHelper.addContact(getObject(), null)
    }
}

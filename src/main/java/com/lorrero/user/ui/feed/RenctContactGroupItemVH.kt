/*
 * Shows one recent conversation in the layout shared with ContactFriItemVH. The car name line and
 * sex icon are hidden once, and the group badge is set on each bind. Portrait and title are bound
 * through ContactFriAddHandler. A tap passes the conversation as the second argument of
 * addContact, with null as the first.
 */
package com.lorrero.user.ui.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.base.rpc.RongYunRPCInter
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.user.R

class RenctContactGroupItemVH constructor(parent: ViewGroup, layoutInflater: LayoutInflater, selectType: Int) :
    CommonViewHolder<RongYunRPCInter.RenctConversation>(layoutInflater.inflate(ContactFriAddHandler.getItemLayoutId(), parent, false)), View.OnClickListener {

    private val itemHelper: ContactFriAddHandler

    init {
        itemView.setOnClickListener(this)
        // These visibilities are set once per holder; only the badge changes again in bindView,
        // because it depends on the conversation type.
        itemView.findViewById<RoundTextView>(R.id.icon_group_conversation).visibility = View.VISIBLE
        itemView.findViewById<TextView>(R.id.textview_user_garage_name).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.imageview_sex).visibility = View.GONE
        itemHelper = ContactFriAddHandler(itemView, selectType)
    }

    override fun bindView(renctConversation: RongYunRPCInter.RenctConversation) {
        super.bindView(renctConversation)
        // The portrait is passed as its toString() text, next to the conversation title.
        itemHelper.bindUserInfo(renctConversation.portraitUri.toString(), renctConversation.conversationTitle)
        // the group badge is hidden for one-to-one conversations
        if(renctConversation.consationType == RongYunRPCInter.RenctConversation.PRIVATE_CONVERSATION){
            itemView.findViewById<RoundTextView>(R.id.icon_group_conversation).visibility = View.INVISIBLE
        }else{
            itemView.findViewById<RoundTextView>(R.id.icon_group_conversation).visibility = View.VISIBLE
        }
    }


    override fun onClick(v: View?) {
        // Unlike the user row, this click does not check whether the view is null.
        itemHelper.addContact(null, getObject())
    }
}

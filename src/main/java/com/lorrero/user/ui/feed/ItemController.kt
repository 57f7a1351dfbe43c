/*
 * Binds a contact or recent-conversation row and handles its selection. In select type 0, a pick
 * is posted at once on the "add_contact_fri" channel and the hosting activity finishes. In select
 * type 1, a text-input dialog opens first, and the posted event also carries the typed message.
 * The request address comes from the host when it is a ChoseContactFriListActivity and is
 * otherwise left empty.
 */
package com.lorrero.user.ui.feed

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lorrero.base.entity.user.User
import app.event.GroupMessageEvent
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.rpc.RongYunRPCInter
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.user.R

class ItemController(view: View, selectType: Int) {

    companion object {
        var layoutId = R.layout.item_add_contact_fri_layout
    }

    var itemView: View = view
    var mSelecType = selectType

    public fun fillMsg(avator: String, name: String) {
        itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_member_user_avator).setImageSize200Webp(avator)
        itemView.findViewById<TextView>(R.id.idTvUserName).text = name
    }

    public fun choseItem(user: User?, renctConversation: RongYunRPCInter.RenctConversation?) {
        // Nothing happens when both sources are null.
        if (user == null && renctConversation == null) {
            return
        }

        var name = ""
        var avator= ""
        var requestObjectAddress = ""
        // Returns silently if the view's context resolves to no activity.
        val activity: Activity = AppUtils.findContextActivity(itemView.context) ?: return
        if (activity is ChoseContactFriListActivity) {
            requestObjectAddress = activity.mRequestObjectAddress
        }
        // Any select type other than 0 or 1 does nothing.
        if (mSelecType == 0) {
            LiveDataBus.getInstance().getTypedChannel("add_contact_fri", GroupMessageEvent::class.java).postValue(
                GroupMessageEvent(
                    user,
                    renctConversation,
                    null,
                    requestObjectAddress
                )
            )
            activity.finish()
        } else if (mSelecType == 1) {
            // The user wins when both are set: a user plus a conversation shows the user's avatar
            // and nickname, while the event still carries both.
            if (user != null) {

                avator = user.avatar
                name = user.nickname
            } else if (renctConversation != null) {
                avator = renctConversation.portraitUri.toString()
                name = renctConversation.conversationTitle
            }

            val dialog = InputConversationTextDIalog(activity)
            dialog.fillTargetMsg(avator, name)
            // The activity finishes only on confirm; cancelling the dialog leaves the picker open.
            dialog.mOnSendTextMsgListener = object : InputConversationTextDIalog.OnSendTextMsgListener {
                override fun onFinalSendText(text: String) {
                    LiveDataBus.getInstance().getTypedChannel("add_contact_fri", GroupMessageEvent::class.java).postValue(
                        GroupMessageEvent(
                            user,
                            renctConversation,
                            text,
                            requestObjectAddress
                        )
                    )
                    activity.finish()
                }
            }
            dialog.show()

        }
    }

}

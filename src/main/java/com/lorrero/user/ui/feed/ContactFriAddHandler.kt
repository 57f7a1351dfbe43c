/*
 * Binds a contact row's avatar and name. When the row is chosen, it hands the picked user or
 * conversation to whoever listens on the "add_contact_fri" LiveDataBus channel, then closes the
 * hosting activity. With selectType 0 the GroupMessageEvent is posted at once with no message.
 * With 1, an InputConversationDialog collects a message first, and AddContactConfirmListener posts
 * the same event with that text. Any other selectType does nothing.
 */
package com.lorrero.user.ui.feed

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.event.GroupMessageEvent
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.user.R
import com.lorrero.base.rpc.RongYunRPCInter.RenctConversation

class ContactFriAddHandler(private val view: View, private val selectType: Int) {
    fun bindUserInfo(avator: String, name: String) {
        view.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_member_user_avator).setImageSize200Webp(avator)
        view.findViewById<TextView>(R.id.idTvUserName).text = name
    }

    fun addContact(user: User?, conversation: RenctConversation?) {
        // There is nothing to send when neither is given. If both are given, the event carries
        // both, while the dialog preview uses the user.
        if (user == null && conversation == null) return
        var requestObjectAddress = ""
        // Returns without posting anything if no Activity is found for the view's context.
        val activity = AppUtils.findContextActivity(view.context) ?: return
        // The request address stays empty unless the host is ChoseContactFriListActivity.
        if (activity is ChoseContactFriListActivity) {
            requestObjectAddress = activity.mRequestObjectAddress
        }
        if (selectType == 0) {
            LiveDataBus.getInstance()
                    .getTypedChannel("add_contact_fri", GroupMessageEvent::class.java)
                    .postValue(GroupMessageEvent(user, conversation, null, requestObjectAddress))
            activity.finish()
        } else if (selectType == 1) {  //先输入一段消息再发送
            var url = ""
            var name = ""
            if (user != null) {
                url = user.avatar
                name = user.nickname
            } else if (conversation != null) {
                url = conversation.portraitUri.toString()
                name = conversation.conversationTitle
            }
            val dialog = InputConversationDialog(activity)
            dialog.setConversationInfo(url, name)
            dialog.setOnConfirmListener(AddContactConfirmListener(user = user, conversation = conversation, requestObjectAddress = requestObjectAddress, activity = activity))
            dialog.show()
        }
    }

    /**
     * Posts the same event as selectType 0, but with the typed text as the message, then finishes
     * the activity that opened the dialog.
     */
    class AddContactConfirmListener(private val user: User?, private val conversation: RenctConversation?, private val requestObjectAddress: String, private val activity: Activity) : InputConversationDialog.OnTextConfirmListener {
        override fun onTextConfirmed(msg: String) {
            LiveDataBus.getInstance()
                    .getTypedChannel("add_contact_fri", GroupMessageEvent::class.java)
                    .postValue(GroupMessageEvent(user, conversation, msg, requestObjectAddress))
            activity.finish()
        }

    }


    companion object {
        private var layoutId: Int = R.layout.item_add_contact_fri_layout

        @JvmStatic
        fun getItemLayoutId(): Int {
            return layoutId
        }
    }
}

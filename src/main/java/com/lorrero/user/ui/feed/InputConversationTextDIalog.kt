/*
 * Dialog that shows a target's avatar and title, lets the user type a message, and on confirm
 * hands the text to a listener before closing. Callers set the listener and call fillTargetMsg
 * before show. Both buttons register this dialog as their click listener, and onSlowClick sends or
 * discards by button id.
 */
package com.lorrero.user.ui.feed

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.CustomDialog
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.user.R

/**
 * The width is the screen width minus four base paddings, truncated to Int, and the height wraps
 * content.
 */
class InputConversationTextDIalog(context: Context) : CustomDialog(context,
    (ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.base_padding) * 4).toInt(),
    WindowManager.LayoutParams.WRAP_CONTENT,
    R.layout.dialog_input_conversation_text,
    R.style.Theme_dialog
), OnSlowClickListener {

    init {
        findViewById<TextView>(R.id.comfirm_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener(this)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * Set by the caller; when it is null, confirm just closes the dialog without sending anything.
     */
    var mOnSendTextMsgListener: OnSendTextMsgListener? = null

    public fun fillTargetMsg(avator: String, title: String) {
        findViewById<LoadUriSimpleDraweeView>(R.id.share_conversation_avator).setImageSize200Webp(avator)
        findViewById<TextView>(R.id.share_conversation_title).text = title
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Confirm passes the current text, which may be empty, to the listener and then dismisses even
     * with no listener; cancel only dismisses.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.comfirm_btn -> {
                mOnSendTextMsgListener?.onFinalSendText(findViewById<EditText>(R.id.edit_send_text_msg).text.toString())
                dismiss()
            }
            R.id.cancel_btn -> {
                dismiss()
            }
            else -> {}
        }
    }

    public interface OnSendTextMsgListener {
        fun onFinalSendText(text: String)
    }
}

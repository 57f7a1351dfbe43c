/*
 * A dialog, as wide as the screen minus four base paddings, that shows a conversation's avatar and
 * title above a text field. Button clicks go through OnSlowClickListener to onSlowClick. Confirm
 * passes the field's text, which may be empty, to the listener set by setOnConfirmListener and
 * then dismisses. Cancel only dismisses. Touching outside or pressing back also cancels without
 * calling the listener.
 */
package com.lorrero.user.ui.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.CustomDialog
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.user.R

class InputConversationDialog(context:Context):CustomDialog(context,(ScreenUtils.getScreenWidth(context)-4*context.resources.getDimension(R.dimen.base_padding)).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT,R.layout.dialog_input_conversation_text,R.style.Theme_dialog),OnSlowClickListener {
    private var listener: OnTextConfirmListener? = null
    init {
        findViewById<TextView>(R.id.comfirm_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener(this)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }
    fun setConversationInfo(avator:String,title:String){
        findViewById<LoadUriSimpleDraweeView>(R.id.share_conversation_avator).setImageSize200Webp(avator)
        findViewById<TextView>(R.id.share_conversation_title).setText(title)

    }
    override fun onClick(v: View?) {
        // Calls OnSlowClickListener's own onClick implementation; onSlowClick below does the
        // actual work for each button.
        super<OnSlowClickListener>.onClick(v)
    }
    override fun onSlowClick(v: View?) {
        when(v?.id){
            R.id.comfirm_btn->{
                // If no listener was set, confirm just closes the dialog and the text is dropped.
                listener?.onTextConfirmed(findViewById<EditText>(R.id.edit_send_text_msg).text.toString())
                this.dismiss()
            }
            R.id.cancel_btn->{
                this.dismiss()

            }
        }

    }

    interface OnTextConfirmListener{
        fun onTextConfirmed(msg:String)
    }

    fun setOnConfirmListener(listener:OnTextConfirmListener?){
        this.listener = listener
    }

}

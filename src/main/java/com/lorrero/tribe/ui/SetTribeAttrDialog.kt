/*
 * An action sheet that offers one item to flip a tribe's is_ban_post between its public and
 * private tags. Call setTribeBean before showing the sheet: it stores the bean and adds the item,
 * and calling it again adds another item. Making the tribe public applies immediately. Making it
 * private first opens a confirmation dialog with a help link, and only that dialog's positive
 * button changes the value. Either change mutates the stored bean in place and passes that same
 * instance to onTribeAttrChangeListener.
 */
package com.lorrero.tribe.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.widget.ActionSheetDialog
import com.lorrero.tribe.R

class SetTribeAttrDialog(context : Context) : ActionSheetDialog(context){

    /**
     * Set by setTribeBean and read by the click handlers later, so they act on the latest bean
     * passed in.
     */
    private var mTribeBean : TribeBean? = null

    interface OnTribeAttrChangeListener{
        fun onTribeAttrChanged(tribeBean: TribeBean?)
    }

    var onTribeAttrChangeListener : OnTribeAttrChangeListener? = null

    fun setTribeBean(tribeBean: TribeBean) : SetTribeAttrDialog{
        mTribeBean = tribeBean
        // Offer the opposite of the tribe's current attribute
        when(tribeBean?.is_ban_post){
            TribeBean.TribeAttrType.PUBLIC.tag -> {
                addSheetItem(context.getString(R.string.set_tribe_attr_private), ActionSheetDialog.SheetItemColor.BLACK,
                    ActionSheetDialog.OnSheetItemClickListener { which ->
                        showSetPrivateDialog(mTribeBean)
                    })
            }
            TribeBean.TribeAttrType.PRIVATE.tag -> {
                addSheetItem(context.getString(R.string.set_tribe_attr_public), ActionSheetDialog.SheetItemColor.BLACK,
                    ActionSheetDialog.OnSheetItemClickListener { which ->
                        mTribeBean?.is_ban_post = TribeBean.TribeAttrType.PUBLIC.tag
                        // The listener receives the same bean instance, already modified.
                        onTribeAttrChangeListener?.onTribeAttrChanged(mTribeBean)
                    })
            }

        }
        return this
    }

    /**
     * 展示设置群为私密的对话框.
     *
     */
    private fun showSetPrivateDialog(tribeBean: TribeBean?) {
        // The view is inflated without a parent and is attached later by MaterialDialog through
        // customView.
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.dialog_set_tribe_private, null, false
        )
        val hintTv2: TextView = contentView.findViewById(R.id.textview_content4)

        val helpText: String = context.resources.getString(R.string.set_tribe_private_dialog_content_4)
        val span = object : ClickableSpan() {

            override fun onClick(widget: View) {
                LorreroRouter().build("web")
                    .with("url",
                        "https://www.tribe-help.example/tribeAttribute"
                    )
                    .go(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context!!.resources.getColor(R.color.color_4A90E2)
                ds.isUnderlineText = false
            }
        }
        val hint = SpannableStringBuilder()
        hint.append(helpText)
        // The span covers the whole help string, from 0 to its length, so the entire line acts as
        // one link.
        hint.setSpan(span, 0, helpText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hintTv2.text = hint

        // Without this movement method, taps on the TextView would never reach
        // ClickableSpan.onClick.
        hintTv2.movementMethod = LinkMovementMethod.getInstance()

        MaterialDialog.Builder(
            context
        )
            .customView(contentView, false)
            .negativeText(context.getString(R.string.cancel))
            .onNegative(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // Cancelling leaves the bean unchanged and does not call the listener.
                    dialog.dismiss()
                }

            })
            .positiveText(context.getString(R.string.button_edit))
            .onPositive(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    // This writes the stored field rather than the tribeBean parameter; when
                    // called from the sheet item, both are the same object.
                    mTribeBean?.is_ban_post = TribeBean.TribeAttrType.PRIVATE.tag
                    onTribeAttrChangeListener?.onTribeAttrChanged(mTribeBean)
                    dialog.dismiss()
                }

            })
            .show()
    }

}

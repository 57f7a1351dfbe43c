/*
 * A dialog that asks for a reason text and hands it to onSubmitApplyListener. Confirm closes the
 * dialog and submits when the text is non-empty, or when reasonCanBeEmpty is set. Otherwise it
 * shows a toast and stays open. Cancel only dismisses. Callers set the title, hint, flag and
 * listener before show(). An observer on the context's lifecycle owner clears the listener on
 * ON_DESTROY, so a destroyed screen no longer receives submissions.
 */
package com.lorrero.tribe.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.CustomDialog
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.picture.lib.tools.ScreenUtils
import com.lorrero.tribe.R

/**
 * Width is the screen width minus twice base_padding, truncated by toInt; for example a 1080 px
 * screen with a 16 px padding gives 1080 - 32 = 1048 px.
 */
class FillApplyReasonDialog(context: Context) : CustomDialog(context, (ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.base_padding) * 2).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_fill_apply_reason_layout, R.style.Theme_dialog), OnSlowClickListener {
    var containerView: View
    var onSubmitApplyListener: OnSubmitApplyListener? = null
    var reasonCanBeEmpty = false

    init {
        // The dialog's views are looked up through the window's decor view; window!! throws if the
        // dialog has no window.
        containerView = window!!.decorView
        containerView.findViewById<RoundTextView>(R.id.roundtextview_cancel_btn).setOnClickListener(this)
        containerView.findViewById<RoundTextView>(R.id.roundtextview_comfirm_btn).setOnClickListener(this)
        // If no lifecycle owner is found for the context, no observer is added and the listener is
        // never cleared here.
        val owner = AppUtils.findContextLifeOwner(context)
        owner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(owner: LifecycleOwner) {
                close()
            }
        })
    }

    private fun close() {
        // Only drops the listener; it does not dismiss the dialog.
        onSubmitApplyListener = null
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.roundtextview_cancel_btn -> {
                dismiss()
            }
            R.id.roundtextview_comfirm_btn -> {
                val reason = containerView.findViewById<EditText>(R.id.edittext_apply_reason).text.toString()
                // Whitespace-only text counts as non-empty, so "  " is accepted.
                if (reasonCanBeEmpty || reason.isNotEmpty()) {
                    // Dismisses before notifying, so the listener runs with the dialog already
                    // closed.
                    dismiss()
                    onSubmitApplyListener?.onSubmitApply(reason)
                } else {
                    ToastUtils.showShort(R.string.please_file_apply_reason_tips)
                }
            }
        }
    }

    fun setEditHint(hint: String) {
        containerView.findViewById<EditText>(R.id.edittext_apply_reason).hint = hint
    }

    fun setTitle(title: String) {
        containerView.findViewById<TextView>(R.id.textview_reason_title).text = title
    }


    interface OnSubmitApplyListener {
        fun onSubmitApply(reason: String)
    }
}

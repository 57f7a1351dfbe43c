/*
 * Shows an agreement dialog whose text links to a service agreement page and a privacy policy page
 * through clickable spans. Tapping the agree button reports true to onAgreeListener and dismisses
 * the dialog, which is the only way it closes. The dialog width is the screen width minus twice
 * base_padding, truncated to whole pixels.
 */
package com.lorrero.lorrero.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.CustomDialog
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.lorrero.R
import com.lorrero.picture.lib.tools.ScreenUtils

class SplashAgreementDIalog(context: Context) : CustomDialog(
    context,
    (ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.base_padding)* 2).toInt(),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    R.layout.splash_agreement_dialog_layout,
    R.style.Theme_dialog

),OnSlowClickListener{

    /**
     * Set by the caller before the agree button is tapped; when it is null, tapping still
     * dismisses the dialog.
     */
    var onAgreeListener: OnAgreeListener? = null


    init {
        findViewById<RoundTextView>(R.id.roundtextview_agree).setOnClickListener(this)
        val ss = SpannableStringBuilder("请您阅读完整版DRIVEX《用户服务协议》和《隐私政策》点击“同意”即表示您已阅读并同意全部条款")
        try {
            // Each bound check skips a span whose end would pass the text length, since setSpan
            // rejects out-of-range offsets; 13 until 21 covers the first bracketed title, the
            // service agreement.
            if (21<ss.length){
                ss.setSpan(ServiceAgreementClickText(context),13,21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (28<ss.length){
                // 22 until 28 covers the second bracketed title, the privacy policy, skipping the
                // joining character at index 21.
                ss.setSpan(PrivateAgreementClickText(context),22,28,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }catch (e:Exception){
        }finally {
            // The finally block applies the text even when setting a span threw and the empty
            // catch swallowed it, so the text appears with whichever spans were set.
            findViewById<TextView>(R.id.textview_goto_see_agreement).text = ss
            // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers;
            // without it the links would not react.
            findViewById<TextView>(R.id.textview_goto_see_agreement).movementMethod = LinkMovementMethod.getInstance()
            // Both flags together disable back-press and outside-touch dismissal.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }


    override fun onSlowClick(v: View?) {
        when(v?.id){
            R.id.roundtextview_agree->{
                // The listener always receives true; no path in this dialog reports a refusal.
                onAgreeListener?.onAgree(true)
                dismiss()
            }
        }
    }

    interface OnAgreeListener{
        fun onAgree(isAgree:Boolean)
    }

    /**
     * service agreement
     */
    class ServiceAgreementClickText(private val context: Context) : ClickableSpan(){

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after super.updateDrawState, so this color and the removed underline replace
            // the default link styling.
            ds.color = context.resources.getColor(R.color.color_4A90E2)
            ds.isUnderlineText = false// no underline
        }

        override fun onClick(widget: View) {
            // Opens the in-app "web" route with the service agreement page as its url extra.
            LorreroRouter().build("web").with("url","https://app.example/service.html").go(context)
        }
    }

    /**
     *private agreement
     */
    class PrivateAgreementClickText(private val context: Context) : ClickableSpan(){
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.color_4A90E2)
            ds.isUnderlineText = false// no underline
        }
        override fun onClick(widget: View) {
            // Opens the same "web" route with the privacy policy page as its url extra.
            LorreroRouter().build("web").with("url","https://app.example/privacy.html").go(context)
        }

    }
}

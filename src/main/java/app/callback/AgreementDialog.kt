/*
 * Shows a dialog asking the user to accept the service agreement and privacy policy. The two
 * document titles in its text are clickable links that open in WebSimpleActivity. The init block
 * wires both buttons to onSlowClick, may swap in an update notice, then builds the linked text.
 * Either button reports the choice to the Listener, if one is set, and then dismisses the dialog.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lorrero.base.R
import com.lorrero.base.ui.web.WebSimpleActivity
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.CustomDialog
import com.lorrero.base.widget.round.RoundTextView

class AgreementDialog
/**
 * The width is the screen width minus base_padding on each side, truncated to Int. For example, a
 * 1080 px screen with 48 px padding gives 984 px. The height wraps the layout content.
 */
constructor(context: Context, isUpdate: Boolean) : CustomDialog(context,
        (ScreenUtils.getScreenWidth(context) - (context.resources.getDimension(R.dimen.base_padding)) * 2).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.splash_agreement_dialog_layout, R.style.Theme_dialog), OnSlowClickListener {
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    init {
        findViewById<RoundTextView>(R.id.roundtextview_agree).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.roundtextview_rejust).setOnClickListener(this)
        // When isUpdate is true, the preamble is replaced with a notice that the terms or privacy
        // policy changed. Otherwise the layout's own text stays.
        if (isUpdate) {
            findViewById<TextView>(R.id.textview_pre_statement).setText("服务条款或隐私协议有更新, 不同意相应内容，我们将无法继续为你提供服务。")
        }
        val spanBuilder = SpannableStringBuilder("请您阅读完整版VELORA《用户服务协议》和《隐私政策》点击“同意”即表示您已阅读并同意全部条款")
        // If setting a span throws, the exception is dropped and the finally block still sets the
        // text and movement method. The dialog then shows the text without links instead of
        // failing.
        try {
            // character ranges of 《用户服务协议》 and 《隐私政策》 in the text above
            if (21 < spanBuilder.length)
                spanBuilder.setSpan(ServiceLinkSpan(context), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (28 < spanBuilder.length)
                spanBuilder.setSpan(PrivacyLinkSpan(context), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        } finally {
            findViewById<TextView>(R.id.textview_goto_see_agreement).setText(spanBuilder)
            findViewById<TextView>(R.id.textview_goto_see_agreement).setMovementMethod(LinkMovementMethod.getInstance())
            // With both cancel paths off, back presses and outside taps do not close the dialog,
            // so only the two buttons can.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    class ServiceLinkSpan(private val context: Context) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.color_4A90E2)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            Launcher.openUrl("https://agreement.example/service.html", context)
        }
    }

    class PrivacyLinkSpan(private val context: Context) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.color_4A90E2)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            Launcher.openUrl("https://agreement.example/privacy.html", context)
        }
    }

    companion object Launcher {
        fun openUrl(urlStr: String, context: Context) {
            val intent = Intent(context, WebSimpleActivity::class.java)
            intent.putExtra("InitialURLKey", urlStr)
            context.startActivity(intent)
        }
    }


    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.roundtextview_agree -> {
                listener?.onAgreementChosen(true)
                dismiss()
            }
            R.id.roundtextview_rejust -> {
                listener?.onAgreementChosen(false)
                dismiss()
            }
        }
    }

    interface Listener {
        fun onAgreementChosen(agree: Boolean)
    }

    // Defaults isUpdate to false, which keeps the layout's original preamble.
    constructor(context: Context) : this(context, false)
}

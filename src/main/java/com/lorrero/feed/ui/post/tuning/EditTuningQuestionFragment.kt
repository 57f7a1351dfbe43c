/*
 * A full-height bottom sheet that shows one question from a FeedCaseBean and lets the user edit
 * its answer. The caller passes the bean through setQuestion, before or after the view exists, and
 * initViewData then fills the question label and answer field and wires both buttons. On finish,
 * the required check runs, the typed answer is written into that same bean, and the listener
 * receives it before the sheet closes. Closing always asks for confirmation, and the listener is
 * cleared on both dismiss paths.
 */
package com.lorrero.feed.ui.post.tuning

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import session.UserSession

class EditTuningQuestionFragment : BaseBottomSheetDialogFragment(), OnSlowClickListener {
    /**
     * Edited in place on finish. If setQuestion was never called, the view stays unfilled and
     * finish passes null to the listener.
     */
    private var mOriginalQuestion: FeedCaseBean.QuestionBean? = null
    var mOnQuestionChangeListener: OnQuestionChangeListener? = null

    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isCanSlideHide(): Boolean {
        return false
    }

    public override fun isCancelable(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's returned view is discarded; only this layout is used.
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(
            R.layout.fragment_edit_tuning_question_layout, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again on the dialog after the view exists, alongside the isCancelable override.
        setCancelable(false)
        mOriginalQuestion?.let {
            initViewData(view, it)
        }
    }

    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.btn_finish -> {
                if (checkCanSave()) {
                    mOriginalQuestion?.let { questionBean ->
                        questionBean.answer = this.view?.run {
                            // The sheet's own view, not the tapped button. If the view or field is
                            // missing, the answer becomes an empty string rather than null.
                            findViewById<EditText>(R.id.edittext_tuning_answer)?.text?.toString()
                        }.orEmpty()
                    }
                    mOnQuestionChangeListener?.onQuestionChanged(mOriginalQuestion)
                    dismissAllowingStateLoss()
                }
            }

            R.id.close_edit -> {
                clickQuite()
            }
        }
    }

    private fun checkCanSave(): Boolean {
        mOriginalQuestion?.let { questionBean ->
            if (questionBean.required && view?.findViewById<EditText>(R.id.edittext_tuning_answer)?.text.isNullOrEmpty()) {
                ToastUtils.showShort("该问题需要回答才能保存")
                return false
            }
        }
        return true
    }

    private fun clickQuite() {
        // Plain equality of the stored answer and the field text. A null stored answer against an
        // empty field gives false, so the longer warning title shows even when nothing was typed.
        val isRepeatLogin = mOriginalQuestion?.answer == view?.run {
            findViewById<EditText>(R.id.edittext_tuning_answer)?.text?.toString()
        }
        val html4Title = if (isRepeatLogin) {
            "确定要退出吗？"
        } else {
            "退出后将丢失未保存的内容，\n确定要退出吗？"
        }
        MaterialDialog.Builder(context!!)
            .items("继续编辑", "退出")
            .titleGravity(GravityEnum.CENTER)
            .itemsGravity(GravityEnum.CENTER)
            .title(html4Title)
            .itemsCallback { dialog, _, _, text ->
                UserSession.getInstance().onPageEnd(null)
                dialog.dismiss()
                // The choice is matched by the item's displayed text, so it must stay identical to
                // the label given in items().
                if (text == "退出") {
                    dismissAllowingStateLoss()
                }
            }
            .build().show()
    }

    private fun initViewData(view: View, bean: FeedCaseBean.QuestionBean) {
        view.findViewById<RoundTextView>(R.id.btn_finish).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.close_edit).setOnClickListener(this)
        view.findViewById<TextView>(R.id.textview_tuning_question).text = bean.question
        // A null answer is shown as an empty field.
        view.findViewById<EditText>(R.id.edittext_tuning_answer).text = SpannableStringBuilder(bean.answer ?: "")
    }

    fun setQuestion(question: FeedCaseBean.QuestionBean) {
        mOriginalQuestion = question
        // Refills at once if the view exists; otherwise onViewCreated fills it later from
        // mOriginalQuestion.
        view?.run { initViewData(this, question) }
    }

    override fun dismiss() {
        super.dismiss()
        // Dropped on close so the listener is not held after the sheet is gone.
        mOnQuestionChangeListener = null
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        mOnQuestionChangeListener = null
    }

    interface OnQuestionChangeListener {
        fun onQuestionChanged(questionBean: FeedCaseBean.QuestionBean?)
    }
}

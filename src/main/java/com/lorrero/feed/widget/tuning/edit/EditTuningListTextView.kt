/*
 * A single-line labelled input row: a grey label on the left and a transparent EditText filling
 * the remaining width to its right. setEditContent binds a ContentBean, choosing label text,
 * keyboard type, hint and initial value, and from then on each edit is written straight into that
 * bean's value through one shared watcher. The watcher is removed before the text is set and added
 * back after, so binding itself writes nothing and rebinding to another bean does not register the
 * watcher twice.
 */
package com.lorrero.feed.widget.tuning.edit

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R

class EditTuningListTextView : RelativeLayout {

    private var mTitle: TextView? = null
    private var mEditView: EditText? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        val horizonPadding = DensityUtils.dp2px(10.toFloat()).toInt()
        setPadding(horizonPadding, 0, horizonPadding, 0)
        val titleView = TextView(context)
        titleView.textSize = 14f
        titleView.setTextColor(resources.getColor(R.color.color_999999))
        // The id lets the EditText's RIGHT_OF rule place it after the label; rules resolve among
        // this RelativeLayout's own children.
        titleView.id = R.id.edit_tuning_item_title
        addView(titleView)
        (titleView.layoutParams as LayoutParams).run {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            addRule(CENTER_VERTICAL)
            titleView.layoutParams = this
        }
        mTitle = titleView

        val editText = EditText(context)
        editText.setBackgroundColor(resources.getColor(R.color.transparent))
        editText.setTextColor(resources.getColor(R.color.color_333333))
        editText.setHintTextColor(resources.getColor(R.color.color_999999))
        editText.textSize = 14f
        // One line keeps every row the same height inside the rounded container.
        editText.setLines(1)

        addView(editText)
        (editText.layoutParams as LayoutParams).run {
            addRule(RIGHT_OF, R.id.edit_tuning_item_title)
            addRule(CENTER_VERTICAL)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A 4dp gap separates the input from the label's colon.
            leftMargin = DensityUtils.dp2px(4.toFloat()).toInt()
            editText.layoutParams = this
        }

        mEditView = editText
    }

    private var mContent: FeedCaseBean.ContentBean? = null

    /**
     * The watcher reads mContent at the moment of each change, so edits always go to the most
     * recently bound bean; a null Editable is stored as an empty string.
     */
    private var mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            mContent?.value = s?.toString() ?: ""
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    fun setEditContent(content: FeedCaseBean.ContentBean) {
        mContent = content

        //sub label
        if (content.sub_label.isNullOrEmpty()) {
            mTitle?.text = "${content.label}："
        } else {
            mTitle?.text = "${content.label}(${content.sub_label})："

        }

        //inputType
        if (content.name == "cost") {
            mEditView?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            mEditView?.inputType = InputType.TYPE_CLASS_TEXT
        }
        mEditView?.removeTextChangedListener(mTextWatcher)
        // When the bean has no hint, the hint falls back to the required or optional string
        // according to its required flag.
        if (content.hint.isNullOrEmpty()) {
            if (content.required) {
                mEditView?.hint = SpannableStringBuilder(resources.getString(R.string.required))
            } else {
                mEditView?.hint = SpannableStringBuilder(resources.getString(R.string.un_required))
            }
        } else {
            mEditView?.hint = content.hint
        }
        // Setting the text here fires no write because the watcher was detached above.
        mEditView?.text = SpannableStringBuilder(content.value)
        mEditView?.addTextChangedListener(mTextWatcher)
    }


}

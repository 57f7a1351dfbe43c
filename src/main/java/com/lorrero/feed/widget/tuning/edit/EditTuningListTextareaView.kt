/*
 * A rounded, light-grey multi-line input box holding one transparent EditText inside 16dp
 * horizontal and 8dp vertical padding. setEditContent binds a ContentBean, shows its hint and
 * value, and mirrors each later edit into that bean's value through a watcher that is detached
 * while the text is being set. Unlike the single-line rows, it sets no label, input type or line
 * limit, and it uses the bean's hint as given with no required/optional fallback.
 */
package com.lorrero.feed.widget.tuning.edit

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout

import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.feed.R

class EditTuningListTextareaView:RoundAngleFrameLayout{
    private var mEditView: EditText? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, )
    }
    private fun init(context: Context) {
        // The 6dp radius and grey fill match the container that holds the single-line text rows.
        setRadius(DensityUtils.dp2px(6.toFloat()))
        setBackgroundColorId(R.color.color_FAFAFA)
        setPadding(DensityUtils.dp2px(16.toFloat()).toInt(),
                DensityUtils.dp2px(8.toFloat()).toInt(),
                DensityUtils.dp2px(16.toFloat()).toInt(),
                DensityUtils.dp2px(8.toFloat()).toInt())
        val editText = EditText(context)
        editText.setBackgroundColor(resources.getColor(R.color.transparent))
        editText.setTextColor(resources.getColor(R.color.color_333333))
        editText.setHintTextColor(resources.getColor(R.color.color_999999))
        editText.textSize = 14f
        // START alone carries no vertical part, so text and hint begin at the top-left instead of
        // being centred vertically.
        editText.gravity = Gravity.START
        addView(editText)
        (editText.layoutParams as FrameLayout.LayoutParams).run {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            // The EditText wraps its content inside a box whose height the parent layout fixes
            // (150dp in the part header).
            height = FrameLayout.LayoutParams.WRAP_CONTENT
            editText.layoutParams = this
        }
        mEditView = editText
    }
    private var mContent: FeedCaseBean.ContentBean? = null
    private var mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Stores each edit into the bound bean; a null Editable becomes an empty string.
            mContent?.value = s?.toString() ?: ""
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
    fun setEditContent(content: FeedCaseBean.ContentBean) {
        mContent = content
        // Detaching before setting the text keeps binding from writing the bean back to itself and
        // stops a rebind from adding the watcher twice.
        mEditView?.removeTextChangedListener(mTextWatcher)
        mEditView?.hint = content.hint
        mEditView?.text = SpannableStringBuilder(content.value)
        mEditView?.addTextChangedListener(mTextWatcher)
    }
}

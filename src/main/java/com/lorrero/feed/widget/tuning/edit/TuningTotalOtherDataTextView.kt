/*
 * A labelled numeric input row for the other data in the tuning totals: a dark label on the left
 * and a right-aligned EditText taking the remaining width. The keyboard is always numeric with
 * decimals, set once at construction rather than per bean. setEditContent sets label, hint and
 * initial value with the watcher detached, then reattaches it so each later edit is stored in the
 * bound bean's value. The label ends without a colon, puts a space before a parenthesised
 * sub-label, and the row's padding is base_padding horizontally and 6dp vertically.
 */
package com.lorrero.feed.widget.tuning.edit

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.feed.R

/**
 * 改装合计中其他数据的 小 输入框管理
 * 使用数字键盘。
 */
class TuningTotalOtherDataTextView : RelativeLayout {

    private var mTitle: TextView? = null
    private var mEditView: EditText? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, )
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, )
    }

    //这是一个纯数字键盘。
    private fun init(context: Context) {

        val paddingHor = resources.getDimension(R.dimen.base_padding).toInt()
        val paddingVer = DensityUtils.dp2px(6.toFloat()).toInt()
        setPadding(paddingHor, paddingVer, paddingHor, paddingVer)

        val titleView = TextView(context)
        titleView.textSize = 14f
        titleView.setTextColor(resources.getColor(R.color.color_333333))
        // The id lets the EditText's RIGHT_OF rule place it after the label within this layout.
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
        editText.setHintTextColor(resources.getColor(R.color.color_999999))
        editText.setTextColor(resources.getColor(R.color.color_333333))
        editText.textSize = 14f
        editText.setLines(1)
        // Right gravity keeps the typed number against the row's right edge, away from the label.
        editText.gravity = Gravity.RIGHT

        // Whole and decimal numbers are accepted for every bound entry, whatever its name.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.setBackgroundColor(resources.getColor(R.color.transparent))

        addView(editText)
        (editText.layoutParams as LayoutParams).run {
            addRule(RIGHT_OF, R.id.edit_tuning_item_title)
            addRule(CENTER_VERTICAL)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            editText.layoutParams = this
        }

        mEditView = editText
    }

    private var mContent:FeedCaseBean.ContentBean? = null
    private var mTextWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {
                // Each change is copied into the bound bean; a null Editable is stored as an empty
                // string.
                mContent?.value = s?.toString() ?: ""
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    fun setEditContent(content:FeedCaseBean.ContentBean){
        mContent = content

        //sub label
        if(content.sub_label.isNullOrEmpty()){
            // Example: label "Weight" with sub_label "kg" shows "Weight (kg)"; with a null or
            // empty sub_label it shows just "Weight".
            mTitle?.text = content.label
        }else{
            mTitle?.text = "${content.label} (${content.sub_label})"
        }

        mEditView?.removeTextChangedListener(mTextWatcher)
        // Without a hint from the bean, the hint shows the required or optional string depending
        // on its required flag.
        if(content.hint.isNullOrEmpty() ){
            if(content.required){
                mEditView?.hint = SpannableStringBuilder(resources.getString(R.string.required))
            }else{
                mEditView?.hint = SpannableStringBuilder(resources.getString(R.string.un_required))
            }
        }else{
            mEditView?.hint = content.hint
        }
        // The watcher was removed above, so this initial text is not written back; it is
        // reattached on the next line for user edits.
        mEditView?.text = SpannableStringBuilder(content.value)
        mEditView?.addTextChangedListener(mTextWatcher)
    }

}

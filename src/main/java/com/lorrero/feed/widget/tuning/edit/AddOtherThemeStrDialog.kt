/*
 * A dialog offers preset names as tappable chips plus a free-text field for a custom name, and
 * hands whichever the user picks to OnAddTuningThemeStrListener. setCustomePartNameList fills the
 * chips, and setCustomHintAndMaxLength sets the labels, the hint and the length cap. One shared
 * click listener tells chips apart from the add and cancel buttons. A chip pick, a valid custom
 * entry or a cancel dismisses the dialog, which also drops the listener.
 */
package com.lorrero.feed.widget.tuning.edit

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.CustomDialog
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.picture.lib.tools.ScreenUtils
import com.google.android.flexbox.FlexboxLayout

/**
 * 创建Item
 */
class AddOtherThemeStrDialog(context: Context) : CustomDialog(context,
        (ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.base_padding) * 2).toInt(),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        R.layout.dialog_add_other_tuning_part_layout,
        R.style.Theme_dialog) {

    private var mFlexboxLayout: FlexboxLayout? = null
    var mOnAddTuningPartListener: OnAddTuningThemeStrListener? = null
    var itemPaddingLeft = DensityUtils.dp2px(14f).toInt()
    /**
     * Used for both the left and right margins of each chip.
     */
    private var itemMarginLeft = DensityUtils.dp2px(5f).toInt()
    private var itemMarginTop = DensityUtils.dp2px(4f).toInt()
    var itemHeight = DensityUtils.dp2px(30f).toInt()
    private var customDataText = "" //定制的文字
    private var customHintText = "" //定制化提醒文字
    private var maxCustomTextLength = 200 //定制的时候最多输入文字数
    var onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            var tag = v?.tag
            // Chips carry their name as a String tag, so this test runs before the button ids are
            // checked.
            if (tag is String) {
                // The callback must run before dismiss, since dismiss clears the listener.
                mOnAddTuningPartListener?.onTuningThemeStrAdd(tag)
                dismiss()
            } else if (v?.id == R.id.btn_add_custom_part) {
                val editText = window?.decorView?.findViewById<EditText>(R.id.edit_custom_part_name)
                val text: CharSequence = editText?.text ?: ""
                if (text.isEmpty()) {
                    ToastUtils.showShort(customDataText + "不能为空")
                } else if (text.length !in 0..maxCustomTextLength) {
                    ToastUtils.showShort(customHintText + "限定在" + maxCustomTextLength + "之内")
                } else {
                    mOnAddTuningPartListener?.onTuningThemeStrAdd(text.toString())
                    dismiss()
                }
            } else if (v?.id == R.id.btn_cannel_custom_part) {
                //取消
                dismiss()
            }
        }
    }

    init {
        window?.decorView?.apply {
            mFlexboxLayout = findViewById(R.id.flexboxlayout_other_tuning_part)
            // These lookups are used without a null check, so the layout must contain both button
            // ids or this throws.
            findViewById<View>(R.id.btn_add_custom_part).setOnClickListener(onClickListener)
            findViewById<View>(R.id.btn_cannel_custom_part).setOnClickListener(onClickListener)
        }
    }

    private fun addFlexItem(itemName: String) {
        val context = context
        val roundWidget = RoundTextView(context)
        roundWidget.setGravity(Gravity.CENTER)
        roundWidget.setPadding(itemPaddingLeft, 0, itemPaddingLeft, 0)
        roundWidget.setTextSize(12f)
        roundWidget.setTextColor(context.resources.getColor(R.color.color_4A90E2))
        // A radius of half the 30dp height gives each chip fully rounded ends.
        roundWidget.setRadius(itemHeight.toFloat() / 2f)
        roundWidget.setBackgroundColorId(R.color.color_E3F2FD)
        roundWidget.setTag(itemName)
        roundWidget.setText(itemName)
        roundWidget.setOnClickListener(onClickListener)
        mFlexboxLayout?.let { flexboxLayout ->
            flexboxLayout.addView(roundWidget)
            // The cast only works after addView, which gives the child FlexboxLayout params; if
            // mFlexboxLayout is null, the chip is built but never shown.
            val layoutParams = roundWidget.layoutParams as FlexboxLayout.LayoutParams
            layoutParams.height = itemHeight
            layoutParams.rightMargin = itemMarginLeft
            layoutParams.leftMargin = itemMarginLeft
            layoutParams.topMargin = itemMarginTop
            roundWidget.layoutParams = layoutParams
        }
    }

    override fun dismiss() {
        super.dismiss()
        // A reopened dialog delivers nothing until mOnAddTuningPartListener is set again.
        mOnAddTuningPartListener = null
    }

    interface OnAddTuningThemeStrListener {
        fun onTuningThemeStrAdd(themeStr: String)
    }

    fun setCustomHintAndMaxLength(customHint: String, maxCustomTextLength: Int, hotPartTitle: String) {
        customDataText = customHint
        // Example: customHint "部件" and 20 give the hint "添加部件,不超过20个字", which also prefixes the
        // too-long toast, while customHint alone prefixes the empty-text toast.
        customHintText = "添加${customHint},不超过${maxCustomTextLength}个字"
        this.maxCustomTextLength = maxCustomTextLength
        findViewById<TextView>(R.id.hot_part_title).setText(hotPartTitle)
        findViewById<TextView>(R.id.textview_custom_part_title).setText(customHint)
        findViewById<EditText>(R.id.edit_custom_part_name).setHint(customHintText)
    }


    fun setCustomePartNameList(names: MutableList<String>, existedNames: List<String>) {
        // This edits the caller's list in place and removes only the first match of each existing
        // name, so names [A, B, A] with existedNames [A] leaves [B, A].
        existedNames.forEach { existsStr ->
            names.remove(existsStr)
        }
        // Clearing first keeps repeated calls from stacking duplicate chips.
        mFlexboxLayout?.removeAllViews()
        names.forEach {
            addFlexItem(it)
        }
    }
}

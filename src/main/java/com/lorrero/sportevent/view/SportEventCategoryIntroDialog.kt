/*
 * Dialog for picking one of four sport event categories. The dialog itself is the slow-click
 * listener for all four category rows. onSlowClick maps the clicked row to an event type,
 * dismisses the dialog, then notifies the listener. Clicks are ignored until canClick is set to
 * true, so callers must enable it after construction.
 */
package com.lorrero.sportevent.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.CustomDialog
import com.lorrero.sportevent.R

/**
 * Width is the screen width minus twice base_padding, truncated to Int. For example, a 1080 px
 * screen with 32 px padding gives 1016 px. Height wraps the content.
 */
class SportEventCategoryIntroDialog(context: Context) : CustomDialog(context, (ScreenUtils.getScreenWidth(context) - context.resources.getDimension(R.dimen.base_padding) * 2).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.dialog_intro_event_category, R.style.Theme_dialog), OnSlowClickListener {
    /**
     * Starts false, so every category click is dropped until a caller sets it.
     */
    var canClick = false

    var mOnSportEventCategorySelectListener: OnSportEventCategorySelectListener? = null

    init {
        // The close icon uses a plain click listener, so it closes the dialog whatever canClick
        // holds.
        val view = window!!.decorView
        view.findViewById<ImageView>(R.id.imageview_close_dialog).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.linearlayout_compettion_event).apply {
            setOnClickListener(this@SportEventCategoryIntroDialog)
        }
        findViewById<View>(R.id.linearlayout_gathering_event).apply {
            setOnClickListener(this@SportEventCategoryIntroDialog)
        }
        findViewById<View>(R.id.linearlayout_self_drive_event).apply {
            setOnClickListener(this@SportEventCategoryIntroDialog)
        }
        findViewById<View>(R.id.linearlayout_other_event).apply {
            setOnClickListener(this@SportEventCategoryIntroDialog)
        }


    }

    override fun onSlowClick(v: View?) {
        if (!canClick) {
            return
        }
        // A null view or an unknown id matches no branch and leaves the dialog open.
        val id = v?.id
        if (id == R.id.linearlayout_compettion_event) {
            // The dialog is dismissed before the listener runs. With no listener set, the click
            // still closes the dialog.
            dismiss()
            mOnSportEventCategorySelectListener?.onSportEventCategorySelected(SportEventBean.SportEventType.COMPETITION_TYPE)
        } else if (id == R.id.linearlayout_gathering_event) {
            dismiss()
            mOnSportEventCategorySelectListener?.onSportEventCategorySelected(SportEventBean.SportEventType.GATHERING_TYPE)
        } else if (id == R.id.linearlayout_self_drive_event) {
            dismiss()
            mOnSportEventCategorySelectListener?.onSportEventCategorySelected(SportEventBean.SportEventType.SELF_DRIVING_TYPE)
        } else if (id == R.id.linearlayout_other_event) {
            dismiss()
            mOnSportEventCategorySelectListener?.onSportEventCategorySelected(SportEventBean.SportEventType.OTHER_TYPE)
        }
    }

    /**
     * Receives the chosen category through mOnSportEventCategorySelectListener.
     */
    interface OnSportEventCategorySelectListener {
        fun onSportEventCategorySelected(eventType: SportEventBean.SportEventType)
    }
}

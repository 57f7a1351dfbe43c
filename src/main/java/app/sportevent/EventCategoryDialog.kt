/*
 * A dialog for choosing one of four sport-event categories and reporting the choice to a listener.
 * The close icon dismisses it. Each category row dismisses it and then passes its SportEventType
 * to the listener. The rows do nothing until setClickEnabled(true) is called.
 */
package app.sportevent

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.CustomDialog
import com.lorrero.sportevent.R

/**
 * Width is the screen width minus base_padding on both sides, truncated to an int; a 1080 px
 * screen with 24 px padding gives 1032 px. Height wraps the content.
 */
class EventCategoryDialog(context: Context) : OnSlowClickListener, CustomDialog(
    context, (ScreenUtils.getScreenWidth(context) - 2 * context.resources.getDimension(R.dimen.base_padding)).toInt(),
    RelativeLayout.LayoutParams.WRAP_CONTENT, R.layout.dialog_intro_event_category, R.style.Theme_dialog
) {

    private var listener: CategorySelectedListener? = null
    /**
     * False by default, so category taps are ignored until setClickEnabled(true); the close icon
     * does not check this flag.
     */
    private var clickEnabled = false


    init {
        window!!.decorView.findViewById<ImageView>(R.id.imageview_close_dialog).setOnClickListener {
            onCloseClick()
        }

        findViewById<LinearLayout>(R.id.linearlayout_compettion_event).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearlayout_gathering_event).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearlayout_self_drive_event).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linearlayout_other_event).setOnClickListener(this)
    }

    private fun onCloseClick() {
        dismiss()
    }

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun setListener(listener: CategorySelectedListener?) {
        this.listener = listener
    }

    override fun onSlowClick(v: View?) {
        if (!clickEnabled) return

        // The dialog is dismissed before the listener is notified, so it closes even when listener
        // is null. Ids other than the four rows fall through with no effect.
        when (v?.id) {
            R.id.linearlayout_compettion_event -> {
                dismiss()
                listener?.onSportEventCategorySelected(SportEventBean.SportEventType.COMPETITION_TYPE)
            }
            R.id.linearlayout_gathering_event -> {
                dismiss()
                listener?.onSportEventCategorySelected(SportEventBean.SportEventType.GATHERING_TYPE)
            }
            R.id.linearlayout_self_drive_event -> {
                dismiss()
                listener?.onSportEventCategorySelected(SportEventBean.SportEventType.SELF_DRIVING_TYPE)
            }
            R.id.linearlayout_other_event -> {
                dismiss()
                listener?.onSportEventCategorySelected(SportEventBean.SportEventType.OTHER_TYPE)
            }
        }
    }

    interface CategorySelectedListener {
        fun onSportEventCategorySelected(eventType: SportEventBean.SportEventType)
    }
}

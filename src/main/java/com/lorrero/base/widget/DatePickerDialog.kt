/*
 * Runs a two-step date-then-time selection and reports the five chosen fields to a caller-supplied
 * OnDateSetListener. show() opens a calendar fragment preselected to today, and its callback
 * stores year, month and day before opening a radial time fragment. The time callback then stores
 * hour and minute and reports all five fields. Both fragments need an AppCompatActivity context
 * for its fragment manager. If the context is also a LifecycleOwner, its ON_DESTROY clears the
 * listeners.
 */
package com.lorrero.base.widget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lorrero.base.R
import com.lorrero.base.util.DateUtils
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment
import java.util.Calendar

class DatePickerDialog(var context: Context) {

    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
    var hour: Int? = null
    var min: Int? = null
    var onDateSetListener: OnDateSetListener? = null
    var currentDialog: DialogFragment? = null
    private var onCalendarDateSetListener: CalendarDatePickerDialogFragment.OnDateSetListener? = null
    private var mOnTimeSetListener: RadialTimePickerDialogFragment.OnTimeSetListener? = null


    companion object {
        private const val FRAG_TAG_TIME_PICKER = "timePickerDialogFragment"
        private const val FRAG_TAG_DATE_PICKER = "tag_date_picker_frag"
        /**
         * Values are joined without zero padding, so month 3, day 5, hour 9 and minute 7 give
         * "y.3.5 9:7". That string is parsed with the dotted pattern, and the resulting
         * milliseconds are divided by 1000 into whole seconds.
         */
        fun convertDate2Sec(year: Int, month: Int, day: Int, hour: Int, min: Int): Pair<String, Long> {
            val dateStr = "$year.$month.$day $hour:$min"
            val selTime = DateUtils.dateStringToMillSec(dateStr, "yyyy.MM.dd HH:mm") / 1000
            return Pair(dateStr, selTime)
        }
    }

    init {
        onCalendarDateSetListener = object : CalendarDatePickerDialogFragment.OnDateSetListener {
            override fun onDateSet(
                    dialog: CalendarDatePickerDialogFragment,
                    y: Int, m: Int, d: Int) {
                year = y
                // The calendar fragment reports a zero-based month, so it is stored one-based
                // here; show() subtracts 1 again when preselecting.
                month = m + 1
                day = d
                // The time picker opens only after a date is chosen.
                showTimeSelectDialog()
            }
        }

        mOnTimeSetListener = object : RadialTimePickerDialogFragment.OnTimeSetListener {
            override fun onTimeSet(dialog: RadialTimePickerDialogFragment?, hourOfDay: Int, minute: Int) {
                hour = hourOfDay
                min = minute
                // This check keeps the non-null assertions below from throwing when a time arrives
                // before any date was stored.
                if (checkTimeIsLegal()) {
                    onDateSetListener?.onDateSet(year!!, month!!, day!!, hour!!, min!!)
                }

            }
        }

        initLiveDate()
    }

    private fun checkTimeIsLegal(): Boolean {
        return !(
                year == null
                        || month == null
                        || day == null
                        || hour == null
                        || min == null)
    }

    /**
     * The observer is registered only for LifecycleOwner contexts; otherwise onDestory must be
     * called by hand to drop the listeners.
     */
    private fun initLiveDate() {
        if (context is LifecycleOwner) {
            (context as LifecycleOwner)
                    .lifecycle.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun destory(lifecycleOwner: LifecycleOwner) {
                            onDestory()
                        }
                    })
        }
    }

    private fun showTimeSelectDialog() {
        if (context is AppCompatActivity) {
            // The start time is fixed at 10:10 rather than the current time.
            RadialTimePickerDialogFragment()
                    .setOnTimeSetListener(mOnTimeSetListener)
                    .setStartTime(10, 10)
                    .setDoneText(context.getResources().getString(R.string.ok))
                    .setCancelText(context.getResources().getString(R.string.cancel))
                    .setThemeLight()
                    .show((context as AppCompatActivity).supportFragmentManager, FRAG_TAG_TIME_PICKER)
        }
    }

    /**
     * Once cleared, chosen values no longer reach the caller, and a later show() installs a null
     * date callback, so picking a date does nothing.
     */
    fun onDestory() {
        onDateSetListener = null
        onCalendarDateSetListener = null
    }

    fun show() {
        if (context is AppCompatActivity) {
            val nowTime = System.currentTimeMillis()
            val y = DateUtils.format_yyyy(nowTime).toInt()
            val m = DateUtils.format_MM(nowTime).toInt()
            val d = DateUtils.format_dd(nowTime).toInt()
            // Only the date fragment is kept in currentDialog; the time fragment is not kept.
            currentDialog = CalendarDatePickerDialogFragment()
                    .setOnDateSetListener(onCalendarDateSetListener)
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .setPreselectedDate(y, m - 1, d)
                    .setDoneText(context.resources.getString(R.string.ok))
                    .setCancelText(context.resources.getString(R.string.cancel))
                    .setThemeLight()
            currentDialog?.show((context as AppCompatActivity).supportFragmentManager, FRAG_TAG_DATE_PICKER)
        }
    }

    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int, day: Int, hour: Int, min: Int)
    }

}

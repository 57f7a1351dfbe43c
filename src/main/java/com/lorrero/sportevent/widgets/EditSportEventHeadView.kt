/*
 * Builds the header form for editing a sport event. It inflates its layout, wires five tappable
 * rows, and fills one shared SportMsgBean from dialogs, a cover picker and a location event bus.
 * Each picker callback writes its result both to a label on screen and to mSportMsgBean, while the
 * title is read from its text box only when getSportMsg is called. Location data arrives later
 * through LiveDataBus rather than from the click itself, and the cover file is handed in through
 * setCoverFile. Every constructor path runs init exactly once, which must happen before any other
 * member touches containerView.
 */
package com.lorrero.sportevent.widgets

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.event.PoiEvent
import app.sportevent.EventCategoryDialog
import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.DatePickerDialog
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.picture.lib.help.PictureSelectorHelp
import com.lorrero.sportevent.R
import java.io.File

class EditSportEventHeadView : LinearLayout, OnSlowClickListener {

    /**
     * Constructor for API 21 and up that also takes a style resource; like the three-argument
     * constructor, it calls init itself.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Delegates to the three-argument constructor with a default style attribute of 0, so init
     * runs there rather than in this empty body.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    /**
     * Delegates the same way with null attributes, so init still runs exactly once.
     */
    constructor(context: Context) : this(context, null, 0) {

    }

    /**
     * Set in init; because inflate attaches to this view and returns the root, it refers to this
     * layout itself, and reading it before init throws.
     */
    lateinit var containerView: View

    /**
     * Observation is registered only if a lifecycle owner can be found for the context; otherwise
     * location choices never reach this view.
     */
    private fun initLiveDate() {
        //观察地点
        AppUtils.findContextLifeOwner(context)?.let { lifecycleOwner ->
            LiveDataBus.observeOwner(
                    lifecycleOwner,
                    "chose_post_feed_location", PoiEvent::class.java, object : BaseLiveObserver<PoiEvent>() {
                override fun onEventReceived(t: PoiEvent) {
                    // Events without a poi are ignored, leaving the previous location untouched.
                    t.poi ?: return
                    // The label prefers the place title and falls back to the address; e.g. a poi
                    // with an empty title and address "Main St" shows "Main St".
                    if (t.poi?.title.isNullOrEmpty()) {
                        containerView.findViewById<TextView>(R.id.textview_event_location).setText(t.poi!!.address)
                    } else {
                        containerView.findViewById<TextView>(R.id.textview_event_location).setText(t.poi!!.title)
                    }
                    // All six location fields are overwritten from the same poi, so place_name can
                    // become empty or null even while the label shows the address.
                    mSportMsgBean.latitude = t.poi!!.lat
                    mSportMsgBean.longitude = t.poi!!.lng
                    mSportMsgBean.province = t.poi!!.province
                    mSportMsgBean.city = t.poi!!.city
                    mSportMsgBean.address = t.poi!!.address
                    mSportMsgBean.place_name = t.poi!!.title
                }
            })
        }

    }

    /**
     * Reads the title at call time and returns the shared bean itself, not a copy, so later picks
     * still change the returned object; fields never chosen stay null.
     */
    fun getSportMsg(): SportMsgBean {
        mSportMsgBean.title = containerView.findViewById<EditText>(R.id.edittext_sport_event_title).text.toString()
        return mSportMsgBean
    }

    private var mSportMsgBean: SportMsgBean = SportMsgBean()

    /**
     * Mutable holder for the form state; categoryId holds the whole selected SportEventType, and
     * coverFile is set only by setCoverFile.
     */
    class SportMsgBean {
        var categoryId: SportEventBean.SportEventType? = null
        var title: String? = null
        var coverFile: File? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var address: String? = null
        var city: String? = null
        var province: String? = null
        var place_name: String? = null
        var start_time: Long? = null
        var end_time: Long? = null
    }

    companion object {
        /**
         * Passed as the request code when the cover picker is opened from the cover row.
         */
        val REQUEST_COVER_CODE = 9999
    }

    /**
     * Inflates the layout into this view, routes clicks on the five rows to this listener and
     * starts location observation.
     */
    fun init(context: Context) {
        containerView = LayoutInflater.from(context).inflate(R.layout.edit_sport_event_head_layout, this, true)
        containerView.findViewById<RelativeLayout>(R.id.relativelayout_set_type).setOnClickListener(this)
        containerView.findViewById<RelativeLayout>(R.id.relativelayout_set_location).setOnClickListener(this)
        containerView.findViewById<RelativeLayout>(R.id.relativelayout_set_start_time).setOnClickListener(this)
        containerView.findViewById<RelativeLayout>(R.id.relativelayout_set_end_time).setOnClickListener(this)
        containerView.findViewById<RoundAngleRelativeLayout>(R.id.relativelayout_sport_event_cover).setOnClickListener(this)

        initLiveDate()
    }

    /**
     * Clicks go through OnSlowClickListener's own onClick rather than straight to onSlowClick.
     */
    override fun onClick(v: View?) {
        super<OnSlowClickListener>.onClick(v)
    }


    /**
     * Dispatches on the id of the tapped row; a null view or an unknown id does nothing.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.relativelayout_set_type -> {
                // A new dialog is built on each tap; the chosen type updates both the label and
                // the bean.
                val eventCategoryDialog = EventCategoryDialog(context)
                eventCategoryDialog.setClickEnabled(true)
                eventCategoryDialog.setListener(object : EventCategoryDialog.CategorySelectedListener {
                    override fun onSportEventCategorySelected(eventType: SportEventBean.SportEventType) {
                        containerView.findViewById<TextView>(R.id.textview_event_type).setText(eventType.typeName)
                        mSportMsgBean.categoryId = eventType
                    }
                })
                eventCategoryDialog.show()
            }
            R.id.relativelayout_set_location -> {
                // Only opens the location screen; the result is applied later by the observer set
                // up in initLiveDate.
                LorreroRouter().build("chose_feed_location").go(context)
            }
            R.id.relativelayout_set_start_time -> {

                context ?: return
                val datePickerDialog = DatePickerDialog(context)
                datePickerDialog.onDateSetListener = (object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
                        // convertDate2Sec returns a pair: its second value is stored in the bean
                        // and its first is shown in the label.
                        val choiceTimeInSec = DatePickerDialog.convertDate2Sec(year, month, day, hour, minute)

                        mSportMsgBean.start_time = choiceTimeInSec.second
                        containerView.findViewById<TextView>(R.id.textview_event_start_time).setText(choiceTimeInSec.first)
                    }
                })
                datePickerDialog.show()
            }
            R.id.relativelayout_set_end_time -> {

                context ?: return
                val datePickerDialog = DatePickerDialog(context)
                datePickerDialog.onDateSetListener = (object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
                        // Same conversion as the start row, writing end_time and the end label
                        // instead.
                        val choiceTimeInSec = DatePickerDialog.convertDate2Sec(year, month, day, hour, minute)
                        mSportMsgBean.end_time = choiceTimeInSec.second
                        containerView.findViewById<TextView>(R.id.textview_event_end_time).setText(choiceTimeInSec.first)
                    }
                })
                datePickerDialog.show()
            }
            R.id.relativelayout_sport_event_cover -> {
                context?.let {
                    // The picker opens only when the context is a BaseActivity; in any other
                    // context the tap does nothing.
                    if (context is BaseActivity) {
                        val pictureSelectorHelp = PictureSelectorHelp()
                        pictureSelectorHelp.selectSportEventCoverPic(context as Activity, REQUEST_COVER_CODE)
                    }
                }
            }
        }
    }

    /**
     * The preview is sized to the cover view's current width and height, which are 0 before
     * layout, and the file is kept for getSportMsg.
     */
    fun setCoverFile(file: File) {
        containerView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover).setImageFileWithSize(file, findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover).width, findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_sport_event_cover).height)
        mSportMsgBean.coverFile = file
    }
}

/*
 * A single edit row for an engine-sound field places a grey title, a required/optional or hint
 * text, and a GarageAudioView left to right. setEditContent binds a FeedCaseBean.ContentBean and
 * passes its value to the audio view as the sound URL. A successful upload writes the new URL back
 * into that same bean. Because the bound bean is kept in mContent, edits show up on the caller's
 * object rather than being returned.
 */
package com.lorrero.feed.widget.tuning.edit

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.entity.garage.enumType.GarageAuthorType
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.feed.R
import com.lorrero.garage.ui.widget.GarageAudioView
import session.UserSession

class EditTuningListEngineSoundView : RoundAngleRelativeLayout {

    private var mTitle: TextView? = null
    private var mOptionText: TextView? = null
    private var mGarageAudioView: GarageAudioView? = null

    private var mContent: FeedCaseBean.ContentBean? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.setBackgroundColorId(R.color.color_FAFAFA)
        this.setRadius(DensityUtils.dp2px(6f))
        val margin = DensityUtils.dp2px(16f).toInt()
        val padding = DensityUtils.dp2px(10f.toFloat()).toInt()
        this.setPadding(margin, padding, margin, padding)

        //标题
        mTitle = TextView(context)
        (mTitle as TextView).setTextSize(14f)
        (mTitle as TextView).setTextColor(resources.getColor(R.color.color_999999))
        (mTitle as TextView).id = R.id.edit_tuning_item_title
        // addView gives the child default RelativeLayout params, which the cast below relies on;
        // the title's id is what the value text anchors to with RIGHT_OF.
        this.addView(mTitle)
        (mTitle?.layoutParams as RelativeLayout.LayoutParams).let {
            it.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            it.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            it.addRule(RelativeLayout.CENTER_VERTICAL)
            (mTitle as TextView).layoutParams = it
        }

        //文本内容
        mOptionText = TextView(context)
        (mOptionText as TextView).setTextColor(resources.getColor(R.color.color_999999))
        (mOptionText as TextView).setTextSize(14f)
        (mOptionText as TextView).id = R.id.edit_tuning_item_value
        this.addView(mOptionText)
        (mOptionText?.layoutParams as RelativeLayout.LayoutParams).let {
            // Anchoring by id keeps the title and this text in one row with a 4dp gap.
            it.addRule(RelativeLayout.RIGHT_OF, R.id.edit_tuning_item_title)
            it.addRule(RelativeLayout.CENTER_VERTICAL)
            it.width = RelativeLayout.LayoutParams.WRAP_CONTENT
            it.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            it.leftMargin = DensityUtils.dp2px(4f).toInt()
            (mOptionText as TextView).layoutParams = it
        }

        //引擎声音
        mGarageAudioView = GarageAudioView(context)
        mGarageAudioView!!.onPlayAudioListener = object : GarageAudioView.OnPlayAudioListener {
            override fun playAudio(garageBean: GarageBean) {
            }

            override fun onRecordFinish(garageBean: GarageBean) {
            }

            override fun onDeleteRecordFinish() {
            }

            // Only the upload result is handled; a failed upload leaves both the view and the bean
            // unchanged.
            override fun onUploadSound(soundUrl: String, isSuc: Boolean) {
                if (isSuc) {
                    mGarageAudioView?.setSoundUrl(soundUrl)
                    // This writes into the bound bean, so the caller's content sees the new URL;
                    // before setEditContent runs, mContent is null and only the view updates.
                    mContent?.value = soundUrl
                }
            }

        }
        this.addView(mGarageAudioView)
        (mGarageAudioView?.layoutParams as RelativeLayout.LayoutParams).let {
            // No vertical-centre rule is added, so the audio view stays top-aligned while the two
            // texts are centred.
            it.addRule(RelativeLayout.RIGHT_OF, R.id.edit_tuning_item_value)
            it.leftMargin = DensityUtils.dp2px(4f).toInt()
            mGarageAudioView!!.layoutParams = it
        }

    }

    fun setEditContent(content: FeedCaseBean.ContentBean) {
        mContent = content
        //标题问题
        if (content.sub_label.isNullOrEmpty()) {
            // Example: label "排气" with no sub_label shows "排气：", and sub_label "尾段" gives
            // "排气(尾段)：".
            mTitle?.setText("${content.label}：")
        } else {
            mTitle?.setText("${content.label}(${content.sub_label})：")
        }

        //select
        if (content.hint.isNullOrEmpty()) {
            if (content.required) {
                mOptionText?.text = SpannableStringBuilder(resources.getString(R.string.required))
            } else {
                mOptionText?.text = SpannableStringBuilder(resources.getString(R.string.un_required))
            }

        } else {
            mOptionText?.text = content.hint
        }


        // A fresh GarageBean is built on every call, carrying the saved URL from content.value and
        // the current user.
        var garageBean = GarageBean()
        garageBean.status = GarageAuthorType.AUTHON_GARAGE.tag
        garageBean.engineSoundUrl = content?.value
        garageBean.user = UserSession.getInstance().getCurrentUser()
        mGarageAudioView?.setGarage(garageBean)

    }
}

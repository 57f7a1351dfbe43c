/*
 * Shows the moderation state of a single join application: reject and pass buttons while it is
 * undecided, or a result label once it is passed or rejected. setApplyJoinTribeBean stores the
 * bean and switches the visible part. Button taps arrive in onSlowClick. Reject opens
 * FillApplyReasonDialog with an optional reason and acts only on submit. Pass acts at once. Either
 * way the local status is changed and shown before TribeMemberPresenter sends the decision, and
 * nothing here revisits it afterwards. A "tribe_apply_handle" subscription copies the status from
 * events about the same application id, so another copy of this view showing that application
 * updates too.
 */
package com.lorrero.tribe.widget

import android.content.Context
import android.os.Build.VERSION_CODES
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.event.ApplyJoinTribeEvent
import com.lorrero.base.entity.tribe.ApplyJoinTribeBean
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeMemberPresenter

class ApplyJoinTribePassBtn : FrameLayout, OnSlowClickListener {
    /**
     * Null until setApplyJoinTribeBean is called; while it is null, clicks and events do nothing.
     */
    private var mApplyJoinTribeBean: ApplyJoinTribeBean? = null
    /**
     * Assigned in init, which every constructor calls, so it is ready before any setter runs.
     */
    lateinit var containerView: View

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        parseAttributeSet(context, attrs)
        init(context)
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        parseAttributeSet(context, attrs)
        init(context)
    }


    private fun parseAttributeSet(context: Context, set: AttributeSet?) {

    }


    private fun init(context: Context) {
        // With attachToRoot true, inflate returns this FrameLayout itself, so later lookups search
        // the inflated children.
        containerView = LayoutInflater.from(context)
                .inflate(R.layout.apply_join_tribe_pass_btn_layout, this, true)
        initLiveData()
    }

    private fun initLiveData() {
        LiveDataBus.observe(context, "tribe_apply_handle"
                , ApplyJoinTribeEvent::class.java,
                object : BaseLiveObserver<ApplyJoinTribeEvent>() {
                    override fun onEventReceived(t: ApplyJoinTribeEvent) {
                        mApplyJoinTribeBean?.let {
                            // Matches on the application id only, then copies the event's status
                            // into the held bean and redraws from it.
                            if (it.id == t.applyJoinTribe.id) {
                                it.status = t.applyJoinTribe.status
                                setApplyJoinTribeBean(it)
                            }
                        }
                    }
                })
    }


    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onSlowClick(view: View?) {
        mApplyJoinTribeBean?.let {
            when (view?.id) {
                R.id.roundtextview_reject_btn -> {
                    val dialog = FillApplyReasonDialog(context)
                    dialog.setTitle(context.resources.getString(R.string.reject_apply_title))
                    dialog.setEditHint(context.resources.getString(R.string.reject_apply_hint))
                    // A reject may be submitted with an empty reason; the dialog otherwise demands
                    // text.
                    dialog.reasonCanBeEmpty = true
                    dialog.onSubmitApplyListener = object : FillApplyReasonDialog.OnSubmitApplyListener {
                        override fun onSubmitApply(reason: String) {
                            // Status changes only when the dialog is submitted, so cancelling
                            // leaves the buttons showing.
                            it.status = TribeBean.ApplyStatu.APPLY_REJECT.tag
                            setApplyJoinTribeBean(it)
                            // The presenter is built with null, and nothing here observes the
                            // outcome of the request.
                            TribeMemberPresenter(null).handleJoinApply(it, false, reason)
                        }
                    }
                    dialog.show()
                }

                R.id.roundtextview_pass_btn -> {
                    it.status = TribeBean.ApplyStatu.APPLY_PASS.tag
                    setApplyJoinTribeBean(it)
                    // A pass always sends an empty reason.
                    TribeMemberPresenter(null).handleJoinApply(it, true, "")
                }
            }
        }
    }


    fun setApplyJoinTribeBean(applyJoinTribeBean: ApplyJoinTribeBean) {
        mApplyJoinTribeBean = applyJoinTribeBean
        val applyStatus = applyJoinTribeBean.status
        // Both areas are hidden first, so exactly one of them is visible after the when below.
        containerView.findViewById<LinearLayout>(R.id.linearlayout_reject_or_pass_container).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.text_apply_handler_result).visibility = View.GONE
        // setOnClickListener replaces any earlier listener, so repeated calls still leave one
        // listener per button.
        containerView.findViewById<RoundTextView>(R.id.roundtextview_reject_btn).setOnClickListener(this)
        containerView.findViewById<RoundTextView>(R.id.roundtextview_pass_btn).setOnClickListener(this)
        when (applyStatus) {
            TribeBean.ApplyStatu.APPLY_PASS.tag -> {
                containerView.findViewById<TextView>(R.id.text_apply_handler_result).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.text_apply_handler_result).text = context.resources.getString(R.string.tribe_apply_pass)
            }
            TribeBean.ApplyStatu.APPLY_REJECT.tag -> {
                containerView.findViewById<TextView>(R.id.text_apply_handler_result).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.text_apply_handler_result).text = context.resources.getString(R.string.tribe_apply_reject)
            }
            else -> {
                containerView.findViewById<LinearLayout>(R.id.linearlayout_reject_or_pass_container).visibility = View.VISIBLE
            }
        }
    }


}

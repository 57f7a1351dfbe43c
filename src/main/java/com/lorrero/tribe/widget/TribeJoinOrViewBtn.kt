/*
 * Renders a tribe's join button and, for the leader, a pending-applicant badge, and drives the
 * join flow. setTribe picks one of four states: leader (view applicants, with a badge for
 * applyer_count), member (joined, inactive), applying (inactive) or not applied (opens a reason
 * dialog). Submitting the dialog posts a join application through TribeMemberPresenter. On success
 * TribePresenter reloads the tribe and broadcasts it on "updata_tribe", which this view observes
 * in order to re-render. Quit and apply-handled events also refresh the bound bean, and on the
 * owner's ON_DESTROY the presenters are detached and the layout listener is removed.
 */
package com.lorrero.tribe.widget

import com.lorrero.tribe.view.TribeView as TribeInfoCallback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeMemberPresenter
import com.lorrero.tribe.presenter.TribePresenter

import app.event.ApplyJoinTribeEvent
import app.event.TribeQuitEvent
import app.event.TribeUpdateEvent

import session.UserSession

import com.lorrero.tribe.presenter.TribeMemberView as TribeJoinApplyCallback

class TribeJoinOrViewBtn : LinearLayout, OnSlowClickListener {

    /**
     * The bound tribe, null until setTribe is called. Every event handler and onSlowClick returns
     * early while it is null.
     */
    private var mTribe: TribeBean? = null

    private var viewApplyText: String? = null
    private var applyToJoinText: String? = null
    private var alreadyJoinedText: String? = null
    private var applyIngJoinText: String? = null
    /**
     * Holds the root returned by inflating with attachToRoot true, which is this view itself. It
     * is assigned in init before the layout listener that reads it is registered.
     */
    lateinit var containerView: View
    /**
     * Both presenters are created lazily on first use and then reused; close detaches them.
     */
    private var tribePresenter: TribePresenter? = null
    private var tribeMemberPresenter: TribeMemberPresenter? = null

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

    @RequiresApi(21)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr,
        defStyleRes
    ) {
        parseAttributeSet(context, attrs)
        init(context)
    }


    private fun parseAttributeSet(context: Context, attrs: AttributeSet?) {}

    /**
     * Called only from the ON_DESTROY lifecycle observer. It detaches whichever presenters were
     * created and stops the badge repositioning.
     */
    private fun close() {
        tribePresenter?.onDetch()
        tribeMemberPresenter?.onDetch()
        viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    /**
     * On success the fresh bean is broadcast as a TribeUpdateEvent rather than passed to setTribe
     * directly, so it comes back through the updata_tribe observer below. Both outcomes call
     * dismissMiddleView on the hosting activity, if one is found.
     */
    private fun getTribeDetail(tribe_id: Int) {
        if (tribePresenter == null) {
            tribePresenter = TribePresenter(object : TribeInfoCallback() {
                override fun onLoadTribeInfoFail(e: Throwable, tribe_id: Int) {
                    super.onLoadTribeInfoFail(e, tribe_id)
                    var activity = AppUtils.findContextBaseActivity(context)
                    activity?.dismissMiddleView()
                }

                override fun onLoadTribeInfoSuc(bean: TribeBean) {
                    super.onLoadTribeInfoSuc(bean)
                    LiveDataBus.getInstance()
                        .getTypedChannel(
                            "updata_tribe",
                            TribeUpdateEvent::class.java
                        )
                        .postValue(TribeUpdateEvent(bean))

                    var activity = AppUtils.findContextBaseActivity(context)
                    activity?.dismissMiddleView()
                }
            })
        }
        tribePresenter?.loadTribeInfo(tribe_id)
    }

    /**
     * The state strings are resolved once here and read later by setTribe.
     */
    private fun init(context: Context) {
        setOrientation(LinearLayout.HORIZONTAL)
        viewApplyText = context.resources.getString(R.string.view_tribe_apply)
        applyToJoinText = context.resources.getString(R.string.apply_join_tribe)
        alreadyJoinedText = context.resources.getString(R.string.already_join_tribe)
        applyIngJoinText = context.resources.getString(R.string.apply_ing_join_tribe)

        val view = LayoutInflater.from(context).inflate(
            R.layout.tribe_join_or_view_btn_layout, this, true
        )
        containerView = view
        with(containerView) {
            findViewById<TextView>(R.id.textview_apply_btn).background =
                resources.getDrawable(R.drawable.focus_btn_selector_4a9e02_ebebeb)
            val focusTextColorStateList =
                context.getResources().getColorStateList(R.color.text_fffff_b8b8b8_selector)
            findViewById<TextView>(R.id.textview_apply_btn).setTextColor(focusTextColorStateList)
            findViewById<TextView>(R.id.textview_apply_btn).setOnClickListener(this@TribeJoinOrViewBtn)
        }
        // The listener is added only after containerView is assigned, because it looks up the
        // child views through it.
        viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        initLiveData()
    }

    private fun initLiveData() {
        // close runs only if a LifecycleOwner is found for the context.
        var lifeOwner = AppUtils.findContextLifeOwner(context)
        lifeOwner?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(onwer: LifecycleOwner) {
                close()
            }
        })

        LiveDataBus.observe(context, "updata_tribe", TribeUpdateEvent::class.java,
            object : BaseLiveObserver<TribeUpdateEvent>() {
                override fun onEventReceived(t: TribeUpdateEvent) {
                    // Only apply_status, level and applyer_count are taken from the event; the
                    // other fields keep their current values.
                    val tribeBean = mTribe
                    if (tribeBean != null && t.tribe != null) {
                        // Events for other tribes are ignored. After merging, setTribe re-derives
                        // the whole state. For example, a leader's applyer_count going from 0 to 3
                        // turns the INVISIBLE badge into a visible "3".
                        if (tribeBean.id == t.tribe!!.id) {
                            tribeBean.apply_status = t.tribe!!.apply_status
                            tribeBean.level = t.tribe!!.level
                            tribeBean.applyer_count = t.tribe!!.applyer_count
                            setTribe(tribeBean)
                        }
                    }
                }
            })
        LiveDataBus.observe(context, "quite_tribe", TribeQuitEvent::class.java,
            object : BaseLiveObserver<TribeQuitEvent>() {
                override fun onEventReceived(t: TribeQuitEvent) {
                    val tribeBean = mTribe ?: return
                    // Only the current user's own quit resets the state, and quits by other
                    // members are ignored. Setting apply_status back to NOT_APPLY makes the button
                    // offer joining again.
                    if (tribeBean.id == t.tribe!!.id && t.uid == UserSession.getInstance().userId) {
                        tribeBean.apply_status = TribeBean.ApplyStatu.NOT_APPLY.tag
                        tribeBean.level = t.tribe!!.level
                        setTribe(tribeBean)
                    }
                }
            })

        LiveDataBus.observe(context, "tribe_apply_handle",
            ApplyJoinTribeEvent::class.java, object : BaseLiveObserver<ApplyJoinTribeEvent>() {
                override fun onEventReceived(t: ApplyJoinTribeEvent) {
                    val tribeBean = mTribe ?: return
                    // A handled application for this tribe triggers a reload instead of a local
                    // edit. The result arrives back through the updata_tribe observer.
                    if (tribeBean.id == t.applyJoinTribe.tribeId) {
                        getTribeDetail(tribeBean.id)
                    }
                }
            })
    }


    /**
     * Shows a progress indicator, then posts the application with the user's reason. Failure shows
     * a toast and dismisses. Success does not dismiss here; it reloads the tribe through
     * getTribeDetail, whose callbacks dismiss.
     */
    private fun joinTribe(bean: TribeBean, reason: String) {
        var activity = AppUtils.findContextBaseActivity(context)
        activity?.showProgress("申请中")
        if (tribeMemberPresenter == null) {
            tribeMemberPresenter = TribeMemberPresenter(object : TribeJoinApplyCallback() {
                override fun onJoinApplyPostFail(tribe_id: Int, e: Throwable) {
                    super.onJoinApplyPostFail(tribe_id, e)
                    ToastUtils.showShort(R.string.apply_join_tribe_fail)
                    var activity = AppUtils.findContextBaseActivity(context)
                    activity?.dismissMiddleView()
                }

                override fun onJoinApplyPostSuc(tribe_id: Int) {
                    super.onJoinApplyPostSuc(tribe_id)
                    getTribeDetail(tribe_id)
                }
            })
        }
        tribeMemberPresenter?.postJoinApply(bean.id, reason)
    }

    fun getApplyBtn(): TextView {
        return containerView.findViewById<TextView>(R.id.textview_apply_btn)
    }

    fun getApplyCountView(): TextView {
        return containerView.findViewById<RoundTextView>(R.id.textview_apply_count)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Leaders always go to the applicant list. For others, the early return covers the applying
     * and member states, which setTribe also guards by removing the click listener. The dialog
     * captures the bean bound at click time, so the application targets that tribe even if
     * setTribe runs before submit.
     */
    override fun onSlowClick(v: View?) {
        var tribe = mTribe ?: return
        if (tribe.iamLeader()) {
            LorreroRouter().build("tribeApplyers")
                .with("tribe_id", tribe.id).go(context)
        } else {
            if (tribe.apply_status == TribeBean.ApplyStatu.APPLY_ING.tag // 申请中
                || tribe.isTribeMember() // 已加入部落
            ) {
                return
            }

            val fillApplyReasonDialog = FillApplyReasonDialog(context)
            fillApplyReasonDialog.onSubmitApplyListener = (object :
                FillApplyReasonDialog.OnSubmitApplyListener {
                override fun onSubmitApply(msg: String) {
                    joinTribe(tribe, msg)
                }
            })
            fillApplyReasonDialog.show()

        }
    }

    /**
     * Changes only the button's height. The params are reassigned so that the change gets laid
     * out.
     */
    fun setApplyBtnHeight(height: Int) {
        val btn = containerView.findViewById<TextView>(R.id.textview_apply_btn)
        val layoutParams = btn.layoutParams
        layoutParams.height = height
        btn.layoutParams = layoutParams
    }

    /**
     * 重设红点数字的位置
     */
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Pulls the badge left by its own width so it overlaps the button's edge; for example, a
        // 20 px wide badge gets leftMargin -20. It waits until both views are measured (width >
        // 0). It skips when the margin is already right, because reassigning layoutParams requests
        // another layout and would otherwise fire this listener again on every pass.
        override fun onGlobalLayout() {
            val applyBtnWidth = containerView.findViewById<TextView>(R.id.textview_apply_btn).width
            val applyCountWidth = containerView.findViewById<RoundTextView>(R.id.textview_apply_count).width
            val applyCountLayoutParams =
                containerView.findViewById<RoundTextView>(R.id.textview_apply_count).layoutParams
                        as RelativeLayout.LayoutParams
            if (applyBtnWidth > 0 && applyCountWidth > 0 && applyCountLayoutParams.leftMargin != -applyCountWidth) {
                applyCountLayoutParams.leftMargin = -applyCountWidth
                containerView.findViewById<RoundTextView>(R.id.textview_apply_count)
                    .layoutParams = applyCountLayoutParams
            }
        }
    }

    /**
     * Clipping is turned off on this view and its parent so the negatively offset badge can draw
     * outside this view's bounds.
     */
    fun setTribe(tribeBean: TribeBean) {
        mTribe = tribeBean
        var parentView: ViewParent? = parent
        if (parentView != null && parentView is ViewGroup) {
            parentView.clipChildren = false
            parentView.clipToPadding = false
        }
        clipChildren = false
        clipToPadding = false

        val applyBtn = containerView.findViewById<TextView>(R.id.textview_apply_btn)
        val applyCount = containerView.findViewById<RoundTextView>(R.id.textview_apply_count)
        // The leader check comes first, and membership is checked before APPLY_ING, so a member
        // whose apply_status is still APPLY_ING shows as joined.
        if (tribeBean.iamLeader()) {
            applyBtn.text = viewApplyText
            applyBtn.isSelected = false
            var count = tribeBean.applyer_count
            if (count > 0) {
                applyCount.visibility = View.VISIBLE
                applyCount.text = count.toString()
            } else {
                // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for
                // non-leaders.
                applyCount.visibility = View.INVISIBLE
            }
            applyBtn.setOnClickListener(this@TribeJoinOrViewBtn)
        } else {
            if (tribeBean.isTribeMember()) {
                applyBtn.text = alreadyJoinedText
                applyBtn.isSelected = true
                applyBtn.setOnClickListener(null)
            } else if (tribeBean.apply_status == TribeBean.ApplyStatu.APPLY_ING.tag) {
                applyBtn.text = applyIngJoinText
                applyBtn.isSelected = true
                applyBtn.setOnClickListener(null)
            } else {
                applyBtn.text = applyToJoinText
                applyBtn.isSelected = false
                applyBtn.setOnClickListener(this@TribeJoinOrViewBtn)
            }
            var params = applyBtn.layoutParams as RelativeLayout.LayoutParams
            // dp2px(0f) yields zero, so non-leaders always get no top margin on the button.
            params.topMargin = DensityUtils.dp2px(0f).toInt()
            applyBtn.layoutParams = params
            applyCount.visibility = View.GONE
        }
        postInvalidate()
    }
}

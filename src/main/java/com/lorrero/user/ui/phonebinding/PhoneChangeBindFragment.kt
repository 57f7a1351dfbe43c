/*
 * Shows a full-height bottom sheet that compares two accounts and lets the user choose whether to
 * move the phone binding. When the view is created it shows a progress view and starts two
 * presenter requests: one loads the signed-in user's profile into one card, the other checks which
 * account owns `zone` and `phone` and shows it in the other card. Success callbacks write directly
 * into `containerView`. The check-account callback also attaches the button listeners. A button
 * tap goes through `onSlowClick`, which notifies `mOnChangPhoneBindListenr` and dismisses the
 * sheet.
 */
package com.lorrero.user.ui.phonebinding

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.user.view.UserView
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.user.R
import com.lorrero.user.bean.CheckAccountResponse
import com.lorrero.user.presenter.UserPresenterV2
import app.user.UserManager
import com.keven.ripple.ripple.RippleCreator

/**
 * 检测到手机号更换绑定后，决定是否更换绑定
 */
class PhoneChangeBindFragment : BaseBottomSheetDialogFragment(), OnSlowClickListener {

    /**
     * Created in onViewCreated with the callbacks below, so it is null until the view exists.
     */
    var userPresenterV2:UserPresenterV2? = null

    /**
     * Both values are read only in onViewCreated, where they are passed to checkAccount, so they
     * must be set before the fragment's view is created.
     */
    var phone:String? = null
    var zone:String? = null


    /**
     * Assigned first thing in onViewCreated, before any request is started, so the presenter
     * callbacks can use it.
     */
    lateinit var containerView:View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_phone_change_bind,container,false)
    }

    interface OnChangePhoneBindListener {
        /**
         * 确认绑定
         */
        fun onConfirm()

        /**
         * 取消绑定
         */
        fun onCancel()
    }

    /**
     * Optional; when it is null, a button tap still dismisses the sheet but notifies no one.
     */
    var mOnChangPhoneBindListenr: OnChangePhoneBindListener? = null
    /**
     * Each matched button calls its listener method before dismissing. The state-loss-tolerant
     * dismiss still closes the sheet if the host has already saved its state.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.textview_change_phone_bind -> {
                mOnChangPhoneBindListenr?.onConfirm()
                dismissAllowingStateLoss()
            }
            R.id.textview_not_change_phone_bind -> {
                mOnChangPhoneBindListenr?.onCancel()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerView = view


        // Both requests below share this one progress view; each callback hides it, so the first
        // response to arrive removes it.
        showProgress("")

        userPresenterV2 = UserPresenterV2(object : UserView() {
            /**
             * 更换绑定后的用户
             */
            override fun onCheckAccountInfoSuc(data: CheckAccountResponse) {
                super.onCheckAccountInfoSuc(data)
                dismissMiddleView()

                containerView.findViewById<View>(R.id.phone_bind_user_item)
                        .findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_user_avator_in_change_phone)
                        .setImageSize320Webp(data.avatar)

                containerView.findViewById<View>(R.id.phone_bind_user_item)
                        .findViewById<TextView>(R.id.textview_user_name)
                        .text = SpannableStringBuilder(data.nickname)

                containerView.findViewById<View>(R.id.phone_bind_user_item)
                        .findViewById<TextView>(R.id.textview_register_time)
                        .text = SpannableStringBuilder(data.created_at)

                containerView.findViewById<View>(R.id.phone_bind_user_item)
                        .findViewById<TextView>(R.id.textview_feed_count)
                        .text = getString(R.string.already_post_feed_count,data.forum_posts_num)

                // Click listeners are attached only in this success callback, so both buttons stay
                // unresponsive until the account check succeeds.
                containerView.findViewById<TextView>(R.id.textview_change_phone_bind).setOnClickListener(this@PhoneChangeBindFragment)

                containerView.findViewById<TextView>(R.id.textview_not_change_phone_bind).setOnClickListener(this@PhoneChangeBindFragment)

            }

            /**
             * 当前绑定的用户最新信息
             */
            override fun onLoadUserProfileSuccess(userProfile: User) {
                super.onLoadUserProfileSuccess(userProfile)

                UserManager.getInstance().user?.let {
                    containerView.findViewById<View>(R.id.change_phone_bind_user_item)
                            .findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_user_avator_in_change_phone)
                            .setImageSize320Webp(it.avatar)

                    containerView.findViewById<View>(R.id.change_phone_bind_user_item)
                            .findViewById<TextView>(R.id.textview_user_name)
                            .text = SpannableStringBuilder(it.nickname)

                    containerView.findViewById<View>(R.id.change_phone_bind_user_item)
                            .findViewById<TextView>(R.id.textview_register_time)
                            .text = SpannableStringBuilder(it.created_at)

                    containerView.findViewById<View>(R.id.change_phone_bind_user_item)
                            .findViewById<TextView>(R.id.textview_feed_count)
                            .text = getString(R.string.already_post_feed_count,it.totoalFeedCount)

                    containerView.findViewById<View>(R.id.change_phone_bind_user_item)
                            .findViewById<TextView>(R.id.text_current_sign_in_tag)
                            .visibility = View.VISIBLE
                }

                dismissMiddleView()
            }

            // Only hides the progress view; the cards stay empty and the buttons get no listeners.
            override fun onCheckAccountInfoFail(e: Throwable) {
                super.onCheckAccountInfoFail(e)
                dismissMiddleView()
            }
        })


        // The profile request is sent only when a user is signed in; otherwise only checkAccount
        // can hide the progress view.
        UserManager.getInstance().user?.let {
            userPresenterV2?.loadUserInfo(it.id,null)
        }

        userPresenterV2?.checkAccount(null, zone, phone)


        // The confirm button gets a blue background and the cancel button a light one, both with
        // radius 25 and the same ripple colours.
        RippleCreator.Builder(activity!!)
                .bgColor(R.color.color_4A90E2).rippleColor(R.color.color_4D000000).rippleColorPressed(R.color.black_item_select).radius(25)
                .build().init(containerView.findViewById<TextView>(R.id.textview_change_phone_bind))

        RippleCreator.Builder(activity!!)
                .bgColor(R.color.color_F7FAFD).rippleColor(R.color.color_4D000000).rippleColorPressed(R.color.black_item_select).radius(25)
                .build().init(containerView.findViewById<TextView>(R.id.textview_not_change_phone_bind))
    }

    /**
     * MATCH_PARENT makes the sheet take the full available height.
     */
    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isCanSlideHide(): Boolean {
        return false
    }


}

/*
 * Shows a bottom sheet for one product, read from a JSON argument, together with the session
 * user's avatar, name and phone, and lets the user ask for a price. onViewCreated parses the
 * product, fills the views through initView and then creates the presenter whose callbacks report
 * the inquiry result. The buy button only gets a click listener while the session user has a
 * phone, so an inquiry can only be sent by a user with a bound phone. initView runs again whenever
 * the phone view reports a change, and onDestroy detaches the presenter and clears the shared
 * field.
 */
package com.lorrero.store.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.PhoneNumberTextView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.store.R
import com.lorrero.store.presenter.CommodityListPresenter
import session.UserSession
import com.lorrero.store.view.CommodityListView

class CommodityDetailDialog : BaseBottomSheetDialogFragment(), View.OnClickListener {
    lateinit var productBean: ProductBean

    /**
     * Needs productBean to be set first. Each call rewrites every text and listener, so calling it
     * again after a phone change is enough to switch between the bound and unbound layouts.
     */
    fun initView() {
        requireView().findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_pro_pic).setImageWebp(productBean.productFirstImage)
        requireView().findViewById<TextView>(R.id.textview_pro_decs).text = productBean.title
        requireView().findViewById<TextView>(R.id.textview_pro_price).text = "￥${productBean.price}"
        val user = UserSession.getInstance().currentUser
        requireView().findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_brand_user).setUser(user)
        requireView().findViewById<UserNameTextView>(R.id.textview_user_name).text = user.nickname
        // A null phone and an empty phone both take the unbound branch.
        if (user.phone.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.textview_change_number).text = getString(R.string.bind_phone_number)
            // Without a listener the buy button shows only a prompt and cannot reach the inquiry
            // branch of onClick.
            requireView().findViewById<TextView>(R.id.textview_pro_buy).setOnClickListener(null)
            requireView().findViewById<TextView>(R.id.textview_pro_buy).text = getString(R.string.please_bind_phone_first)
            requireView().findViewById<PhoneNumberTextView>(R.id.textview_user_number).setUser(null)
            requireView().findViewById<PhoneNumberTextView>(R.id.textview_user_number).text = getString(R.string.bind_phone_tips)
        } else {
            requireView().findViewById<TextView>(R.id.textview_change_number).text = getString(R.string.change_phone_number)
            requireView().findViewById<TextView>(R.id.textview_pro_buy).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.textview_pro_buy).text = getString(R.string.pro_get_price)
            requireView().findViewById<PhoneNumberTextView>(R.id.textview_user_number).setUser(user)
        }
        requireView().findViewById<TextView>(R.id.textview_change_number).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.imageview_dialog_close).setOnClickListener(this)
        // Each initView call installs a fresh listener that calls initView again, so the buy
        // button and texts follow the new phone state.
        requireView().findViewById<PhoneNumberTextView>(R.id.textview_user_number).onPhoneChangeListener = (object : PhoneNumberTextView.OnPhoneChangeListener {
            override fun onPhoneChange(u: User?) {                super.onPhoneChange(u)
                initView()
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view maps to 0, which matches no branch, so nothing happens.
        when (v?.id ?: 0) {
            R.id.textview_change_number -> {
                // The bind type depends on the session user's phone, as checked in initView.
                if (UserSession.getInstance().currentUser?.phone.isNullOrEmpty()) {
                    LorreroRouter().build("bindPhone").with("phone_bind_type", 2).go(activity)
                } else {
                    LorreroRouter().build("bindPhone").with("phone_bind_type", 1).go(activity)
                }
            }
            R.id.textview_pro_buy -> {
                // The safe call skips the inquiry while the presenter is null, which is before
                // onViewCreated assigns it and after onDestroy.
                commodityListPresenter?.sendProductInquiry(productBean.id)
                showProgress("")
            }
            R.id.imageview_dialog_close -> {
                this.dismiss()
            }
        }
    }

    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.dialog_commodity_bottom, container, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached before the reference is dropped, so later clicks find null and
        // send nothing.
        commodityListPresenter?.onDetch()
        commodityListPresenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing key gives the "" default and missing arguments give null, and isNullOrEmpty
        // catches both.
        val productMsg = arguments?.getString("fragment_product_msg", "")
        if (productMsg.isNullOrEmpty()) dismiss()
        // If the parse returns null, the !! throws a NullPointerException.
        productBean = (JsonUtil.jsonStr2Instance(productMsg, ProductBean::class.java))!!
        initView()
        commodityListPresenter = CommodityListPresenter(object : CommodityListView() {
            override fun sendProductInquiryFail(e: Throwable) {
                super.sendProductInquiryFail(e)
                ToastUtils.showLong(R.string.ask_price_fail)
            }

            // On success, dismissMiddleView is called first and then an information dialog opens.
            // Cancelling it or pressing its positive button only closes it.
            override fun sendProductInquirySuc() {
                super.sendProductInquirySuc()
                dismissMiddleView()
                // context!! throws if the fragment is no longer attached when the callback
                // arrives.
                MaterialDialog.Builder(context!!)
                        .title(R.string.ask_price_suc_title)
                        .titleColorRes(R.color.color_333333)
                        .contentColorRes(R.color.color_666666)
                        .content(R.string.ask_price_suc_content)
                        .cancelListener { dialog -> dialog.dismiss() }
                        .positiveColorRes(R.color.color_666666)
                        .positiveText(getString(R.string.ask_price_comfirm))
                        .onPositive { dialog, _ -> dialog.dismiss() }
                        .build()
                        .show()
            }

        })
    }

    /**
     * Null until onViewCreated creates it and again after onDestroy, and every use goes through a
     * safe call.
     */
    var commodityListPresenter: CommodityListPresenter? = null

}

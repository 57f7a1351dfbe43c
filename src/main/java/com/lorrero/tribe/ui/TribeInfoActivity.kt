/*
 * Shows a tribe's profile from the JSON passed as the "tribe_info" router extra: avatar, name,
 * description and member count, with the member row linking to the member list. A member who is
 * not the leader also sees a button that, after confirmation in a MaterialDialog, calls
 * TribePresenter.quitTribe and closes the screen on success; leaders and non-members do not see
 * it. onCreate must inject and parse before any click, since the click handler reads mTribeBean.
 */
package com.lorrero.tribe.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribePresenter
import com.lorrero.tribe.widget.TribeAvatorView
import com.lorrero.tribe.widget.TribeDecsTextView
import com.lorrero.tribe.widget.TribeNameTextView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

import com.lorrero.tribe.view.TribeView

import app.user.UserManager

//部落详情
@Route(value = ["tribeInfo"])
class TribeInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Filled by the generated injector through reflection and parsed once in onCreate.
     */
    @InjectParam(key = "tribe_info")
    var tribeInfo : String? = null

    lateinit var mTribeBean: TribeBean

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.relativelayout_member_count ->{
                // Sends the id as "forum_id" and the whole bean re-serialized as "tribe_info", so
                // the member list gets the same data this screen shows.
                LorreroRouter().build("tribeMemberList")
                    .with("forum_id", mTribeBean.id)
                    .with("tribe_info", JsonUtil.instance2JsonStr(mTribeBean))
                    .go(this)
                return
            }
            R.id.textview_dissolve_tribe ->{
                // The confirmation text is formatted with the current user's nickname and the
                // tribe name.
                val user = UserManager.getInstance().getUser()
                val context:Context= this
                MaterialDialog.Builder(context).content(getString(R.string.leader_remove_member_content, user.nickname, mTribeBean.tribe_name))
                        .positiveText(R.string.ok)
                        .onPositive{ dialogInterface: MaterialDialog, action: DialogAction ->
                            dialogInterface.dismiss()
                            // The progress view stays up until one of the TribeView callbacks
                            // below dismisses it.
                            this@TribeInfoActivity.showProgress("")
                            // A fresh presenter per confirmation; on failure only the progress
                            // view closes and the screen stays open.
                            TribePresenter(object : TribeView() {
                                override fun quitTribeFail(throwable: Throwable?) {
                                    super.quitTribeFail(throwable)
                                    this@TribeInfoActivity.dismissMiddleView()
                                }

                                override fun quitTribeSuc(bean: TribeBean) {
                                    super.quitTribeSuc(bean)
                                    this@TribeInfoActivity.dismissMiddleView()
                                    this@TribeInfoActivity.finish()
                                }
                            }).quitTribe(mTribeBean)
                        }
                        .negativeText(R.string.cancel)
                        .onNegative { dialogInterface: MaterialDialog, action: DialogAction -> dialogInterface.dismiss() }
                        .build()
                        .show()
                return
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tribe_msg)
        Router.injectParams(this)
        setTopBarTitle("部落资料")
        mTribeBean = JsonUtil.jsonStr2Instance(tribeInfo, TribeBean::class.java)
        if(mTribeBean == null){
            finish()
            return
        }
        findViewById<TribeAvatorView>(R.id.tribe_avator_view).setTribe(mTribeBean)
        findViewById<TribeAvatorView>(R.id.tribe_avator_view).isClick2Detail = false

        findViewById<TribeNameTextView>(R.id.tribe_name_textview).setTribe(mTribeBean)
        findViewById<TribeDecsTextView>(R.id.textview_tribe_decs).setTribe(mTribeBean)
        // The member count fills the people_count format string.
        findViewById<TextView>(R.id.textview_tribe_member_count).setText(getString(R.string.people_count, mTribeBean.total_member))
         // Leader: button hidden; member: button shown with the not_focus_tibe text and wired to
         // onClick; anyone else: hidden. The listener is set only in the member case, so the quit
         // path is reachable only from there.
         if(mTribeBean.iamLeader()){
            findViewById<TextView>(R.id.textview_dissolve_tribe).setVisibility(View.GONE)
        }else if(mTribeBean.isTribeMember){
             findViewById<TextView>(R.id.textview_dissolve_tribe).setVisibility(View.VISIBLE)
             findViewById<TextView>(R.id.textview_dissolve_tribe).setOnClickListener(this)
             findViewById<TextView>(R.id.textview_dissolve_tribe).setText(getString(R.string.not_focus_tibe))
         }else{
             findViewById<TextView>(R.id.textview_dissolve_tribe).setVisibility(View.GONE)
        }
        findViewById<RelativeLayout>(R.id.relativelayout_member_count).setOnClickListener(this)

    }
}

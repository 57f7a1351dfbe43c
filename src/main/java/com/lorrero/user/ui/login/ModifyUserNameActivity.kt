/*
 * Makes the user set a nickname before leaving: back presses only show a toast, and the screen
 * finishes only when ProfilePresenter reports the nickname as updated. On create it fills the
 * field with the current session user's nickname, adds ripple backgrounds to the field, the finish
 * button and a shadow view, and wires the finish button to send the field's text. Presenter errors
 * hide the progress view and show the error text as a toast.
 */
package com.lorrero.user.ui.login

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.user.R
import com.lorrero.user.presenter.ProfilePresenter
import com.chenenyu.router.annotation.Route

import com.keven.ripple.ripple.RippleCreator
import com.lorrero.user.view.ProfileEditView
import session.UserSession

@Route("modify_user_name")
class ModifyUserNameActivity : BaseActivity() {
    var profilePresenter: ProfilePresenter? = null
    /**
     * No call to super, so back never closes this activity.
     */
    override fun onBackPressed() {
        ToastUtils.showLong("为保证App正常使用，请按照规范修改昵称。")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_user_name)
        setTopBarTitle(getString(R.string.edit_name_title))
        val lorreroUser = UserSession.getInstance().getCurrentUser()
        val userAvator = findViewById<UserSimpleDraweeView>(R.id.simpledraweeview_user_avator)
        userAvator.setUser(lorreroUser)
        // Without a session user the field stays empty, although the avatar view still receives
        // the null user.
        if (lorreroUser != null) {
            findViewById<EditText>(R.id.edittext_edit_name).append(lorreroUser.nickname)
        }
        RippleCreator.Builder(this).backgroundColor(R.color.color_f0f0f0).cornerRadius(23).strokeWidth(
            DensityUtils.pxTodp(1f)
        ).strokeColor(R.color.color_979797).rippleColor(R.color.color_4D000000).build()
            .attachTo(findViewById<EditText>(R.id.edittext_edit_name))
        RippleCreator.Builder(this).backgroundColor(R.color.color_EEFFFFFF).rippleColor(
            R.color.color_4D000000
        ).selectedColor(R.color.black_item_select).build().attachTo(
            findViewById<TextView>(R.id.textview_finish)
        )
        RippleCreator.Builder(this).gradientStartColor(R.color.color_26000000).gradientEndColor(
            R.color.color_FFFFFF
        ).gradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM).build().attachTo(
            findViewById<View>(
                R.id.view_shadow
            )
        )
        findViewById<TextView>(R.id.textview_finish).setOnClickListener(object :
            View.OnClickListener{
           override fun onClick(v: View?) {
                showProgress("")
               // Sends the raw text as typed, with no trimming or length check here.
               profilePresenter?.updateNickname(findViewById<EditText>(R.id.edittext_edit_name).text.toString())
            }
        } )
        profilePresenter= ProfilePresenter(object : ProfileEditView(){
            override fun onUpdateNicknameError(ex: String) {
                super.onUpdateNicknameError(ex)
                dismissMiddleView()
                ToastUtils.showLong(ex)
            }

            // This finish() is how the screen closes itself, since back presses are swallowed.
            override fun onNicknameUpdated(nickname: String) {
                super.onNicknameUpdated(nickname)
                dismissMiddleView()
                ToastUtils.showLong(R.string.edit_name_suc)
                finish()
            }
        })

    }
}

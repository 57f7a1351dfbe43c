/*
 * Hosts the WeChat login screen and hands its layout and views to a LoginViewController, which is
 * built in onCreate and released in onDestroy. On every resume it reports to MobclickAgent and
 * clears the RegisterDraft; if the UserSession is already logged in, it also routes to main and
 * finishes. Back presses use a two-press exit. The first press shows a toast and arms a 2-second
 * Timer that resets the flag, and a second press within that window cancels the timer and
 * finishes.
 */
package com.lorrero.user.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import app.user.UserManager.RegisterDraft

import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.user.R
import com.lorrero.user.utils.OnKeySignUpUtil
import com.umeng.analytics.MobclickAgent

import java.util.Timer
import java.util.TimerTask

import session.UserSession

class LoginByWechatActivity : BaseActivity() {
    var loginViewController: LoginViewController? = null
    /**
     * True only during the 2-second window after a first back press.
     */
    private var isExit = false

    // 定时器
    internal var tExit: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LoginViewController.loginLayoutId)
        loginViewController = LoginViewController(
                findViewById<View>(R.id.login_container),
                null)
        loginViewController?.setRightStatementText(OnKeySignUpUtil.getDefaultRightStatement(this))
    }

    override fun onDestroy() {

        super.onDestroy()
        // The controller is released and the reference dropped so it is not used after
        // destruction.
        loginViewController?.releaseResources()
        loginViewController = null
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        if (UserSession.getInstance().isLoggedIn) {
            gotoMain()
            finish()
        }
        // The draft is cleared on every resume, even when the activity has just routed to main and
        // finished.
        RegisterDraft.getInstance().clear()
    }

    private fun gotoMain() {
        LorreroRouter().build("main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).go(this)
    }


    override fun onBackPressed() {
        exitBy2Click()
    }

    protected override fun isNeedLoadStatusBar(): Boolean {
        return true
    }

    override fun getStatuBarColor(): Int {
        return R.color.color_000000
    }

    private fun exitBy2Click() {
        if (!isExit) {
            isExit = true // 准备退出
            Toast.makeText(this, getString(R.string.doubleExit), Toast.LENGTH_SHORT).show()
            tExit = Timer()
            // The TimerTask runs on the Timer's own thread, not the main thread; after 2000 ms it
            // clears isExit and discards the timer.
            tExit!!.schedule(object : TimerTask() {
                override fun run() {
                    isExit = false // 取消退出
                    tExit?.cancel()
                    tExit = null
                }
            }, 2000) // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            // The pending timer is cancelled so its task does not fire after the activity has
            // finished.
            if (null != this.tExit) {
                this.tExit?.cancel()
                tExit = null
            }
            finish()
        }
    }
}

/*
 * Drives a login screen laid over an already inflated view: it looks up child views, sizes the
 * logo and button areas after layout, loops a bundled video, and sends clicks either to WeChat
 * authorization through LoginPresenter or to a phone-binding route. Both clicks need the agreement
 * checkbox ticked; otherwise the agreement row shakes and the device vibrates. Presenter callbacks
 * show or hide a full-screen progress overlay, and on success open the main page and finish the
 * host activity. Setup that needs the host activity is retried every 200 ms until one is found,
 * after which a headless fragment feeds pause, resume and view destruction back here.
 */
package com.lorrero.user.ui.login

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.fragment.app.FragmentActivity

import cn.smssdk.gui.layout.ProgressDialogLayout

import com.blankj.utilcode.util.LogUtils
import com.lorrero.base.entity.user.WechatUser
import com.lorrero.base.module.rest.exception.ResponseException
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.user.R
import com.lorrero.user.presenter.LoginPresenter

import app.user.UserManager
import com.lorrero.user.view.LoginView

/**
 * containerView must contain every id looked up in init and be a ViewGroup, because the progress
 * overlay is added to it; a null btnContainerHeightParam makes the layout listener derive sizes
 * from measured heights, and a non-null one supplies fixed top margins.
 */
class LoginViewController(
    containerView: View, btnContainerHeightParam: BtnContainerHeight?
) : OnSlowClickListener {
    lateinit var containerView: View
    private var lifeCyclerFrame: FrameLayout? = null
    private var wechatContainer: LinearLayout? = null
    private var loginByAccountSubmit: TextView? = null
    var videoView: VideoView? = null
        private set
    private var rightStatementView: TextView? = null
    var loginContainer: View? = null
        private set
    private var agreementContainer: LinearLayout? = null
    var agreementCheckBox: CheckBox? = null
        private set
    private var presenter: LoginPresenter? = null
    /**
     * Receives events from the headless fragment added in setupVideoAndLifecycle; onCreate does
     * nothing, and releaseResources nulls this field, although the fragment keeps its own
     * reference.
     */
    private var lifeCyclerListener: LifeCyclerListener? = object : LifeCyclerListener {
        override fun onCreate() {
        }

        override fun onViewDestroyed() {
            releaseResources()
        }

        override fun onPause() {
            pauseVideo()
        }

        override fun onResume() {
            resumeVideo()
        }
    }
    val btnContainerHeight: BtnContainerHeight? = btnContainerHeightParam
    /**
     * Runs on every layout pass of loginContainer, from registration in init until
     * releaseResources removes it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val allBtnContainerHeight = loginContainer!!.height
            val loginByOtherBtnContainer = containerView!!.findViewById<View>(R.id.login_btn_container)
            val allBtnContainerBg = containerView!!.findViewById<View>(R.id.login_btn_container_bg)
            val logoContainer = containerView!!.findViewById<View>(R.id.logo_container)
            val videoContainerHeight = containerView!!.findViewById<View>(R.id.video_container).height
            if (btnContainerHeight == null) {
                // Heights are 0 before the first measure, so nothing is resized until both views
                // have been measured.
                // Sizes are set only when they change: setting layoutParams asks for another
                // layout pass, which calls this listener again.
                if (allBtnContainerHeight > 0 && videoContainerHeight > 0 && (
                    loginByOtherBtnContainer.layoutParams.height != allBtnContainerHeight - videoContainerHeight ||
                    logoContainer.layoutParams.height != videoContainerHeight - DensityUtils.dp2px(36f).toInt())) {
                    // Worked example, assuming 36dp is 108px: a 600px video area and 900px of
                    // buttons give a logo height of 492, a button container of 300 and a
                    // background of 408, so the background starts 108px above the bottom of the
                    // video.
                    val defaultAllBtnContainerBgMarginTop =
                        videoContainerHeight - DensityUtils.dp2px(36f).toInt()
                    val loginByOtherBtnContainerParams =
                        loginByOtherBtnContainer.layoutParams
                    loginByOtherBtnContainerParams.height =
                        allBtnContainerHeight - videoContainerHeight
                    loginByOtherBtnContainer.layoutParams = loginByOtherBtnContainerParams
                    val allBtnContainerBgParams =
                        allBtnContainerBg.layoutParams
                    allBtnContainerBgParams.height =
                        allBtnContainerHeight - defaultAllBtnContainerBgMarginTop
                    allBtnContainerBg.layoutParams = allBtnContainerBgParams
                    val logoContainerParams = logoContainer.layoutParams
                    logoContainerParams.height = defaultAllBtnContainerBgMarginTop
                    logoContainer.layoutParams = logoContainerParams
                }
            } else {
                // The cast requires the background's parent to be a RelativeLayout; otherwise a
                // ClassCastException is thrown.
                val allBtnContainerBgParams =
                    allBtnContainerBg.layoutParams as RelativeLayout.LayoutParams
                allBtnContainerBgParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                val defaultAllBtnContainerBgMarginTop = btnContainerHeight!!.allBtnContainerBgMarginTop
                // The margin is capped at the video height minus 20dp: with a 600px video and 60px
                // for 20dp the cap is 540, so a requested 700 becomes 540 while 400 is kept.
                if (defaultAllBtnContainerBgMarginTop > videoContainerHeight - DensityUtils.dp2px(
                        20f
                    ).toInt()
                ) {
                    allBtnContainerBgParams.topMargin =
                        videoContainerHeight - DensityUtils.dp2px(20f)
                        .toInt()
                } else {
                    allBtnContainerBgParams.topMargin =
                        btnContainerHeight!!.allBtnContainerBgMarginTop
                }
                allBtnContainerBg.layoutParams = allBtnContainerBgParams
                val loginByOtherBtnContainerParams =
                    loginByOtherBtnContainer.layoutParams as RelativeLayout.LayoutParams
                loginByOtherBtnContainerParams.height =
                    ViewGroup.LayoutParams.MATCH_PARENT
                loginByOtherBtnContainerParams.topMargin =
                    btnContainerHeight!!.loginByOtherBtnContainerMarginTop
                loginByOtherBtnContainer.layoutParams = loginByOtherBtnContainerParams
                val logoContainerParams = logoContainer.layoutParams
                // The logo takes exactly the space above the background, whether the top margin
                // was capped or not.
                logoContainerParams.height = allBtnContainerBgParams.topMargin
                logoContainer.layoutParams = logoContainerParams
            }
        }
    }

    /**
     * Fixed pixel top margins used when the controller is not left to size the containers from
     * measured heights.
     */
    class BtnContainerHeight(
        val allBtnContainerBgMarginTop: Int,
        val loginByOtherBtnContainerMarginTop: Int
    )

    init {
        this.containerView = containerView
        lifeCyclerFrame = containerView.findViewById(R.id.life_cycler_framelayout)
        wechatContainer = containerView.findViewById(R.id.login_by_wechat_contianer)
        loginByAccountSubmit = containerView.findViewById(R.id.login_by_account_submit)
        videoView = containerView.findViewById(R.id.videoview_in_wechat_login)
        rightStatementView = containerView.findViewById(R.id.textview_right_statement)
        /**
         * Lets ClickableSpans in the text passed to setRightStatementText react to taps.
         */
        rightStatementView?.movementMethod = LinkMovementMethod.getInstance()
        loginContainer = containerView.findViewById(R.id.login_container)
        loginContainer?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        agreementContainer = containerView.findViewById(R.id.agreement_container)
        agreementCheckBox = containerView.findViewById(R.id.agreement_check_box)
        /**
         * A tap anywhere on the agreement row toggles the checkbox.
         */
        agreementContainer?.setOnClickListener {
            agreementCheckBox?.let {
                it.isChecked = !it.isChecked
            }
        }
        /**
         * After a successful WeChat authorization the presenter is called again with openid, token
         * and unionId; the result arrives in loginSuccess or onLoginFial below.
         */
        presenter = LoginPresenter(object : LoginView() {
            override fun onAuthorWechatSuc(wechatUser: WechatUser) {
                super.onAuthorWechatSuc(wechatUser)
                presenter?.loginByVerifyCode(
                    wechatUser.openid, wechatUser.token, wechatUser.unionId
                )
            }

            override fun onAuthorWechatFail(ex: ResponseException?) {
                super.onAuthorWechatFail(ex)
                // Posting to the main looper puts the toast and the overlay change on the UI
                // thread, whichever thread delivered the callback.
                val handler = Handler(containerView.context.mainLooper)
                handler.post { showLoginError(containerView, ex) }
            }

            // Order matters: hide the overlay, route to the main page in a cleared task, then
            // finish the host activity found from the context.
            override fun loginSuccess() {
                super.loginSuccess()
                Toast.makeText(containerView.context, "登录成功", Toast.LENGTH_SHORT).show()
                progressLayout?.visibility = View.GONE
                goToMainPage()
                val activity = AppUtils.findContextActivity(containerView.context)
                activity?.finish()
            }

            // A failure here only hides the overlay; no message is shown.
            override fun onLoginFial(ex: Throwable) {
                super.onLoginFial(ex)
                progressLayout?.visibility = View.GONE
            }
        })
        bindClickListeners()
        scheduleVideoSetup()
    }

    /**
     * Stays null until setupVideoAndLifecycle creates it, so callbacks that arrive earlier skip it
     * through the safe calls.
     */
    var progressLayout: LinearLayout? = null
        private set

    /**
     * Falls back to a fixed message when the exception is null or its message is empty.
     */
    private fun showLoginError(view: View, ex: ResponseException?) {
        Toast.makeText(
            view.context,
            if (!ex?.message.isNullOrEmpty()) ex?.message else "登录失败",
            Toast.LENGTH_SHORT
        ).show()
        progressLayout?.visibility = View.GONE
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the current task's activities, so the main page becomes the
     * root.
     */
    private fun goToMainPage() {
        val lorreroRouter = LorreroRouter().build("main").addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        lorreroRouter.go(containerView.context)
    }

    /**
     * Both views route to onSlowClick, which branches on the view id.
     */
    private fun bindClickListeners() {
        wechatContainer?.setOnClickListener(this)
        loginByAccountSubmit?.setOnClickListener(this)
    }

    private fun scheduleVideoSetup() {
        // Each call queues one attempt; setupVideoAndLifecycle queues the next while no activity
        // can be found.
        containerView!!.postDelayed({ setupVideoAndLifecycle() }, 200)
    }

    private fun setupVideoAndLifecycle() {
        val parent = containerView!!.parent
        val activity = if (parent is ViewGroup) AppUtils.findContextActivity(parent.context) else null
        // Until the view is attached to a ViewGroup parent whose context leads to an activity,
        // setup keeps rescheduling itself every 200 ms.
        if (activity == null) {
            scheduleVideoSetup()
            return
        }
        // Builds a URI for the raw video resource inside the host package.
        val lorreroRouter = "android.resource://" + (activity.packageName ?: "") + "/" + R.raw.login_page_video
        videoView?.setVideoURI(Uri.parse(lorreroRouter))
        // Restarting on completion makes the video loop.
        videoView?.setOnCompletionListener(MediaPlayer.OnCompletionListener { videoView?.start() })
        videoView?.start()
        // Added as the last child so it draws above the login views; addView assigns default
        // params first, which are then widened to fill the container.
        progressLayout = ProgressDialogLayout.create(containerView!!.context)
        progressLayout?.gravity = Gravity.CENTER
        (containerView as ViewGroup).addView(progressLayout)
        val params = progressLayout?.layoutParams
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        progressLayout?.layoutParams = params
        progressLayout?.visibility = View.GONE
        LogUtils.d("findContextActivity name ==》", activity.javaClass.name)
        // A FragmentActivity gets the androidx fragment, and any other activity gets the framework
        // fragment; both go into lifeCyclerFrame.
        if (activity is FragmentActivity) {
            LogUtils.d("add V4LifeCyclerFragment")
            val supportFragmentManager = activity.supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            val v4LifeCyclerFragment = V4LifeCyclerFragment()
            v4LifeCyclerFragment.setLifeCyclerListener(lifeCyclerListener)
            transaction.add(
                lifeCyclerFrame!!.id, v4LifeCyclerFragment, "V4LifeCyclerFragment"
            )
            // Allowing state loss keeps the commit from throwing if the activity has already saved
            // its state.
            transaction.commitAllowingStateLoss()
        } else {
            LogUtils.d("add LifeCyclerFragment")
            val fragmentManager = activity.fragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val lifeCyclerFragment = LifeCyclerFragment()
            lifeCyclerFragment.setLifeCyclerListener(lifeCyclerListener)
            fragmentTransaction.add(
                lifeCyclerFrame!!.id, lifeCyclerFragment, "LifeCyclerFragment"
            )
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Framework fragment that forwards its own lifecycle events to the listener set through
     * setLifeCyclerListener.
     */
    class LifeCyclerFragment : Fragment() {
        private var listener: LifeCyclerListener? = null
        override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if (listener != null) {
                listener!!.onCreate()
            }
        }

        /**
         * The listener is told before fragmentViews is cleared.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            if (listener != null) {
                listener!!.onViewDestroyed()
            }
            clearViews()
        }

        override fun onPause() {
            super.onPause()
            if (listener != null) {
                listener!!.onPause()
            }
        }

        override fun onResume() {
            super.onResume()
            if (listener != null) {
                listener!!.onResume()
            }
        }

        fun setLifeCyclerListener(listener: LifeCyclerListener?) {
            this.listener = listener
        }

        var fragmentViews = LinkedHashMap<Int, View>()

        fun clearViews() {
            fragmentViews!!.clear()
        }
    }

    /**
     * androidx counterpart of LifeCyclerFragment; it forwards the same four events and keeps no
     * view map.
     */
    class V4LifeCyclerFragment : androidx.fragment.app.Fragment() {
        private var lifeCyclerListener: LifeCyclerListener? = null
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if (lifeCyclerListener != null) {
                lifeCyclerListener!!.onCreate()
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            if (lifeCyclerListener != null) {
                lifeCyclerListener!!.onViewDestroyed()
            }
        }

        override fun onPause() {
            super.onPause()
            if (lifeCyclerListener != null) {
                lifeCyclerListener!!.onPause()
            }
        }

        override fun onResume() {
            super.onResume()
            if (lifeCyclerListener != null) {
                lifeCyclerListener!!.onResume()
            }
        }

        fun getLifeCyclerListener(): LifeCyclerListener? {
            return lifeCyclerListener
        }

        fun setLifeCyclerListener(lifeCyclerListener: LifeCyclerListener?) {
            this.lifeCyclerListener = lifeCyclerListener
        }
    }

    /**
     * Runs when the headless fragment's view is destroyed; it stops the video and drops its
     * listeners before nulling videoView, then unregisters the layout listener.
     */
    fun releaseResources() {
        if (videoView != null) {
            videoView!!.suspend()
            videoView!!.setOnErrorListener(null)
            videoView!!.setOnPreparedListener(null)
            videoView!!.setOnCompletionListener(null)
        }
        videoView = null
        if (loginContainer != null) {
            loginContainer!!.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        globalLayoutListener = null
        lifeCyclerListener = null

        // Leaving this screen without a logged-in user ends the app process
        val hostActivity = AppUtils.findContextActivity(containerView.context)
        // A configuration change such as rotation is excluded, so recreating the activity does not
        // end the process; when no activity is found, the process ends if no user is logged in.
        if (!UserManager.getInstance().isLoggedIn && hostActivity?.isChangingConfigurations != true) {
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * Each branch checks the agreement checkbox first; a null checkbox counts as unchecked and
     * triggers the shake.
     */
    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.login_by_wechat_contianer -> {
                if (agreementCheckBox?.isChecked == true) {
                    progressLayout?.visibility = View.VISIBLE
                    presenter?.authorizeWechat()
                } else {
                    playShakeFeedback()
                }
            }
            R.id.login_by_account_submit  ->{
                if (agreementCheckBox?.isChecked == true) {
                    // Opens the bindPhone route with phone_bind_type set to 3.
                    LorreroRouter().build("bindPhone")
                        .with("phone_bind_type", 3)
                        .go(containerView.context)
                } else {
                    playShakeFeedback()
                }
            }
        }
    }

    fun pauseVideo() {
        videoView?.pause()
    }

    fun resumeVideo() {
        // Starts playback only when it is not already playing; after releaseResources videoView is
        // null, so nothing happens.
        if (videoView?.isPlaying != true) {
            videoView?.start()
        }
    }

    fun setRightStatementText(rightStateText: SpannableString) {
        rightStatementView?.setText(rightStateText)
    }

    /**
     * Shakes the agreement row horizontally between -10 and 10 px in three reversing 100 ms passes
     * (300 ms), then vibrates for 150 ms, with amplitude 10 of 255 on API 26 and later.
     */
    fun playShakeFeedback() {
        if (agreementCheckBox == null) {
            return
        }
        val animation: Animation = TranslateAnimation(-10f, 10f, 0f, 0f)
        animation.duration = 100
        animation.repeatCount = 2
        animation.repeatMode = Animation.REVERSE
        agreementContainer?.startAnimation(animation)
        val vibrator =
            containerView!!.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(VibrationEffect.createOneShot(150, 10))
        } else {
            vibrator?.vibrate(150)
        }
    }

    /**
     * Callbacks the headless fragments forward from their host's lifecycle.
     */
    interface LifeCyclerListener {
        fun onCreate()
        fun onViewDestroyed()
        fun onPause()
        fun onResume()
    }
    companion object {
        val loginLayoutId = R.layout.login_by_wechat_layout
    }
}

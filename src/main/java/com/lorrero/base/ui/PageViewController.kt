/*
 * Wraps one FragmentActivity to show loading, progress, empty and retry states, to drive the top
 * bar and status bar, and to switch fragments. bindView must run on the content root first. It
 * adds a full-size MiddleView overlay when the root is a supported layout, wires the TopBar found
 * by id, and creates the MiddleViewDialog. Every show method then prefers the overlay and falls
 * back to the dialog when there is none. Retry and top bar clicks come back here and are forwarded
 * to listeners set from outside. destroy drops the activity and views, so later calls do nothing
 * until attachContext supplies an activity again.
 */
package com.lorrero.base.ui

import android.annotation.TargetApi
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.lorrero.base.R
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.MiddleView
import com.lorrero.base.widget.MiddleViewDialog
import com.lorrero.base.widget.TopBar
import com.readystatesoftware.systembartint.SystemBarTintManager

/**
 *
 * 依赖于Activity的Helper类。
 */
open class PageViewController(activity: FragmentActivity) : TopBar.TopBarListener, MiddleView.RetryListener{


    /**
     * Every use goes through ?., so after destroy sets it to null the activity-based calls return
     * without effect.
     */
    private var activity: FragmentActivity? = null
    private var middleViewDialog: MiddleViewDialog? = null
    private var topBar: TopBar? = null
    private var topBarListener: TopBar.TopBarListener? = null
    private var middleView: MiddleView? = null
    /**
     * Holds a colour resource id, not a colour value; it is resolved only in applyStatusBarColor.
     */
    @ColorRes
    private var statusBarColor: Int = R.color.color_FFFFFF
    private var retryListener: MiddleView.RetryListener? = null



    init {
        this.activity = activity
    }

    /**
     * The base shouldApplyStatusBar returns false, so this does nothing unless a subclass
     * overrides that hook.
     */
    private fun updateStatusBar() {
        if (shouldApplyStatusBar()) {
            applyDefaultStatusBar()
        }
    }


    protected fun showFragment(@IdRes resId: Int, fragmentClass: Class<*>, tag: String) {
        switchFragment(resId, findOrCreateFragment(fragmentClass, tag), tag)
    }


    /**
     * The return inside the inline let leaves showLoading itself, so the dialog is used only when
     * bindView created no overlay. The other show methods below follow the same pattern.
     */
    fun showLoading() {
        middleView?.let {
            it.loading()
            return
        }
        getMiddleViewDialog()?.showLoadingView()
    }

    fun showLoadingMessage(content: String) {
        middleView?.let {
            it.loading(content)
            return
        }
        getMiddleViewDialog()?.showLoadingView(content)
    }

    fun showProgress(msg: String) {
        middleView?.let {
            it.progress(msg)
            return
        }
        getMiddleViewDialog()?.showProgress(msg)
    }

    fun showRetryView() {
        middleView?.let {
            it.retry()
            return
        }
        getMiddleViewDialog()?.showRetryView()
    }

    /**
     * Android applies these transitions only when they are called right after startActivity or
     * finish.
     */
    fun overrideEnterFromBottom() {
        activity?.overridePendingTransition(R.anim.activity_down_to_up_open, R.anim.activity_no_anim)
    }

    fun overrideFadeIn() {
        activity?.overridePendingTransition(R.anim.activity_alpha_0_1_open, R.anim.activity_no_anim)
    }

    fun overrideNoTransition() {
        activity?.overridePendingTransition(0, 0)
    }

    /**
     * Uses the field rather than getMiddleViewDialog, so a dialog that was never created is not
     * created just to be dismissed.
     */
    fun hideMiddleView() {
        middleView?.visibility = View.GONE
        middleViewDialog?.dissmiss()
    }

    fun overrideExitFadeOut() {
        activity?.overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_alpha_1_0_out)
    }

    fun overrideExitDown() {
        activity?.overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_up_to_down_open)
    }

    open fun getStatusBarColor(): Int {
        return statusBarColor
    }

    /**
     * Looks up by simple class name plus tag, with a null or empty tag adding nothing, so
     * HomeFragment with tag "1" is found as "HomeFragment1". Otherwise it creates the fragment
     * through its no-argument constructor. Any throwable, including a failed cast, is caught and
     * gives null, which switchFragment does not accept.
     */
    fun findOrCreateFragment(clazz: Class<*>, tag: String?): Fragment? {
        var res: Fragment? = null
        try {
            val tagStr = if (TextUtils.isEmpty(tag)) "" else tag
            activity?.supportFragmentManager?.findFragmentByTag(clazz.simpleName + tagStr)?.let {
                res = it
            }
            if (res == null) {
                res = clazz.newInstance() as Fragment
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (igore: Throwable){

        }
        return res
    }

    fun getTopBar(): TopBar? {
        return topBar
    }

    /**
     * The top bar as the RelativeLayout it is, where a screen adds its own buttons; null without one.
     */
    fun getTopBarLayout(): android.widget.RelativeLayout? {
        return topBar
    }

    /**
     * Subclasses return true to have bindView and setStatusBarColor apply the status bar style.
     */
    open fun shouldApplyStatusBar(): Boolean {
        return false
    }

    /**
     * Created at most once while the activity is present. This controller registers as its retry
     * listener, so the dialog's retry reaches retry() and then the outside listener.
     */
    fun getMiddleViewDialog(): MiddleViewDialog? {
        if (middleViewDialog == null) {
            activity?.let {
                middleViewDialog = MiddleViewDialog(it).builder()
                middleViewDialog?.setRetryListener(this)
            }

        }
        return middleViewDialog
    }

    fun getRetryListener(): MiddleView.RetryListener? {
        return retryListener
    }



    /**
     * Setting uses a bitwise or and clearing uses and with the inverse, so other window flags keep
     * their bits. The attributes are written back so the window picks up the change. Unless the
     * top bar goes full screen, its top margin is reset to 0 for RelativeLayout, LinearLayout and
     * FrameLayout params; other param types are left as they are.
     */
    protected fun setFullScreen(fullScreen: Boolean, topBarFullScreen: Boolean) {
        val attrs = activity?.window?.attributes?: return
        if (fullScreen) {
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        activity?.window?.attributes = attrs
        topBar?.let {
            if (topBarFullScreen) {
                setTopBarFullScreen()
            } else {
                var layoutParams: ViewGroup.LayoutParams? = it.layoutParams
                if (layoutParams is RelativeLayout.LayoutParams) {
                    layoutParams.topMargin = 0
                } else if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.topMargin = 0
                } else if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.topMargin = 0
                }
                it.layoutParams = layoutParams
            }
        }
    }

    fun isMiddleViewShowing(): Boolean {
        var isMiddleViewShowing = false
        middleView?.let {
            isMiddleViewShowing = it.visibility == View.VISIBLE
        }
        // A dialog that was never created counts as not showing.
        return isMiddleViewShowing || middleViewDialog?.isShowing ?: false
    }

    /**
     * Fit状态，黑色文字。
     */
    fun applyDefaultStatusBar() {
       applyStatusBarStyle(true);
    }

    /**
     * Any context that is not a FragmentActivity is ignored, and the current activity stays.
     */
    fun attachContext(context: Context?) {
        if (context is FragmentActivity) {
            activity = context
        }
    }

    /**
     * Also detaches any touch listener from the top bar, such as one set by LongClickHelper.
     */
    fun destroy() {
        activity = null
        middleView?.destory()
        middleView = null
        middleViewDialog?.destory()
        middleViewDialog = null
        retryListener = null
        topBar?.setOnTouchListener(null)
        topBar = null
        topBarListener = null
    }

    /**
     * Clicks are dropped until setTopBarListener supplies a listener.
     */
    override fun onTopBarLeftClick() {
        if (topBarListener != null) {
            topBarListener?.onTopBarLeftClick()
        }
    }

    override fun onTopBarRightClick() {
        if (topBarListener != null) {
            topBarListener?.onTopBarRightClick()
        }
    }

    /**
     * addView appends the MiddleView as the last child at full size, so it is drawn over the
     * root's other children. NestedScrollView is excluded even though it is a FrameLayout, because
     * it allows only one direct child. A LinearLayout or other unlisted root gets no overlay, and
     * every state then shows in the dialog.
     */
    fun bindView(rootView: View) {
        if (rootView is RelativeLayout) {
            var middleView: MiddleView? = MiddleView(activity)
            this.middleView = middleView
            rootView.addView(middleView)
            var layoutParams = middleView?.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            middleView?.layoutParams = layoutParams
        } else if (rootView is FrameLayout && rootView !is NestedScrollView || rootView is CoordinatorLayout) {
            var middleView: MiddleView? = MiddleView(activity)
            this.middleView = middleView
            (rootView as ViewGroup).addView(middleView)
            var layoutParams = middleView?.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            middleView?.layoutParams = layoutParams
        } else if (rootView is ConstraintLayout) {
            var middleView: MiddleView? = MiddleView(activity)
            this.middleView = middleView
            rootView.addView(middleView)
            var layoutParams = middleView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The constraints below refer to the root by its id, so a root without one is given a
            // fixed id first.
            if (rootView.id == View.NO_ID) {
                rootView.id = R.id.constraintlayout_container_id
            }
            layoutParams.topToTop = rootView.id
            layoutParams.leftToLeft = rootView.id
            layoutParams.rightToRight = rootView.id
            layoutParams.bottomToBottom = rootView.id
            middleView?.layoutParams = layoutParams
        }
        middleView?.setRetryListener(this)
        // The top bar is searched for anywhere under the root. On Lollipop and later, a plain
        // colour background is copied to the status bar so the two match.
        rootView.findViewById<View>(R.id.top_bar)?.let {
            if (it is TopBar) {
                topBar = it
                topBar?.setOnTopBarListener(this)
                //补充跟随器
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    topBar?.background?.let {
                        if (it is ColorDrawable) {
                            activity?.window?.statusBarColor = it.color
                        }
                    }
                }
            }
        }
        // Creates the dialog now even when an overlay exists, so a later fallback does not have to
        // build it.
        getMiddleViewDialog()

        updateStatusBar()

        // Binding ends with both overlay and dialog hidden, so content stays visible until a show
        // method is called.
        hideMiddleView()
    }

    open fun setStatusBarColor(@ColorRes color: Int) {
        statusBarColor = color
        updateStatusBar()
    }

    fun setRetryListener(retryListener: MiddleView.RetryListener?) {
        this.retryListener = retryListener
    }

    override fun retry() {
        if (retryListener != null) {
            retryListener?.retry()
        }
    }

    /**
     * The flag drives the translucent status bar and both tint switches, while the colour comes
     * from getStatusBarColor, which subclasses can override. On Lollipop and later,
     * applyStatusBarColor then clears the translucent flag again and sets the colour directly.
     */
    fun applyStatusBarStyle(isDarkTxtColor: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBar(isDarkTxtColor);
        }
        var systemBarTintHelper = SystemBarTintManager(activity ?: return)
        systemBarTintHelper.setStatusBarTintEnabled(isDarkTxtColor);
        systemBarTintHelper.setNavigationBarTintEnabled(isDarkTxtColor);
        systemBarTintHelper.setStatusBarTintResource(getStatusBarColor());
        applyStatusBarColor(getStatusBarColor());
    }

    fun applyStatusBarColor(@ColorRes colorRes: Int) {
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = it.window;
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag cleared
                // for window.statusBarColor to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //设置状态栏背景颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.statusBarColor = it.resources.getColor(colorRes);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //让透明的状态栏显示为我们自定义的颜色
                var  systemBarTintHelper = SystemBarTintManager(it);
                systemBarTintHelper.setStatusBarTintResource(colorRes);
            }
            AppUtils.setStatusBarTextLight(activity, false)
        }
    }


    fun setTopBarFullScreen() {
        if (topBar != null) {
            topBar?.setFullScreenStyle()
        }
    }

    fun setTopBarListener(topBarListener: TopBar.TopBarListener?) {
        this.topBarListener = topBarListener
    }

    fun setTitle(title: String) {
        topBar?.setTitle(title)
    }


    /**
     * Toggles FLAG_TRANSLUCENT_STATUS using the same or / and-inverse bit pattern as
     * setFullScreen.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setTranslucentStatusBar(on: Boolean) {
        if (activity == null) return
        val window = activity!!.window
        val winParams = window.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        window.attributes = winParams
    }


    fun showEmptyView(text: String) {
        middleView?.let {
            it.empty(text)
            return
        }
        getMiddleViewDialog()?.showEmptyView(text)
    }

    /**
     * @param resId 放置Fragment的容器的ID
     */
    fun switchFragment(@IdRes resId: Int, fragment: Fragment?, tag: String) {
        // An added fragment is only shown; other fragments in the container are not hidden. A new
        // one is added under the same simple-name-plus-tag key that findOrCreateFragment searches.
        // commitAllowingStateLoss commits even after the state is saved, at the cost of possibly
        // losing the change on restore. The fragment must not be null because of the !!.
        val tagStr: String? = if (TextUtils.isEmpty(tag)) "" else tag
        var fragmentTransaction: FragmentTransaction? = activity?.supportFragmentManager?.beginTransaction()
                ?: return

        if (fragment!!.isAdded) {
            fragmentTransaction?.show(fragment)
            fragmentTransaction?.commitAllowingStateLoss()
        } else {
            fragmentTransaction?.add(
                resId,
                fragment,
                fragment.javaClass.simpleName + tagStr
            )
            fragmentTransaction?.commitAllowingStateLoss()
        }
    }



}

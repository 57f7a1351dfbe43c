/*
 * Gives an activity or fragment shared screen chrome: a state overlay for progress, loading, empty
 * and retry, a top bar, status bar tinting, fragment add/show and transition animations. A
 * fragment host calls onAttach first so that activity is set. onViewCreated then adds a MiddleView
 * overlay to the root layout when it can, or leaves the lazily built MiddleViewDialog as the
 * fallback for every show call. Retry and top bar callbacks from those widgets come back here and
 * are passed to the listeners set from outside. onDestory drops the activity, the widgets and the
 * listeners, so later dialog-backed calls find nothing to show.
 */
package com.lorrero.base.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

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
 * @Description:     ui 组件宿主元素
 */
open class BaseHostHelper(var activity: FragmentActivity?) : TopBar.TopBarListener, MiddleView.RetryListener {

    // 天花板对象
    var mTopBar: TopBar? = null
    /**
     * Set only when the root view is a supported container; while it is null, every show call goes
     * to the dialog.
     */
    private var mMiddleView: MiddleView? = null
    /**
     * Built once by getMiddleDialog and kept until onDestory.
     */
    private var middleViewDialog: MiddleViewDialog? = null
    var retryListener: MiddleView.RetryListener? = null
    var topBarListener: TopBar.TopBarListener? = null

    /**
     * The overlay and the dialog both register this helper, so a retry from either one reaches
     * retryListener, and is dropped when that is null.
     */
    override fun retry() {
        if(retryListener != null){
            retryListener?.retry()
        }
    }

    /**
     * Top bar clicks reach the bar's registered listener, which is this helper, and are passed on
     * to topBarListener only if one is set.
     */
    override fun onTopBarRightClick() {
        if(topBarListener != null){
            topBarListener?.onTopBarRightClick()
        }
    }

    override fun onTopBarLeftClick() {
        if(topBarListener != null){
            topBarListener?.onTopBarLeftClick()
        }
    }


    /**
     * A context that is not a FragmentActivity leaves the activity already held.
     */
    fun onAttach(context: Context) {
        if (context is FragmentActivity) {
            this.activity = context
        }

    }


    /**
     * Needs a non-null activity whenever the root is a supported container, because the overlay is
     * built with activity!!.
     */
    fun onViewCreated(view: View) {

        // && binds tighter than ||, so this reads RelativeLayout, or FrameLayout other than
        // NestedScrollView, or CoordinatorLayout; NestedScrollView is left out because it takes
        // only one direct child.
        if (view is RelativeLayout || view is FrameLayout && view !is NestedScrollView || view is CoordinatorLayout) {
            mMiddleView = MiddleView(activity!!)
            (view as ViewGroup).addView(mMiddleView)

            // addView without params gives the child the parent's default layout params, which are
            // then widened so the overlay covers the whole root.
            var layoutParams: ViewGroup.LayoutParams? = mMiddleView?.layoutParams

            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT


            mMiddleView?.layoutParams = layoutParams
        } else if (view is ConstraintLayout) {
            mMiddleView = MiddleView(activity!!)
            (view as ViewGroup).addView(mMiddleView)
            // ConstraintLayout's default child params are ConstraintLayout.LayoutParams, so this
            // cast holds.
            val layoutParams = mMiddleView?.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT


            // the middle view is constrained to the container, which therefore needs an id
            if(view.id==View.NO_ID){
                view.id = R.id.constraintlayout_container_id
            }
            // Pinning all four sides to the container centres the match-parent overlay over it.
            layoutParams.topToTop =  view.id
            layoutParams.leftToLeft =  view.id
            layoutParams.rightToRight =  view.id
            layoutParams.bottomToBottom =  view.id
            mMiddleView?.layoutParams = layoutParams
        }


        // Does nothing when no overlay was added.
        mMiddleView?.setRetryListener(this)

        // The search covers the whole view tree, and a view with this id that is not a TopBar is
        // ignored.
        val topBar = view.findViewById<View>(R.id.top_bar)

        if (topBar != null && topBar is TopBar) {
            mTopBar = topBar
            mTopBar?.setOnTopBarListener(this)

            // The status bar copies the top bar colour only when the bar's background is a plain
            // ColorDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val backgroud = mTopBar?.getBackground() as? ColorDrawable
                if (backgroud != null) {
                    activity?.window?.statusBarColor = backgroud.color
                }
            }
        }

        // Builds the fallback dialog early, applies the optional status bar styling, then hides
        // both state views so the screen opens without one.
        getMiddleDialog()
        initStateBar()
        dismissMiddleView()
    }



    /**
     * The overlay is used first, and the dialog otherwise; nothing is shown only when there is
     * neither an overlay nor an activity.
     */
    fun showProgress(msg: String) {
        if (mMiddleView != null) {
            mMiddleView?.progress(msg)
        } else if (getMiddleDialog() != null) {
            getMiddleDialog()?.showProgress(msg)
        }
    }

    fun showLoading(content: String) {
        if (mMiddleView != null) {
            mMiddleView?.loading(content)
        } else if (getMiddleDialog() != null) {
            getMiddleDialog()?.showLoadingView(content)
        }
    }

    fun showLoading() {
        if (mMiddleView != null) {
            mMiddleView?.loading()
        } else if (getMiddleDialog() != null) {
            getMiddleDialog()?.showLoadingView()
        }
    }

    fun showEmptyView(text: String) {
        if (mMiddleView != null) {

            mMiddleView?.empty(text)
        } else if (getMiddleDialog() != null) {

            getMiddleDialog()?.showEmptyView(text)
        }
    }

    fun showRetryView() {
        if (mMiddleView != null) {
            mMiddleView?.retry()
        } else if (getMiddleDialog() != null) {
            getMiddleDialog()?.showRetryView()
        }
    }

    /**
     * Hides both, since either one may be the view on screen.
     */
    fun dismissMiddleView() {
        mMiddleView?.setVisibility(View.GONE)
        middleViewDialog?.dissmiss()
    }

    /**
     * True when either the overlay is visible or the dialog reports that it is showing.
     */
    fun isMiddleViewShowing(): Boolean {
        return mMiddleView?.getVisibility() == View.VISIBLE || middleViewDialog?.isShowing() == true
    }

    fun getMiddleDialog(): MiddleViewDialog? {
        if (middleViewDialog == null && activity != null) {
            middleViewDialog = MiddleViewDialog(activity!!).builder()
            middleViewDialog?.setRetryListener(this)
        }
        return middleViewDialog
    }


    /**
     * The lookup tag is the class simple name plus the tag, the same form showFragment adds under;
     * for class HomeFragment and tag "1" it is "HomeFragment1", and a null tag gives
     * "HomeFragment". If no fragment is found, one is built through its no-argument constructor.
     * Any failure returns null.
     */
    fun getFragmentWithTag(fragmentClazz: Class<*>, tag: String?): Fragment? {

        var fragment: Fragment? = null
        try {
            var temp = tag
            if (TextUtils.isEmpty(temp)) {
                temp = ""
            }

            if (activity != null) {
                fragment = activity!!.getSupportFragmentManager().findFragmentByTag(fragmentClazz.getSimpleName() + temp!!)
            }

            if (fragment == null) {
                fragment = fragmentClazz.newInstance() as Fragment
            }

        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other failure leaves the fragment unresolved
        }

        return fragment
    }


    /**
     * Repeat calls with the same class and tag find the fragment already added and show it again
     * instead of adding a second copy.
     */
    protected fun showFragment(layoutId: Int, fragmentClazz: Class<*>, tag: String) {
        val fragment = getFragmentWithTag(fragmentClazz, tag)
        showFragment(layoutId, fragment, tag)
    }

    /**
     * A null fragment throws at fragment!!. The tag uses the fragment's runtime class name, so it
     * matches the getFragmentWithTag lookup when the class passed there is the fragment's exact
     * class. commitAllowingStateLoss lets the commit go through after the host has saved its
     * state.
     */
    fun showFragment(layoutId: Int, fragment: Fragment?, tag: String) {
        var temp = tag
        if (TextUtils.isEmpty(temp)) {
            temp = ""
        }

        var manager: FragmentTransaction? = null
        if (activity != null)
            manager = activity!!.getSupportFragmentManager().beginTransaction()

        if (manager == null)
            return

        if (fragment!!.isAdded) {
            manager.show(fragment)
            manager.commitAllowingStateLoss()
        } else {
            manager.add(layoutId, fragment, fragment.javaClass.simpleName + temp)
            manager.commitAllowingStateLoss()
        }

    }

    /**
     * overridePendingTransition takes effect when called right after startActivity or finish;
     * these helpers pick the enter and exit animation pairs.
     */
    fun startFormBottom() {
        activity?.overridePendingTransition(R.anim.activity_down_to_up_open, R.anim.activity_no_anim)
    }

    fun startFromAlpha() {
        activity?.overridePendingTransition(R.anim.activity_alpha_0_1_open, R.anim.activity_no_anim)
    }

    fun finishToAplha() {
        activity?.overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_alpha_1_0_out)
    }

    fun finishToBottom() {
        activity?.overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_up_to_down_open)
    }

    /**
     * Zero resource ids turn off both animations.
     */
    fun startNoAnim() {
        activity?.overridePendingTransition(0, 0)
    }

    fun setTopBarTitle(title: String) {
        mTopBar?.setTitle(title)
    }

    /**
     * The fullscreen flag is set or cleared on a copy of the window attributes, which is then
     * written back. With isTopMargin the top bar gets its fullscreen style. Otherwise its top
     * margin is reset to 0 for Relative, Linear and Frame params, and other param types are left
     * as they are.
     */
    protected fun hideStatusBar(hide: Boolean, isTopMargin: Boolean) {
        val attrs = activity?.window?.attributes ?: return
        if (hide) {
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }
        activity?.window?.attributes = attrs

        if (mTopBar != null) {
            if (isTopMargin) {
                setTopBaPadTopAaStatuBar()
            } else {
                val layoutParams = mTopBar?.getLayoutParams()
                when (layoutParams) {
                    is RelativeLayout.LayoutParams -> layoutParams.topMargin = 0
                    is LinearLayout.LayoutParams -> layoutParams.topMargin = 0
                    is FrameLayout.LayoutParams -> layoutParams.topMargin = 0
                }
                mTopBar?.setLayoutParams(layoutParams)
            }
        }
    }

    fun setTopBaPadTopAaStatuBar() {
        mTopBar?.setFullScreenStyle()

    }

    /**
     * colorId is a colour resource id, not a colour value. Below KitKat only the text call at the
     * end runs.
     */
    fun setStatusBarColor(colorId: Int) {
        val activity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val tintManager = SystemBarTintManager(activity)
            tintManager.setStatusBarTintResource(colorId)
        }

        AppUtils.setStatusBarTextLight(activity, false)
    }

    open fun  getColorId(): Int {
        return statuColor
    }

    /**
     * Calling this restyles the bar only when isNeedLoadStatusBar is true.
     */
    open fun setColorId(statuColor: Int) {
        this.statuColor = statuColor
        initStateBar()
    }

    private fun initStateBar() {
        if (isNeedLoadStatusBar) {
            loadStateBar()
        }
    }

     /**
      * White is the default colour resource.
      */
     private var statuColor: Int = R.color.color_FFFFFF

    /**
     * Subclasses return true to opt in; with the default false, onViewCreated does no status bar
     * styling.
     */
    open val isNeedLoadStatusBar: Boolean
        get() = false

    fun loadStateBar() {
        setShowStateBarFull(true)

    }

    /**
     * On Lollipop and later, setStatusBarColor then clears the translucent flag set here, so the
     * solid colour applies. Only on KitKat does the translucent status stay together with the
     * tint.
     */
    fun setShowStateBarFull(isFull: Boolean) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(isFull)
        }
        // The cast needs a non-null activity.
        val tintManager = SystemBarTintManager(activity as Activity)
        tintManager.setStatusBarTintEnabled(isFull)
        tintManager.setNavigationBarTintEnabled(isFull)
        tintManager.setStatusBarTintResource(getColorId())

        setStatusBarColor(getColorId())

    }

    fun setTranslucentStatus(on: Boolean) {
        val activity = activity ?: return
        val win = activity.window
        val winParams = win.attributes
        val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * Frees the overlay and the dialog before dropping their references, and clears both
     * listeners, so no host or view is kept alive after this call.
     */
    fun onDestory() {
        activity = null
        mMiddleView?.destory()
        mMiddleView = null
        middleViewDialog?.destory()
        middleViewDialog = null
        retryListener = null
        mTopBar?.setOnTouchListener(null)
        mTopBar = null
        topBarListener = null
    }

}

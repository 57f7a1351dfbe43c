package com.lorrero.base.widget.slideback

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the app's live activities in order (the top one last) and notices when the app comes back
 * from the background: then, unless setBackToShowAd(false) was called since, it opens the advert
 * screen again. The Application registers it with init(application).
 */
class ActivityHelper private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = ArrayList<WeakReference<Activity>>()
    private var startedCount = 0
    private var backToShowAd = true
    private var changingConfigurations = false
    private var application: Application? = null

    fun init(application: Application) {
        if (this.application == null) {
            this.application = application
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    /**
     * The activity on top, or null when none is alive.
     */
    val appTopActivity: Activity?
        get() {
            activities.removeAll { it.get() == null }
            return activities.lastOrNull()?.get()
        }

    /**
     * True while at most one activity is alive, i.e. the one asking is the app's first screen.
     */
    fun isLaunch(): Boolean {
        activities.removeAll { it.get() == null }
        return activities.size <= 1
    }

    fun setBackToShowAd(backToShowAd: Boolean) {
        this.backToShowAd = backToShowAd
    }

    fun isBackToShowAd(): Boolean = backToShowAd

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        val fromBackground = startedCount == 1 && !changingConfigurations
        changingConfigurations = false
        if (fromBackground && activities.size > 1 && backToShowAd && activity.javaClass.name != AD_ACTIVITY) {
            val intent = Intent().setClassName(activity, AD_ACTIVITY)
            activity.startActivity(intent)
        }
        if (fromBackground) {
            backToShowAd = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity becomes the top one.
        val index = activities.indexOfFirst { it.get() === activity }
        if (index >= 0 && index != activities.size - 1) {
            activities.add(activities.removeAt(index))
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        changingConfigurations = activity.isChangingConfigurations
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    companion object {
        private const val AD_ACTIVITY = "com.lorrero.lorrero.module.splash.FullScreenAdActivity"
        private val instance = ActivityHelper()

        @JvmStatic
        fun get(): ActivityHelper = instance
    }
}

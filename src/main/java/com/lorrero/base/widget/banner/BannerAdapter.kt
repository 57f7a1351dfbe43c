/*
 * Pages a list of Views without end and holds the handler that drives the banner's auto-scroll.
 * The count is Int.MAX_VALUE whenever the list is non-empty, and each position reuses the view at
 * that position modulo the list size. Because of this, one View can be asked for at more than one
 * position.
 */
package com.lorrero.base.widget.banner

import android.os.Message
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.lorrero.base.utils.WeakReferenceHandler

/**
 * 一页数据源一条数据
 */
class BannerAdapter(private var views: MutableList<View>) : PagerAdapter() {

    /**
     * Holds the banner only weakly; once it has been collected, messages do nothing.
     */
    class AutoBannerViewHandler(t: AutoRecycleBannerView) : WeakReferenceHandler<AutoRecycleBannerView>(t) {
        override fun canHandlerMsg(message: Message?) {
            super.canHandlerMsg(message)
            val banner = waekRefrence.get()
            banner?.scrollBanner()
        }
    }

    fun addNewViews(newViews: List<View>) {
        this.views.addAll(newViews)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // View会被复用,这里不移除
    }

    override fun getCount(): Int {
        if (views.isNotEmpty()) {
            return Int.MAX_VALUE
        }
        return 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val newViews = views
        // Example: with 3 views, position 7 gives 7 % 3 = 1. destroyItem never removes views, so
        // the chosen view may still sit in a container and is detached first.
        val view = newViews[position % newViews.size]
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Refills in place the list passed to the constructor.
     */
    fun setNewViews(newViews: List<View>) {
        this.views.clear()
        this.views.addAll(newViews)
        notifyDataSetChanged()
    }
}

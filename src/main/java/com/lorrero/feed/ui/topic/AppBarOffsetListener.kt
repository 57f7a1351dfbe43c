package com.lorrero.feed.ui.topic

import com.lorrero.base.widget.TopBar
import com.google.android.material.appbar.AppBarLayout

/**
 * Fades the top bar title in as the app bar collapses.
 */
class AppBarOffsetListener(private val bar : TopBar) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val absverticalOffset = Math.abs(verticalOffset).toFloat()
        val total = Math.abs(appBarLayout.totalScrollRange).toFloat()
        // When fully collapsed the alpha is set to 1 and it returns early.
        if (total == absverticalOffset) {
            if (total != 0f) {
                bar.title.alpha = 1f
            }
            return
        }
        // Guards against a zero scroll range. For example, an offset of -150 with a range of 300
        // gives alpha 0.5.
        var percent = if (total == 0f) {
            0f
        } else (absverticalOffset/total)
        bar.title.alpha = percent
    }
}

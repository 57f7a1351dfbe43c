package com.lorrero.base.utils

import android.view.View

/**
 * Implement onSlowClick; onClick drops clicks that DoubleUtils reports as fast double clicks.
 */
interface OnSlowClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        onSlowClick(v)
    }

    fun onSlowClick(v: View?)
}

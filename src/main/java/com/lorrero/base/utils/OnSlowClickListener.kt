package com.lorrero.base.utils

import android.view.View
import com.lorrero.picture.lib.tools.PicSelectDoubleUtils

/**
 * Implement onSlowClick; onClick drops clicks that PicSelectDoubleUtils reports as fast double clicks.
 */
interface OnSlowClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (PicSelectDoubleUtils.isFastDoubleClick()) {
            return
        }
        onSlowClick(v)
    }

    fun onSlowClick(v: View?)
}

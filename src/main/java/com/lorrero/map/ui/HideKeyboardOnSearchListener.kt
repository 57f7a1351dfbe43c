/*
 * Hides the soft keyboard when the search action is pressed, and returns false so the edit text's
 * default action handling still runs.
 */
package com.lorrero.map.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorrero.base.util.AppUtils
import com.mapbox.mapboxsdk.maps.MapView

class HideKeyboardOnSearchListener(private val mapView: MapView, private val mActivity: ChoseFeedLocationActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyBoard(mapView,mActivity)
        }
        return false
    }
}

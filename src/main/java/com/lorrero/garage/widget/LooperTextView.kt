package com.lorrero.garage.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that shows its tips in turn, one every few seconds, while it is attached.
 */
class LooperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private var tips: List<String?> = emptyList()
    private var index = 0

    private val next = object : Runnable {
        override fun run() {
            if (tips.isEmpty()) return
            index = (index + 1) % tips.size
            text = tips[index]
            postDelayed(this, INTERVAL_MS)
        }
    }

    init {
        maxLines = 1
    }

    /** Shows the first tip at once; a null or empty list clears the text. */
    fun setTipList(list: List<String?>?) {
        removeCallbacks(next)
        tips = list ?: emptyList()
        index = 0
        text = tips.firstOrNull() ?: ""
        if (tips.size > 1) {
            postDelayed(next, INTERVAL_MS)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(next)
    }

    companion object {
        private const val INTERVAL_MS = 3000L
    }
}

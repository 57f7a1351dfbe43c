// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_you_zan (no
// artifact provides them): each property looks the view up by its id in the activity, typed as the
// layout declares it.

package kotlinx.android.synthetic.main.activity_you_zan

import android.app.Activity
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorrero.store.R

inline val Activity.imageview_back: TextView
    get() = findViewById<TextView>(R.id.imageview_back)

inline val Activity.imageview_close_all: TextView
    get() = findViewById<TextView>(R.id.imageview_close_all)

inline val Activity.imageview_share: TextView
    get() = findViewById<TextView>(R.id.imageview_share)

inline val Activity.refresh_btn: TextView
    get() = findViewById<TextView>(R.id.refresh_btn)

inline val Activity.youzan_swiperefreshlayout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.youzan_swiperefreshlayout)

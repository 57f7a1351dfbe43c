// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_feed_detail (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.activity_feed_detail

import com.lorrero.base.widget.TopBar
import com.lorrero.feed.R

inline val android.app.Activity.top_bar: TopBar
    get() = findViewById<TopBar>(R.id.top_bar)

inline val android.app.Activity.user_top_bar: TopBar
    get() = findViewById<TopBar>(R.id.user_top_bar)

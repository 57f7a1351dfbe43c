// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_search_overall_video (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.item_search_overall_video.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.lorrero.R

inline val android.view.View.pic_container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.pic_container)

inline val android.view.View.imageview_video_cover: ImageView
    get() = findViewById<ImageView>(R.id.imageview_video_cover)

inline val android.view.View.textview_video_decs: TextView
    get() = findViewById<TextView>(R.id.textview_video_decs)

inline val android.view.View.textview_video_duration: TextView
    get() = findViewById<TextView>(R.id.textview_video_duration)

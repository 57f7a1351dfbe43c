// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_post_multi_content_feed (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.activity_post_multi_content_feed

import androidx.recyclerview.widget.RecyclerView
import com.lorrero.feed.R

inline val androidx.fragment.app.Fragment.recyclerView_media_content: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerView_media_content)

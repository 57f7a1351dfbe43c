// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_search_hot_tag (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.item_search_hot_tag.view

import android.widget.TextView
import com.lorrero.lorrero.R

inline val android.view.View.textview_tag: TextView
    get() = findViewById<TextView>(R.id.textview_tag)

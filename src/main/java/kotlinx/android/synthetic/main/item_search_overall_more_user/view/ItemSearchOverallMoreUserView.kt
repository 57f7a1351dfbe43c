// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_search_overall_more_user (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.item_search_overall_more_user.view

import android.widget.LinearLayout
import com.lorrero.lorrero.R

inline val android.view.View.linearlayout_more_user_container: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearlayout_more_user_container)

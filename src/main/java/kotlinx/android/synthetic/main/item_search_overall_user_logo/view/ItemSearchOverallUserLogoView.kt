// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_search_overall_user_logo (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.item_search_overall_user_logo.view

import android.widget.TextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.lorrero.R

inline val android.view.View.simpledraweeview_user_avator_in_overall: UserSimpleDraweeView
    get() = findViewById<UserSimpleDraweeView>(R.id.simpledraweeview_user_avator_in_overall)

inline val android.view.View.textview_user_car_in_overall: TextView
    get() = findViewById<TextView>(R.id.textview_user_car_in_overall)

inline val android.view.View.textview_user_name_in_overall: TextView
    get() = findViewById<TextView>(R.id.textview_user_name_in_overall)

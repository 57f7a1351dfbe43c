// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_match_member_list (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.fragment_match_member_list

import androidx.recyclerview.widget.RecyclerView
import com.lorrero.tribe.R

inline val androidx.fragment.app.Fragment.recyclerview_member_list: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recyclerview_member_list)

// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_car_ablum_list (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.fragment_car_ablum_list

import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.carseries.R

inline val androidx.fragment.app.Fragment.pullloadmorerecyclerview_ablum_list: PullLoadMoreRecyclerView
    get() = view!!.findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_ablum_list)

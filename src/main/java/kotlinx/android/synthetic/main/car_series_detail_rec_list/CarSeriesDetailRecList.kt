// Stand-in for the Kotlin Android Extensions synthetic properties of layout car_series_detail_rec_list (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.car_series_detail_rec_list

import android.widget.RelativeLayout
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.R

inline val android.app.Activity.pullloadmorerecyclerview_car_rec: PullLoadMoreRecyclerView
    get() = findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_car_rec)

inline val android.app.Activity.relativelayout_car_series_rec_container: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.relativelayout_car_series_rec_container)

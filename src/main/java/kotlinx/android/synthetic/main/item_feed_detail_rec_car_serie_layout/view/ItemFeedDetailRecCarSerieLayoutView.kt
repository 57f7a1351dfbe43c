// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_feed_detail_rec_car_serie_layout (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.item_feed_detail_rec_car_serie_layout.view

import com.lorrero.feed.R
import com.lorrero.feed.widget.car.CarSeriesInFeedDetailView

inline val android.view.View.carseriesinfeeddetailview_in_feed_detail: CarSeriesInFeedDetailView
    get() = findViewById<CarSeriesInFeedDetailView>(R.id.carseriesinfeeddetailview_in_feed_detail)

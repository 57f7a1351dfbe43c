// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_feed_detail_product_guide_layout (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.item_feed_detail_product_guide_layout.view

import android.widget.TextView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.feed.R

inline val android.view.View.simpledraweeview_product_cover_in_feed_detail: LoadUriSimpleDraweeView
    get() = findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_product_cover_in_feed_detail)

inline val android.view.View.textview_feed_count: TextView
    get() = findViewById<TextView>(R.id.textview_feed_count)

inline val android.view.View.textview_product_name_in_feed_detail: TextView
    get() = findViewById<TextView>(R.id.textview_product_name_in_feed_detail)

inline val android.view.View.textview_product_price_in_feed_detail: TextView
    get() = findViewById<TextView>(R.id.textview_product_price_in_feed_detail)

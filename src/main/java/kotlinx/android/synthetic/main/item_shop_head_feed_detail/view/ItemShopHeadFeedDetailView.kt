// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_shop_head_feed_detail (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.item_shop_head_feed_detail.view

import com.lorrero.feed.R
import com.lorrero.feed.widget.ShopScoreItemView

inline val android.view.View.shopscoreitemview_in_feed_detail: ShopScoreItemView
    get() = findViewById<ShopScoreItemView>(R.id.shopscoreitemview_in_feed_detail)

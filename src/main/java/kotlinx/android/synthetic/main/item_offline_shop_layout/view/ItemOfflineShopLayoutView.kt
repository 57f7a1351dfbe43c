// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_offline_shop_layout (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.item_offline_shop_layout.view

import com.lorrero.store.R

inline val android.view.View?.loadurisimpledraweeview_store_cover: com.lorrero.base.widget.LoadUriSimpleDraweeView
    get() = this!!.findViewById<com.lorrero.base.widget.LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_store_cover)

inline val android.view.View?.textview_store_name: android.widget.TextView
    get() = this!!.findViewById<android.widget.TextView>(R.id.textview_store_name)

inline val android.view.View?.simpleratingbar_offline_shop: com.lorrero.base.widget.SimpleRatingBar
    get() = this!!.findViewById<com.lorrero.base.widget.SimpleRatingBar>(R.id.simpleratingbar_offline_shop)

inline val android.view.View?.textview_rate_count: android.widget.TextView
    get() = this!!.findViewById<android.widget.TextView>(R.id.textview_rate_count)

inline val android.view.View?.offshoptagview_offline_shop: com.lorrero.feed.widget.shop.OffShopTagView
    get() = this!!.findViewById<com.lorrero.feed.widget.shop.OffShopTagView>(R.id.offshoptagview_offline_shop)

inline val android.view.View?.textview_shop_distance: android.widget.TextView
    get() = this!!.findViewById<android.widget.TextView>(R.id.textview_shop_distance)

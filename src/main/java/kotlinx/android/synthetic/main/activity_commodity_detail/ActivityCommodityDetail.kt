// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_commodity_detail (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.activity_commodity_detail

import com.lorrero.store.R

inline val android.app.Activity.productdetailheadview_in_product_detail: com.lorrero.store.widget.ProductDetailHeadView
    get() = findViewById<com.lorrero.store.widget.ProductDetailHeadView>(R.id.productdetailheadview_in_product_detail)

inline val android.app.Activity.recyclerview_commodity_detail: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview_commodity_detail)

inline val android.app.Activity.imageview_share: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imageview_share)

inline val android.app.Activity.linearlayout_brand_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.linearlayout_brand_container)

inline val android.app.Activity.linearlayout_contact_container: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.linearlayout_contact_container)

inline val android.app.Activity.textview_pro_buy: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.textview_pro_buy)

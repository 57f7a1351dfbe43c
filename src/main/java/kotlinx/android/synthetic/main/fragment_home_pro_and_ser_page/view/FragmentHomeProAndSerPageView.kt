// Stand-in for the Kotlin Android Extensions synthetic properties of layout
// fragment_home_pro_and_ser_page (no artifact provides them): each property looks the view up by
// its id, typed as the layout declares it. The receiver is View? because the fragment reads them
// from Fragment.getView().

package kotlinx.android.synthetic.main.fragment_home_pro_and_ser_page.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.store.R

inline val View?.search_container: LinearLayout
    get() = this!!.findViewById<LinearLayout>(R.id.search_container)

inline val View?.textview_search_product: TextView
    get() = this!!.findViewById<TextView>(R.id.textview_search_product)

inline val View?.search_right_btn: LoadUriSimpleDraweeView
    get() = this!!.findViewById<LoadUriSimpleDraweeView>(R.id.search_right_btn)

inline val View?.tabLayout_in_home_product_page: CustomXTabLayout
    get() = this!!.findViewById<CustomXTabLayout>(R.id.tabLayout_in_home_product_page)

inline val View?.goto_shopping_car_btn: FrameLayout
    get() = this!!.findViewById<FrameLayout>(R.id.goto_shopping_car_btn)

inline val View?.textview_shopping_car_count: TextView
    get() = this!!.findViewById<TextView>(R.id.textview_shopping_car_count)

inline val View?.disablescrollviewpager_home_pro_and_ser: DisableScrollViewPager
    get() = this!!.findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_home_pro_and_ser)

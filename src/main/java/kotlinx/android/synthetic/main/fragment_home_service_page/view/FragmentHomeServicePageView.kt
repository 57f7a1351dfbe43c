// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_home_service_page (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.

package kotlinx.android.synthetic.main.fragment_home_service_page.view

import com.lorrero.store.R

/**
 * The receiver is nullable only so a fragment can call these on getView() directly; `this!!`
 * throws NullPointerException when that is null, for example before the view is created or after
 * it is destroyed.
 */
inline val android.view.View?.select_place_container: android.widget.LinearLayout
    get() = this!!.findViewById<android.widget.LinearLayout>(R.id.select_place_container)

inline val android.view.View?.roundtextview_select_place: com.lorrero.base.widget.round.RoundTextView
    get() = this!!.findViewById<com.lorrero.base.widget.round.RoundTextView>(R.id.roundtextview_select_place)

/**
 * Typed as the Material TabLayout, unlike the project's CustomXTabLayout on the
 * product-and-service page; the class the layout declares decides the type.
 */
inline val android.view.View?.tabLayout_home_ser_tab: com.google.android.material.tabs.TabLayout
    get() = this!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout_home_ser_tab)

inline val android.view.View?.textview_apply_shop: android.widget.TextView
    get() = this!!.findViewById<android.widget.TextView>(R.id.textview_apply_shop)

/**
 * Being inline, each read repeats the findViewById search under the receiver and caches nothing,
 * so read it once into a local when it is used in a loop.
 */
inline val android.view.View?.disablescrollviewpager_service_list: com.lorrero.base.widget.DisableScrollViewPager
    get() = this!!.findViewById<com.lorrero.base.widget.DisableScrollViewPager>(R.id.disablescrollviewpager_service_list)

inline val android.view.View?.linearlayout_no_near_service_container: android.widget.LinearLayout
    get() = this!!.findViewById<android.widget.LinearLayout>(R.id.linearlayout_no_near_service_container)

inline val android.view.View?.roundtextview_join_lorrero_shop: com.lorrero.base.widget.round.RoundTextView
    get() = this!!.findViewById<com.lorrero.base.widget.round.RoundTextView>(R.id.roundtextview_join_lorrero_shop)

// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_car_ablum (no artifact
// provides them): each property looks the view up by its id, typed as the layout declares it.


package kotlinx.android.synthetic.main.activity_car_ablum

import androidx.viewpager.widget.ViewPager
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.carseries.R

inline val android.app.Activity.viewpager_car_ablum: ViewPager
    get() = findViewById<ViewPager>(R.id.viewpager_car_ablum)

inline val android.app.Activity.tabLayout_car_ablum: CustomXTabLayout
    get() = findViewById<CustomXTabLayout>(R.id.tabLayout_car_ablum)

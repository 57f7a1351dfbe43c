/*
 * Screen routed as car_series_ablum that shows two album tabs for one car series. After the series
 * id is injected from the route, it obtains two album list fragments through getFragmentWithTag,
 * keyed by their tab titles. It gives each fragment the series id and an album type, 1 for the hot
 * tab and 0 for the new tab. It then hands the pairs to a pager whose tabs follow it.
 */
package com.lorrero.carseries.ui

import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import com.lorrero.base.ui.BaseActivity
import com.lorrero.carseries.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import kotlinx.android.synthetic.main.activity_car_ablum.*

@Route("car_series_ablum")
class CarAblumListActivity : BaseActivity() {
    var mFragmentList: MutableList<Pair<String, Fragment>> = mutableListOf()

    @InjectParam(key = "series_id")
    protected var seriesId:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_ablum)

        // This must run before the bundles are built; until then seriesId holds its default of 0.
        Router.injectParams(this)

        val hotTitle = getString(R.string.car_series_hot_ablum)
        val carSeriesHotAblumListFragment : CarAblumListFragment = getFragmentWithTag(CarAblumListFragment::class.java,hotTitle) as CarAblumListFragment
        val hotBundle = Bundle()
        hotBundle.putInt("fragment_series_id",seriesId)
        hotBundle.putInt("fragment_album_type",1)
        carSeriesHotAblumListFragment.arguments = hotBundle

        val newTitle = getString(R.string.car_series_new_ablum)
        val carSeriesNewAblumListFragment : CarAblumListFragment = getFragmentWithTag(CarAblumListFragment::class.java,newTitle) as CarAblumListFragment
        val newBundle = Bundle()
        newBundle.putInt("fragment_series_id",seriesId)
        newBundle.putInt("fragment_album_type",0)
        carSeriesNewAblumListFragment.arguments = newBundle

        mFragmentList.add(Pair(hotTitle,carSeriesHotAblumListFragment))
        mFragmentList.add(Pair(newTitle,carSeriesNewAblumListFragment))


        viewpager_car_ablum.adapter = AblumListFragmentAdapter(supportFragmentManager,mFragmentList)
        tabLayout_car_ablum.setupWithViewPager(viewpager_car_ablum)
        // Opens on the hot tab, which is first in the list.
        viewpager_car_ablum.currentItem = 0

    }
    override fun onDestroy() {
        super.onDestroy()
        mFragmentList.clear()
    }
}

/*
 * Hosts a GarageDiscoverFragment in one container. The router fills garageId and seriesId from the
 * launching intent. onCreate copies them into the fragment's argument bundle and then shows the
 * fragment.
 */
package com.lorrero.garage.ui

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.garage.R
import com.lorrero.garage.ui.garage.GarageDiscoverFragment
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route("garage_discover")
class GarageDiscoverActivity : BaseActivity() {
    @InjectParam(key = "car_garages_id")
    var garageId = 0

    @InjectParam(key = "car_series_id")
    var seriesId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(getString(R.string.rec_car_fri_title))
        // Must run before the bundle is built, because the bundle reads both fields; earlier, both
        // ids would still be 0.
        Router.injectParams(this)
        val bundle = Bundle()
        bundle.putInt("fragment_garage_id", garageId)
        bundle.putInt("fragment_seriers_id", seriesId)
        val fragment = getFragmentWithTag(GarageDiscoverFragment::class.java, "") as GarageDiscoverFragment
        fragment.arguments = bundle
        showFragment(R.id.fragment_container, fragment, "")
    }
}

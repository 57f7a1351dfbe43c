/*
 * Opened through the "select_city" route, this activity parses the current city from an intent
 * JSON extra and hosts SelectServicePlaceFragment in its container.
 */
package com.lorrero.store.ui

import android.os.Bundle
import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.JsonUtil
import com.lorrero.store.R
import com.chenenyu.router.annotation.Route

@Route("select_city")
class SeletServicePlaceActivity : BaseActivity() {
    var currentCity: CityMsg? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentCity = JsonUtil.jsonStr2Instance(intent.getStringExtra("current_city_json"), CityMsg::class.java)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(resources.getString(R.string.select_city_title))
        val fragment = getFragmentWithTag(SelectServicePlaceFragment::class.java, "") as SelectServicePlaceFragment
        // The city is handed over before showFragment, so the fragment already has it when it is
        // shown.
        fragment.currentCity = currentCity
        showFragment(R.id.fragment_container, fragment, "")
    }


}

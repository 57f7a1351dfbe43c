/*
 * Hosts PlayCarFragment in the fragment container under the play_car route, with the play_car
 * string as the top bar title.
 */
package com.lorrero.lorrero.ui.car

import android.os.Bundle
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.ui.BaseActivity
import com.lorrero.ucrop.R
import com.chenenyu.router.annotation.Route

@Route("play_car")
class PlayCarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(getString(R.string.play_car))
        // Runs with Other and null on every creation, before the fragment is shown.
        AddGarageType.goAndSetCurrentAddGarageType(AddGarageType.Other, null)
        showFragment(R.id.fragment_container, getFragmentWithTag(PlayCarFragment::class.java, ""), "")
    }
}

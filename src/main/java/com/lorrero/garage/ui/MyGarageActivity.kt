package com.lorrero.garage.ui

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.garage.R
import com.chenenyu.router.annotation.Route
import session.UserSession

/**
 * The signed-in user's garage (route "my_garage", opened from the Me tab, the side page, the car
 * friends page and after a car is added): the profile garage page in owner mode.
 */
@Route("my_garage")
class MyGarageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(getString(R.string.my_garage_title))
        val bundle = Bundle()
        bundle.putInt("fragment_target_uid", UserSession.getInstance().userId)
        val fragment = getFragmentWithTag(ProfileGarageCarFragment::class.java, "") as ProfileGarageCarFragment
        fragment.arguments = bundle
        showFragment(R.id.fragment_container, fragment, "")
    }
}

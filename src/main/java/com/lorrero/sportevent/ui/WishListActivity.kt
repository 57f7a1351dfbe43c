/*
 * Opens a wish list for one sport event. The id and title come from router parameters, and the
 * screen closes at once when no id is supplied.
 */
package com.lorrero.sportevent.ui

import android.os.Bundle
import com.lorrero.base.ui.BaseActivity
import com.lorrero.sportevent.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route(value = ["sportevent_wish_list"])
class WishListActivity : BaseActivity() {

    @InjectParam(key = "sportevent_id")
    var id: Int = 0
    @InjectParam(key = "wishlist_title")
    var title: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)
        // Must run before the id check, because id and title keep their defaults (0 and "") until
        // the intent extras are injected.
        Router.injectParams(this)
        if (id == 0) {
            finish()
            return
        }
        // An empty injected title falls back to the default string.
        if (title.isNullOrEmpty()){
            setTopBarTitle(getString(R.string.wish_list_default_title))
        }else {
            setTopBarTitle(title)
        }

        //Add fragment
        val wishListFragment = getFragmentWithTag(WishListFragment::class.java, "") as WishListFragment
        // The id is set before showFragment so the fragment has it when shown.
        wishListFragment.sportEventId = id
        showFragment(R.id.fragment_container, wishListFragment, "")
    }
}

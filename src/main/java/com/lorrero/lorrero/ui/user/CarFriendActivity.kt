/*
 * Shows three friend lists as pager tabs and picks the opening tab from a routed "type" parameter.
 * onCreate first injects the parameter, so type is set before it is passed to the recommendation
 * fragment and compared below. Each fragment is fetched by its tab title and paired with that
 * title in fragmentList, and the list goes to the pager adapter. The order of that list fixes the
 * tab indices 0, 1 and 2.
 */
package com.lorrero.lorrero.ui.user

import android.os.Bundle
import android.util.Pair
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.lorrero.R
import com.lorrero.lorrero.ui.user.relation.GarageFriendsFragment
import com.lorrero.lorrero.ui.user.relation.NearbyUserFragment
import com.lorrero.lorrero.ui.user.relation.RecFriendFragment
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route

@Route("friends")
class CarFriendActivity : BaseActivity() {
    lateinit var viewPagerAdapter:ViewPageDefaultPagerAdapter
    /**
     * Insertion order is the tab order: recommendations, same-car friends, then nearby users.
     */
    var fragmentList: MutableList<Pair<String, out Fragment>> = ArrayList()
    /**
     * Set by Router.injectParams from the "type" extra and stays empty when the extra is absent.
     */
    @InjectParam(key = "type")
    var type: String = ""

    /**
     * The accepted values of type, each mapped to a tab index at the end of onCreate.
     */
    companion object{
        public const val HOT_RANK_TYPE="userHotRank"
        public const val NEAR_BY_FRIENDS_TYPE="nearbyFriends"
        public const val WORTH_FOLLOW_TYPE="worthFollow"
        public const val SAME_CAR_FRIENDS_TYPE="sameCarFriends"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before type is read below, or the fragment and the tab selection would see the
        // empty default.
        Router.injectParams(this)
        setContentView(R.layout.activity_car_friends)

        findViewById<ImageView>(R.id.imageview_back).setOnClickListener {
            finish()
        }
        val title_hot_rank=getString(R.string.car_friend_rec_tab);
        var mRecFriendFragment=getFragmentWithTag(RecFriendFragment::class.java,title_hot_rank) as RecFriendFragment
        // This is the only fragment that receives type.
        mRecFriendFragment.type = type
        fragmentList.add(Pair(title_hot_rank, mRecFriendFragment))

        val title_same_car_friend=getString(R.string.rec_car_fri_title);
        val mGarageFriendsFragment=getFragmentWithTag(GarageFriendsFragment::class.java,title_same_car_friend) as GarageFriendsFragment

        fragmentList.add(Pair(title_same_car_friend,  mGarageFriendsFragment))

        val title_nearby=getString(R.string.car_friend_nearby_tab)
        val mNearbyUserFragment=getFragmentWithTag(NearbyUserFragment::class.java,title_nearby) as NearbyUserFragment
        fragmentList.add(Pair(title_nearby,mNearbyUserFragment))

        viewPagerAdapter= ViewPageDefaultPagerAdapter(supportFragmentManager,fragmentList)
        findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_in_car_friend).setPagingEnabled(true)
        findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_in_car_friend).adapter=viewPagerAdapter
        findViewById<CustomXTabLayout>(R.id.tabLayout_in_car_friend).setupWithViewPager(findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_in_car_friend))
        // Example: "sameCarFriends" selects index 1, the same-car tab, and both "userHotRank" and
        // "worthFollow" select index 0. An empty or unknown type matches no branch, so the pager
        // keeps its initial page.
        if(type.equals(HOT_RANK_TYPE)) {
           findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_in_car_friend).setCurrentItem(0)
        }else if(type.equals(WORTH_FOLLOW_TYPE)){
            findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_in_car_friend).setCurrentItem(0)
        }else if(type.equals(SAME_CAR_FRIENDS_TYPE)) {
            findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_in_car_friend).setCurrentItem(1)
        }else if(type.equals(NEAR_BY_FRIENDS_TYPE)) {
            findViewById<DisableScrollViewPager>(R.id.disablescrollviewpager_in_car_friend).setCurrentItem(2)
        }

    }
}

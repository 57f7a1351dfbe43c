/*
 * Shows a list of nearby users, starting from a fresh device location fix. Loading the first page
 * starts a fix. The first fix taken is stored in mLatitude/mLongitude and passed to
 * locationPresenter.loadNearbyPois. onOrientateListSuc then sends the coordinates and address
 * parts through userPresenterV2.updateLocation. Its success callback loads users from page 0, and
 * addDataList appends them. Later pages call loadNearbyUsers directly. If location permission is
 * missing or GPS is off, a prompt view is laid over the fragment's root view. Its button opens the
 * system location settings or starts locating again.
 */
package com.lorrero.lorrero.ui.user.relation

import android.content.Intent
import android.location.GpsStatus
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.LocationHelper
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.R as AppR
import com.lorrero.map.bean.OrientateResponse
import com.lorrero.map.presenter.LocationPresenter
import com.lorrero.ucrop.R
import com.lorrero.user.presenter.UserPresenterV2
import com.lorrero.user.view.UserView
import com.lorrero.map.view.LocationView
import com.keven.ripple.ripple.RippleCreator

class NearbyUserFragment : RecyclerViewBaseLazyFragment() {
    private var mLatitude = 0.0
    private var mLongitude = 0.0
    /**
     * Set to true once startLoadOrientate takes a fix, so later listener callbacks in the same
     * attempt are ignored. startLocation and retry set it back to false.
     */
    private var isLocationSuc = false
    var locationPresenter : LocationPresenter?=null
    var mLocationHelper: LocationHelper? = null
    var userPresenterV2: UserPresenterV2? = null

    /**
     * Prompt currently attached to the fragment root, or null when none is shown.
     * removeGotoRuequestLoactionView uses it to detach the view.
     */
    var gotoAddLocationholder : GotoLocationHolder?=null

    override fun createAdapter(): CommonRVAdapterV2 {
        // context!! throws if the fragment is not attached. Every User item is rendered through
        // RelaFriendHolderFactory.
        return CommonRVAdapterV2.newBuilder(context!!).addItemType(User::class.java, RelaFriendHolderFactory())
                .build()
    }

    override fun initPresenter() {
        userPresenterV2 = UserPresenterV2(object : UserView() {
            override fun onLoadNearbyUserListSuc(friends: List<User>, tag: Int) {
                super.onLoadNearbyUserListSuc(friends, tag)
                addDataList(friends, tag)
            }

            override fun onLoadNearbyUserListFail(e: Throwable?, tag: Int) {
                super.onLoadNearbyUserListFail(e, tag)
                loadDataListFail(e, tag)
            }

            // The location is only sent as part of a first-page load, so success reloads the list
            // from page 0.
            override fun onSendMyLocationSuc() {
                super.onSendMyLocationSuc()
                userPresenterV2?.loadNearbyUsers(0)
            }

            // retry() clears isLocationSuc before the base retry, so the next attempt accepts a
            // new fix.
            override fun onSendMyLocationFail() {
                super.onSendMyLocationFail()
                dismissMiddleView()
                showRetryView()
            }
        })

        locationPresenter = LocationPresenter(object : LocationView() {
            override fun onOrientateListSuc(orientateResponse: OrientateResponse, tag: Int) {
                super.onOrientateListSuc(orientateResponse, tag)
                dismissMiddleView()
                val result = orientateResponse.result
                val addressComponent = result?.addressComponent
                // Without an address component there is no nation, province, city or district to
                // send, so the chain stops at the retry view. Otherwise the coordinates stored by
                // startLoadOrientate go along with the address parts.
                if(addressComponent == null){
                    showRetryView()
                }else {
                    userPresenterV2?.updateLocation(mLatitude,mLongitude,addressComponent.nation,addressComponent.province,addressComponent.city,addressComponent.district)
                }
            }
            // Only delegates to super and adds no handling of its own.
            override fun onGetMapBoxOrientateListSuc(feedPoiModels: List<FeedPoiModel>) {
                super.onGetMapBoxOrientateListSuc(feedPoiModels)
            }

            // Does not call super. It ends the pull indicator and offers retry instead.
            public override fun onOrientateListFail(e: Throwable, tag: Int) {
                pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
                showRetryView()
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setBackgroundColor(this.resources.getColor(R.color.color_FAFAFA))
        pullLoadMoreRecyclerView.setLinearLayout()
        // 10dp of horizontal padding on both sides of the whole widget.
        pullLoadMoreRecyclerView.setPadding(DensityUtils.dp2px(10f).toInt(), 0, DensityUtils.dp2px(10f).toInt(), 0)
        pullLoadMoreRecyclerView.recyclerView?.addItemDecoration(VerticalSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(10f).toInt()))
        pullLoadMoreRecyclerView.addItemDecoration(PullLoadMoreRecyclerView.SpaceItemDecoration(10, 0))
    }

    override fun loadPageData(page: Int) {
        // The first page goes through location, geocoding and the location upload, and users
        // arrive via onSendMyLocationSuc. Later pages rely on the location already sent.
        if(page == getFirstPageStart()){
            startLocation()
        }else{
            userPresenterV2?.loadNearbyUsers(page)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results such as the return from the settings screen opened with request code
        // 1315 by GotoLocationHolder. After a fix mLocationHelper is null, so nothing is forwarded
        // then.
        mLocationHelper?.onActivityResult(requestCode,resultCode,data)
    }

    fun startLocation(){
        // Clears the flag and drops any previous helper before creating a new one bound to the
        // activity. This way only this listener reports the fix.
        isLocationSuc = false
        stopLocation()
        mLocationHelper = LocationHelper(activity).apply {
            initLocation(object : LocationHelper.MyLocationListener {
                override fun updateLastLocation(location: Location) {
                    // Both a last-known location and a fresh update take the same path. Whichever
                    // arrives first while the flag is false wins.
                    if(!isLocationSuc) {
                        startLoadOrientate(location)
                    }
                }

                override fun updateLocation(location: Location) {
                    if(!isLocationSuc) {
                        startLoadOrientate(location)
                    }
                }

                override fun updateStatus(provider: String, status: Int, extras: Bundle) {
                }

                override fun updateGpsStatus(gpsStatus: GpsStatus) {
                }

                // Shows the location prompt. After 1000 ms it stops the pull indicator and
                // dismisses the middle view.
                override fun unAuthored(): Boolean {
                    addGotoRuequestLoactionView()
                    view.postDelayed(
                            {hideLoadingAfterUnauthored(this@NearbyUserFragment) }, 1000
                    )
                    return true
                }

                // Handled the same way as a missing permission, through its own helper.
                override fun gpsNotWork(): Boolean {
                    addGotoRuequestLoactionView()
                    view.postDelayed(
                            {hideLoadingAfterGpsFail(this@NearbyUserFragment) }, 1000
                    )
                    return true
                }
            })
        }
    }

    /**
     * The coordinates are stored before the request because onOrientateListSuc reads them back.
     * Stopping the helper and setting the flag keeps further updates from starting a second
     * lookup.
     */
    private fun startLoadOrientate(location: Location) {
        mLongitude = location.longitude
        mLatitude = location.latitude
        mLocationHelper?.removeLocationUpdatesListener()
        stopLocation()
        isLocationSuc = true
        dismissMiddleView()
        locationPresenter?.loadNearbyPois(mLatitude,mLongitude, 0)
    }


    /**
     * Resetting the flag lets the next location callback be accepted.
     */
    override fun retry() {
        isLocationSuc = false
        super.retry()
    }

    fun stopLocation() {
        mLocationHelper?.removeLocationUpdatesListener()
        mLocationHelper = null
    }

    /**
     * Releases the location listener before the fragment goes away.
     */
    override fun onDestroy() {
        stopLocation()
        super.onDestroy()
    }


    // Prompt shown when location is unavailable; its button opens the location settings or locates again.
    inner class GotoLocationHolder(parent: ViewGroup, layoutInflater: LayoutInflater): View.OnClickListener {
        private val rootView: View

        init {
            // Inflated with attachToRoot false. addGotoRuequestLoactionView attaches it to the
            // fragment root.
            rootView = layoutInflater.inflate(R.layout.item_view_goto_request_location,parent,false)
            rootView.findViewById<ImageView>(AppR.id.imageview_goto_request_icon).setImageResource(R.drawable.request_location_icon)
            rootView.findViewById<TextView>(AppR.id.textview_goto_request_text).text = parent.context.resources.getString(R.string.goto_request_location_notice)
            rootView.findViewById<TextView>(AppR.id.textview_goto_request_btn).text = parent.context.resources.getString(R.string.goto_request)
            RippleCreator.Builder(parent.context).setBackgroundColor(R.color.color_4A90E2)
                    .setRippleColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .setCornerRadius(16)
                    .build().applyTo(rootView.findViewById<TextView>(AppR.id.textview_goto_request_btn))
            rootView.findViewById<TextView>(AppR.id.textview_goto_request_btn).setOnClickListener(this)
        }


        fun getRootView(): View {
            return rootView
        }

        /**
         * The prompt is removed first in every case. With no helper or GPS off, the system
         * location settings open. That includes every click after a successful fix, since the
         * helper is then null. With GPS on but no permission, a new attempt starts. Otherwise the
         * click only removes the prompt.
         */
        override fun onClick(v: View?) {
            removeGotoRuequestLoactionView()
            if(mLocationHelper == null || mLocationHelper?.isOpenGps != true){
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                startActivityForResult(intent,1315)
            }else if(mLocationHelper?.isAuthor != true){
                showLoading()
                startLocation()
            }
        }

    }

    fun removeGotoRuequestLoactionView() {
        if(gotoAddLocationholder != null){
            // The cast assumes the prompt is still attached. Its parent is the fragment root that
            // addGotoRuequestLoactionView added it to.
            val rootView = gotoAddLocationholder?.getRootView()?.parent as ViewGroup
            rootView.removeView(gotoAddLocationholder?.getRootView())
            gotoAddLocationholder = null
        }
    }

    fun addGotoRuequestLoactionView() {
        // Removing first keeps repeated unAuthored or gpsNotWork callbacks from stacking prompts.
        removeGotoRuequestLoactionView()
        // The fragment's root view must be a ViewGroup. The prompt is added as its last child,
        // over the list.
        gotoAddLocationholder = GotoLocationHolder(this.view as ViewGroup, layoutInflater)
        (this.view as ViewGroup).addView(gotoAddLocationholder?.getRootView())
    }

    /**
     * Runs 1000 ms after the GPS prompt appears, ending the pull indicator and the middle view.
     */
    private fun hideLoadingAfterGpsFail(nearbyUserFragment: NearbyUserFragment) {
        nearbyUserFragment.pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        nearbyUserFragment.dismissMiddleView()
    }

    /**
     * Same steps as hideLoadingAfterGpsFail, used after a missing permission.
     */
    private fun hideLoadingAfterUnauthored(nearbyUserFragment: NearbyUserFragment) {
        nearbyUserFragment.pullLoadMoreRecyclerView?.setPullLoadMoreCompleted()
        nearbyUserFragment.dismissMiddleView()
    }


}

/*
 * Lets the user pick a place for a feed post. A map fills the top third of the screen, and below
 * it one of two list fragments is shown: a nearby list at index 0 or a keyword search list at
 * index 1. Once the map style loads, one GPS fix is taken. The camera then moves there, location
 * updates stop, and the nearby list is shown with that position in its arguments. Typing in the
 * search box switches between the two lists and uses the current camera centre as the query
 * position, but only after the fix has been taken. A tapped row arrives on the
 * "click_search_location" bus channel, is marked on the map and enables the confirm button, which
 * posts the choice on "chose_post_feed_location" and closes the screen.
 */
package com.lorrero.map.ui

import android.content.Intent
import android.location.GpsStatus
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.event.PoiEvent
import app.event.PoiPickEvent
import com.lorrero.base.entity.location.FeedPoiModel
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.SelectionListener
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.LocationHelper
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.SearchInputEditText
import com.lorrero.map.R
import com.lorrero.map.utils.MapBoxHelper
import com.chenenyu.router.annotation.Route
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style

@Route("chose_feed_location")
class ChoseFeedLocationActivity : BaseActivity(),OnSlowClickListener {
    //定位管理器
    var mLocationHelper : LocationHelper ? = null
    private var mLatitude : Double ? = null
    private var mLongitude : Double ? = null
    var fragments: MutableList<Fragment> = mutableListOf<Fragment>()
    /**
     * Positions already added to the fragment manager. This stops a fragment from being added
     * twice when a committed transaction has not yet run and isAdded still reports false.
     */
    private val addedFragmentIds: MutableSet<Int> = HashSet()
    private var mapBoxHelper : MapBoxHelper ? = null
    private var selectFeedPoi : FeedPoiModel ? = null
    private var isLocationSuc = false
    /**
     * Adds the fragment at position on first use, then shows it and hides every other fragment in
     * one transaction. Afterwards it notifies the new and old fragments if they implement
     * SelectionListener; these callbacks run before the commit. A negative oldPosition skips the
     * unselect call, and both indices must lie within fragments.
     */
    private fun selectFragment(position: Int, oldPosition: Int) {
        val selectFragment = fragments[position]
        val selectT: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (!selectFragment.isAdded && !addedFragmentIds.contains(position)) {
            addedFragmentIds.add(position)
            selectT.add(R.id.fragment_container, selectFragment, selectFragment.javaClass.simpleName)
        }
        for (i in 0 until fragments.size) {
            val fragment = fragments[i]
            if (position == i) {
                selectT.show(fragment)
            } else {
                selectT.hide(fragment)
            }
        }
        if (selectFragment is SelectionListener) {
            selectFragment.onItemSelected()
        }
        if (oldPosition >= 0) {
            val oldFragment = fragments[oldPosition]
            if (oldFragment is SelectionListener) {
                oldFragment.onItemUnselected()
            }
        }
        // Allowing state loss lets this run from location and text callbacks even after the
        // instance state has been saved; a change made then can be lost if the activity is
        // recreated.
        selectT.commitAllowingStateLoss()
    }

    /**
     * Writes the position into the nearby fragment's arguments under "fragment_lat" and
     * "fragment_lng", creating the Bundle if the fragment has none. It returns that same Bundle so
     * callers can add more keys.
     */
    private fun setOrientateFragmentLatLng(lat : Double,lng : Double) : Bundle {
        val bundle = fragments[0].arguments
        val sBundle : Bundle
        if(bundle == null){
            sBundle = Bundle()
            sBundle.putDouble("fragment_lat",lat)
            sBundle.putDouble("fragment_lng",lng)
            fragments[0].arguments = sBundle
        }else{
            sBundle = bundle
            sBundle.putDouble("fragment_lat",lat)
            sBundle.putDouble("fragment_lng",lng)
        }
        return sBundle
    }

    /**
     * Works like the index 0 version but targets the search fragment; afterTextChanged adds
     * "fragment_keyword" to the returned Bundle.
     */
    private fun setSearchFragmentLatLng(lat : Double,lng : Double) : Bundle {
        val bundle = fragments[1].arguments
        val sBundle : Bundle
        if(bundle == null){
            sBundle = Bundle()
            sBundle.putDouble("fragment_lat",lat)
            sBundle.putDouble("fragment_lng",lng)
            fragments[1].arguments = sBundle
        }else{
            sBundle = bundle
            sBundle.putDouble("fragment_lat",lat)
            sBundle.putDouble("fragment_lng",lng)
        }
        return sBundle
    }

    /**
     * Both location callbacks ignore further fixes once one has been handled and both coordinates
     * are stored.
     */
    private fun startGps(){
        mLocationHelper = LocationHelper(this).apply {
            this.initLocation(object : LocationHelper.MyLocationListener{
                override fun updateLastLocation(location: Location) {
                    if(isLocationSuc && (mLatitude != null) && (mLongitude != null)){
                        return
                    }
                    startLoadOrientate(location)
                }

                override fun updateLocation(location: Location) {
                    if(isLocationSuc && (mLatitude != null) && (mLongitude != null)){
                        return
                    }
                    startLoadOrientate(location)
                }

                override fun updateStatus(provider: String, status: Int, extras: Bundle) {

                }

                override fun updateGpsStatus(gpsStatus: GpsStatus) {

                }

                override fun gpsNotWork(): Boolean {
                    return false
                }

                override fun unAuthored(): Boolean {
                    return false
                }

            })
        }
    }

    /**
     * Handles the first fix by storing it, centring the map at zoom 15, stopping updates and
     * dropping the helper, and setting isLocationSuc. It then hides the loading view and shows the
     * nearby list with the fix as its position. Both coordinates are set just above, so the 0.0
     * fallbacks never apply here.
     */
    private fun startLoadOrientate(location: Location){
        mLongitude = location.longitude
        mLatitude = location.latitude
        mapBoxHelper?.moveToLatLng(MapBoxHelper.WgsLatLng(mLatitude?:0.0,mLongitude?:0.0),15.0)
        mLocationHelper?.removeLocationUpdatesListener()
        stopLocation()
        isLocationSuc = true
        dismissMiddleView()
        setOrientateFragmentLatLng(mLatitude?:0.0,mLongitude?:0.0)
        selectFragment(0,1)
    }


    /**
     * Any touch anywhere on the screen hides the keyboard of the search field before the event is
     * dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        AppUtils.hideKeyBoard(findViewById<SearchInputEditText>(R.id.search_text),this)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Observes PoiPickEvent on "click_search_location" for the lifecycle owner found for this
     * activity. Each pick turns the confirm button blue and clickable and stores the place. If the
     * map helper still exists, it then replaces all markers with one at the place, centres there
     * at zoom 15, and passes the selection to both list fragments.
     */
    fun initLiveDate(){
        LiveDataBus.observeOwner<PoiPickEvent>(AppUtils.findContextLifeOwner(this),
                "click_search_location",PoiPickEvent::class.java,object :
                BaseLiveObserver<PoiPickEvent>(){
            override fun onEventReceived(t: PoiPickEvent) {
                findViewById<TextView>(R.id.textview_confirm_chose).setTextColor(resources.getColor(R.color.color_4A90E2))
                findViewById<TextView>(R.id.textview_confirm_chose).setOnClickListener(this@ChoseFeedLocationActivity)
                selectFeedPoi = t.poi
                // After onDestroy has cleared the helper, the pick is still stored and confirm
                // still works, but the map and lists are left unchanged.
                mapBoxHelper?: return
                val latLng = MapBoxHelper.WgsLatLng(t.poi.lat,t.poi.lng)
                mapBoxHelper?.clearAllMarkers()
                mapBoxHelper?.addSymbol(latLng,
                        mapBoxHelper!!.createSymbolIcon(this@ChoseFeedLocationActivity,null,false))
                mapBoxHelper?.moveToLatLng(latLng,15.0)
                for(fr in fragments){
                    if(fr is OrientateListFragment){
                        fr.setSelectPoi(selectFeedPoi)
                    }
                    if(fr is SearchLocationFragment){
                        fr.setSelectPoi(selectFeedPoi)
                    }
                }

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the location helper while one is still held.
        mLocationHelper?.onActivityResult(requestCode,resultCode,data)
    }
    override fun onClick(v: View?) {
        // Explicitly picks the onClick implementation from OnSlowClickListener; clicks are handled
        // in onSlowClick.
        super<OnSlowClickListener>.onClick(v)
    }

    /**
     * Order matters here. MapBoxHelper.init runs before the layout holding the MapView is
     * inflated, and both fragments are put into the list before any location or text callback can
     * call selectFragment with index 0 or 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapBoxHelper.init()
        setContentView(R.layout.activity_chose_location)
        setTopBarTitle(getString(R.string.current_location))
        val mapView = findViewById<MapView>(R.id.mapView_in_search_location)
        val layoutParams = mapView.layoutParams
        // For example, on a 2400 px tall screen the map becomes 800 px tall.
        layoutParams.height = ScreenUtils.getScreenHeight(this) * 1 /3
        mapView.layoutParams = layoutParams
        showLoading()
        val mapStatuListener = object : MapBoxHelper.OnMapStatuListener {
            override fun onStyleLoadFinish(style: Style) {
                // GPS starts only once the style has loaded, so the first fix always moves a
                // styled map.
                startGps()
            }
            override fun onFinishLoadMap() {
                dismissMiddleView()
            }
        }
        mapBoxHelper = MapBoxHelper(this,mapView,"mapbox://styles/mapbox/streets-zh-v1",mapStatuListener).apply {
            showMyLocation(true)
        }
        mapBoxHelper?.onCreate(savedInstanceState)
        val orientateFragment : OrientateListFragment = getFragmentWithTag(OrientateListFragment::class.java,OrientateListFragment::class.java.simpleName) as OrientateListFragment
        val searchFragment : SearchLocationFragment = getFragmentWithTag(SearchLocationFragment::class.java,SearchLocationFragment::class.java.simpleName) as SearchLocationFragment
        // The index order is relied on elsewhere: index 0 is cast to OrientateListFragment and
        // index 1 to SearchLocationFragment.
        fragments.add(orientateFragment)
        fragments.add(searchFragment)
        this.initLiveDate()
        showLoading()
        findViewById<SearchInputEditText>(R.id.search_text).mOnSearchTextChangeListener = object : SearchInputEditText.OnSearchTextChangeListener{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Does nothing until the first fix exists and the map has a camera target. Empty text
            // reloads page 1 of the nearby list at the camera centre and shows it. Any other text
            // stores the trimmed keyword and the camera centre and searches page 1. If the
            // fragment is not added yet, only its arguments are updated and the load call is
            // skipped.
            override fun afterTextChanged(s: Editable?) {
                if(!isLocationSuc){
                    return
                }
                val cameraLatLng: LatLng ?= mapBoxHelper?.mMapboxMap?.cameraPosition?.target
                cameraLatLng?: return
                if(s!=null&&s.isEmpty()){
                    setOrientateFragmentLatLng(cameraLatLng.latitude,cameraLatLng.longitude)
                    if(fragments[0].isAdded){
                        (fragments[0] as OrientateListFragment).loadOrientateListAndShopList(1)
                    }
                    selectFragment(0,1)
                }else{
                    setSearchFragmentLatLng(cameraLatLng.latitude,cameraLatLng.longitude).putString("fragment_keyword",s.toString().trim())
                    if(fragments[1].isAdded){
                        (fragments[1] as SearchLocationFragment).search(1)
                    }
                    selectFragment(1,0)
                }
            }
        }
        val listener: HideKeyboardOnSearchListener = HideKeyboardOnSearchListener(mapView, this)
        findViewById<SearchInputEditText>(R.id.search_text).setOnEditorActionListener(listener)
        findViewById<ImageView>(R.id.imageview_to_my_location_btn).setOnClickListener(this)
        // The confirm button starts grey with no click listener and only becomes active after a
        // pick event arrives.
        findViewById<TextView>(R.id.textview_confirm_chose).setTextColor(resources.getColor(R.color.color_999999))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Also drops the location helper in case no fix ever arrived.
        stopLocation()
        mapBoxHelper = null
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapBoxHelper?.onSaveInstanceState(outState)
    }
    override fun onLowMemory() {
        super.onLowMemory()
        mapBoxHelper?.onLowMemory()
    }
    override fun onSlowClick(v: View?) {
        //防止快速点击
        when(v?.id){
            R.id.textview_confirm_chose ->{
                // The confirm listener is attached only when a pick arrives, so selectFeedPoi is
                // set by the time this posts.
                LiveDataBus.getInstance().getTypedChannel("chose_post_feed_location", PoiEvent::class.java).postValue(PoiEvent(selectFeedPoi))
                finish()
            }
            R.id.imageview_to_my_location_btn ->{
                // Uses the same zoom 15 as the first fix.
                mapBoxHelper?.move2MyLastLocation(15.0)
            }
        }
    }
    /**
     * Can be called more than once; after the first call the helper is null and later calls do
     * nothing.
     */
    fun stopLocation() {
        mLocationHelper?.removeLocationUpdatesListener()
        mLocationHelper = null
    }
}

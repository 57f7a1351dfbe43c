/*
 * Shows nearby sport events both as map symbols and in a NearEventFragment list, and keeps the two
 * in step. Control runs in a chain: onCreate builds the map through MapBoxHelper, the style-loaded
 * callback starts GPS, and the first location fix stores mLat/mLng and calls initFragment once.
 * When the fragment reports loaded events, every marker is rebuilt, the first event is highlighted
 * and the camera is fitted around all of them. symbolEventMap and preSportEvent are shared state
 * that every symbol change must update together. Tapping a symbol scrolls the list, and picking
 * from the list recenters the map.
 */
package com.lorrero.sportevent.ui

import android.content.Intent
import android.graphics.Bitmap
import android.location.GpsStatus
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.lorrero.base.entity.sportEvent.AddressInfoBean
import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.LocationHelper
import com.lorrero.map.utils.MBSymbolIcon
import com.lorrero.map.utils.MapBoxHelper
import com.lorrero.sportevent.R
import com.chenenyu.router.annotation.Route
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol

@Route(value = ["nearby"])
class SportEventCategoryActivity : BaseActivity() {

    /**
     * Stays null until the first location fix reaches initFragment, so anything using it before
     * then does nothing.
     */
    var mNearEventFragment: NearEventFragment? = null
    private var mMapBoxHelper: MapBoxHelper? = null
    var locationHelper: LocationHelper? = null


    /**
     * The event currently drawn with the center icon; setCenterSportEvent redraws it as a normal
     * marker before highlighting another one, and clearAllMarkers resets it to null.
     */
    var preSportEvent: SportEventBean? = null

    /**
     * Links each drawn symbol to its event. Whenever a symbol is removed from the map, its entry
     * must be removed too, or later lookups return stale symbols.
     */
    var symbolEventMap = HashMap<Symbol, SportEventBean>()

    /**
     * Null until the first fix arrives; once both are set, later location callbacks no longer call
     * initFragment.
     */
    var mLat: Double? = null
    var mLng: Double? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MapBoxHelper.init()
        setContentView(R.layout.mapbox_layout)

        // Create map
        val mapView = findViewById<MapView>(R.id.mapView)
        val mapboxStyleUrl = "mapbox://styles/mapbox/light-zh-v1"

        // The map-loaded callback ends the progress shown at the end of onCreate, and the
        // style-loaded callback starts GPS, so symbols are only added after a style exists.
        val listener = object : MapBoxHelper.OnMapStatuListener {
            override fun onFinishLoadMap() {
                dismissMiddleView()
            }

            override fun onStyleLoadFinish(style: Style) {
                startGps()
            }
        }
        mMapBoxHelper = MapBoxHelper(this, mapView, mapboxStyleUrl, listener)
        mMapBoxHelper!!.showMyLocation(true)
        mMapBoxHelper?.onCreate(savedInstanceState)

        // Recentering keeps the current zoom and falls back to 16 only when the helper reports
        // none.
        findViewById<View>(R.id.imageView_to_my_location).setOnClickListener {
            val defZooom = mMapBoxHelper?.currentZoom ?: 16.0

            mMapBoxHelper?.move2MyLastLocation(defZooom)
        }
        setTopBarTitle(getString(R.string.feed_sport_event))

        showProgress("地图加载中...")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so LocationHelper can act on any activity it started.
        locationHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the location listener so a late fix cannot call initFragment after the activity
        // is destroyed.
        locationHelper?.removeLocationUpdatesListener()
        locationHelper = null
        mMapBoxHelper = null
    }

    public override fun onLowMemory() {
        super.onLowMemory()
        mMapBoxHelper?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapBoxHelper?.onSaveInstanceState(outState)
    }

    /**
     * Only the two location callbacks do any work; the rest are empty, and unAuthored and
     * gpsNotWork return false.
     */
    fun startGps() {
        locationHelper = LocationHelper(this)
        locationHelper!!.initLocation(object : LocationHelper.MyLocationListener {
            override fun updateGpsStatus(gpsStatus: GpsStatus) {
            }

            override fun updateStatus(provider: String, status: Int, extras: Bundle) {
            }

            override fun unAuthored(): Boolean {
                return false
            }

            override fun gpsNotWork(): Boolean {
                return false
            }

            // Both this and updateLastLocation use the same null guard, so initFragment runs once,
            // whichever callback arrives first.
            override fun updateLocation(location: Location) {
                if (mLat == null || mLng == null) {
                    mLat = location.latitude
                    mLng = location.longitude

                    initFragment()
                }
            }

            override fun updateLastLocation(location: Location) {
                if (mLat == null || mLng == null) {
                    mLat = location.latitude
                    mLng = location.longitude

                    initFragment()
                }
            }
        })
    }

    /**
     * Does nothing unless both coordinates are set. It centers the map on the user at zoom 16,
     * links symbol taps to list scrolling, and creates the fragment with the coordinates before
     * showing it.
     */
    fun initFragment() {
        val lat = mLat
        val lng = mLng
        if (lat != null && lng != null) {
            mMapBoxHelper?.moveToLatLng(MapBoxHelper.WgsLatLng(lat, lng), 16.0)
            mMapBoxHelper?.setMOnSymbolClickListener(object : MapBoxHelper.OnSymbolClickListener {
                override fun onSymbolClick(symbol: Symbol): Boolean {
                    val sportEventBean = findSportEventByEvent(symbol)
                    sportEventBean?.let { mNearEventFragment?.scrollToSportEvent(it) }
                    return true
                }
            })

            //Add fragment
            mNearEventFragment = getFragmentWithTag(NearEventFragment::class.java, "") as NearEventFragment
            mNearEventFragment!!.mLng = lng
            mNearEventFragment?.mLat = lat
            mNearEventFragment?.onSportEventListener = (object : NearEventFragment.SportEventListener {
                override fun onSportEventSelected(value: SportEventBean) {
                    setCenterSportEvent(value)
                }

                // clearAllMarkers also resets preSportEvent, so the first event is highlighted
                // without trying to un-highlight a symbol that no longer exists. The !! throws if
                // any event has no addressInfo.
                override fun onSportEventsLoaded(sportEventList: List<SportEventBean>) {
                    clearAllMarkers()

                    val latlngList = ArrayList<MapBoxHelper.WgsLatLng>()
                    for (sportEventBean in sportEventList) {
                        createSymbol(sportEventBean, false)
                        val addressInfo: AddressInfoBean = sportEventBean.addressInfo!!
                        val latlng = MapBoxHelper.WgsLatLng(addressInfo.latitude, addressInfo.longitude)
                        latlngList.add(latlng)
                    }
                    if (sportEventList.isNotEmpty()) {
                        setCenterSportEvent(sportEventList[0])
                    }

                    // The bottom padding is 230dp against 50dp on the other sides, so the fitted
                    // markers sit higher in the view.
                    val padLeft = DensityUtils.dp2px(50f).toInt()
                    val padRight = DensityUtils.dp2px(50f).toInt()
                    val padTop = DensityUtils.dp2px(50f).toInt()
                    val padBottom = DensityUtils.dp2px(230f).toInt()
                    mMapBoxHelper?.animateCameraLatLngBounds(latlngList, padLeft, padRight, padTop, padBottom, null)
                    // After one second the minimum zoom is set to the lower of the current zoom
                    // and 7. For example, a fitted zoom of 10 gives a minimum of 7, and a fitted
                    // zoom of 5 gives 5, so zooming out never goes past the wider of the two.
                    mMapBoxHelper?.mMapView?.postDelayed(Runnable {
                        val minZoomLevel = (mMapBoxHelper?.currentZoom ?: 7.0).let {
                            if (it < 7.0) it else 7.0
                        }

                        mMapBoxHelper?.setMinZoom(minZoomLevel)
                    }, 1000)
                }
            })
            showFragment(R.id.fragment_container, mNearEventFragment, "")
        }
    }

    /**
     * Swaps icons by removing and re-adding symbols: the previous center is redrawn as normal,
     * then the new event is redrawn as center and the camera moves to it at the current zoom. If
     * the value equals preSportEvent, it is first redrawn as normal and then replaced with the
     * center icon.
     */
    private fun setCenterSportEvent(value: SportEventBean) {
        //Change center event to non-center
        preSportEvent?.let {
            val preSport = it
            var preSymbol = findSymbolBySportEvent(preSport)
            if (preSymbol != null) {
                mMapBoxHelper?.removeSymbol(preSymbol)
                symbolEventMap.remove(preSymbol)
            }
            createSymbol(preSport, false)
        }

        // Lookup uses equals, so if two events compare equal, only the first match found is
        // replaced.
        var symbol = findSymbolBySportEvent(value)
        if (symbol != null) {
            mMapBoxHelper?.removeSymbol(symbol)
            symbolEventMap.remove(symbol)
        }
        createSymbol(value, true)

        mMapBoxHelper?.apply {
            val addressInfo: AddressInfoBean = value.addressInfo!!
            val latlng = MapBoxHelper.WgsLatLng(addressInfo.latitude, addressInfo.longitude)
            val zoom = currentZoom
            moveToLatLng(latlng, zoom)
        }

        preSportEvent = value
    }

    private fun clearAllMarkers() {
        mMapBoxHelper?.clearAllMarkers()
        symbolEventMap.clear()
        preSportEvent = null
    }

    private fun createSymbol(sportEventBean: SportEventBean, isCenter: Boolean) {
        // Without a helper, neither a symbol nor a map entry is created.
        if (mMapBoxHelper == null) {
            return
        }
        val symbolIcon: MBSymbolIcon = createSymbolIcon(sportEventBean, isCenter)
        val addressInfo: AddressInfoBean? = sportEventBean.addressInfo
        mMapBoxHelper?.apply {
            // An event without addressInfo is placed at 0,0.
            val latlng = MapBoxHelper.WgsLatLng(addressInfo?.latitude ?: 0.0, addressInfo?.longitude ?: 0.0)
            // Only symbols the helper actually returns are recorded, so a null result leaves the
            // event unmapped.
            val symbol: Symbol? = this.addSymbol(latlng, symbolIcon)
            symbol?.let {
                symbolEventMap.put(it, sportEventBean)
            }
        }
    }

    private fun createSymbolIcon(sportEventBean: SportEventBean, isCenter: Boolean): MBSymbolIcon {
        var sportIcon = ContextCompat.getDrawable(this, sportEventBean.sportDrawableId)
        var bg = ContextCompat.getDrawable(this, R.drawable.icon_map_marker_bg)
        return mMapBoxHelper?.let {
            it.createSymbolIcon(this, sportEventBean, isCenter)
        } ?: let {
            MBSymbolIcon("", Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888))
        }

    }

    private fun findSportEventByEvent(symbol: Symbol): SportEventBean? {
        return symbolEventMap.get(symbol)
    }

    /**
     * Linear scan over the map, and it returns null whenever the helper is gone, even if entries
     * remain.
     */
    private fun findSymbolBySportEvent(sportEventBean: SportEventBean): Symbol? {
        mMapBoxHelper?.let {
            for (entry in symbolEventMap.entries) {
                if (sportEventBean == entry.value) {
                    return entry.key
                }
            }
        }
        return null
    }
}

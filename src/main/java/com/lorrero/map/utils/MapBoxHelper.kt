/*
 * Wraps one Mapbox MapView. The constructor asks for the map and its style, then builds a
 * SymbolManager on that style and tells the listener. Until the style is there, camera changes are
 * queued in pendingCamera and replayed in call order, while addSymbol returns null. Markers are
 * drawn as bitmaps by createSymbolIcon, registered in the style by name, and tracked in a list
 * beside the manager. The host forwards onCreate, onSaveInstanceState and onLowMemory, the
 * lifecycle calls passed through here.
 */
package com.lorrero.map.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import com.lorrero.base.entity.sportEvent.SportEventBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.map.R
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions

/**
 * Runs one map view: loads its style, places symbols on it through a SymbolManager (a tap on one
 * goes to the OnSymbolClickListener), moves its camera to WGS-84 points and to the device's last
 * known location.
 */
class MapBoxHelper(val activity: Activity, mapView: MapView, styleUri: String, private val listener: OnMapStatuListener?) {

    interface OnMapStatuListener {
        fun onStyleLoadFinish(style: Style)
        fun onFinishLoadMap()
    }

    interface OnSymbolClickListener {
        fun onSymbolClick(symbol: Symbol): Boolean
    }

    /** A point in WGS-84, the system of the device's location and of the server's data. */
    class WgsLatLng(val latitude: Double, val longitude: Double) {
        fun toLatLng() = LatLng(latitude, longitude)
    }

    var mMapView: MapView? = mapView
    var mMapboxMap: MapboxMap? = null
    private var mOnSymbolClickListener: OnSymbolClickListener? = null
    private var symbolManager: SymbolManager? = null
    /**
     * Mirrors what the manager has placed; addSymbol, removeSymbol and clearAllMarkers keep the
     * two in step.
     */
    private val symbols = mutableListOf<Symbol>()
    /**
     * Off until showMyLocation(true); move2MyLastLocation does nothing while it is off.
     */
    private var showMyLocation = false
    /**
     * Camera changes asked for before the style loaded, chained into one closure.
     */
    private var pendingCamera: (() -> Unit)? = null

    val currentZoom: Double
        get() = mMapboxMap?.cameraPosition?.zoom ?: DEFAULT_ZOOM

    init {
        mapView.getMapAsync { map ->
            mMapboxMap = map
            map.setStyle(styleUri) { style ->
                symbolManager = SymbolManager(mapView, map, style).apply {
                    addClickListener { symbol -> mOnSymbolClickListener?.onSymbolClick(symbol) ?: false }
                }
                listener?.onStyleLoadFinish(style)
                // Queued camera changes run after onStyleLoadFinish and before onFinishLoadMap.
                // The queue is then emptied, so each change runs once.
                pendingCamera?.invoke()
                pendingCamera = null
                listener?.onFinishLoadMap()
            }
        }
    }

    fun setMOnSymbolClickListener(listener: OnSymbolClickListener) {
        mOnSymbolClickListener = listener
    }

    fun showMyLocation(show: Boolean) {
        showMyLocation = show
    }

    fun onCreate(savedInstanceState: Bundle?) {
        mMapView?.onCreate(savedInstanceState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        mMapView?.onSaveInstanceState(outState)
    }

    fun onLowMemory() {
        mMapView?.onLowMemory()
    }

    /**
     * The live list, not a copy, so it changes with later adds and removes.
     */
    fun getSymbols(): List<Symbol> = symbols

    /** The symbol placed with the icon, or null before the style has loaded. */
    fun addSymbol(latLng: WgsLatLng, icon: MBSymbolIcon): Symbol? {
        val manager = symbolManager ?: return null
        // The bitmap is registered under the icon's name before a symbol refers to that name.
        mMapboxMap?.style?.addImage(icon.name, icon.bitmap)
        val symbol = manager.create(SymbolOptions().withLatLng(latLng.toLatLng()).withIconImage(icon.name))
        symbols.add(symbol)
        return symbol
    }

    fun removeSymbol(symbol: Symbol) {
        symbolManager?.delete(symbol)
        symbols.remove(symbol)
    }

    fun clearAllMarkers() {
        symbolManager?.deleteAll()
        symbols.clear()
    }

    /** The marker for an event: its sport's icon on the marker background, larger at the centre. */
    fun createSymbolIcon(context: Context, sportEvent: SportEventBean?, isCenter: Boolean): MBSymbolIcon {
        // The marker is square: 48 dp at the centre, 36 dp otherwise. The background fills it, and
        // the sport icon fills the middle half from size/4 to 3*size/4, for example 36 to 108 for
        // a 144 px marker.
        val size = DensityUtils.dp2px(if (isCenter) 48f else 36f).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        ContextCompat.getDrawable(context, R.drawable.icon_map_marker_bg)?.apply {
            setBounds(0, 0, size, size)
            draw(canvas)
        }
        if (sportEvent != null) {
            ContextCompat.getDrawable(context, sportEvent.sportDrawableId)?.apply {
                setBounds(size / 4, size / 4, size * 3 / 4, size * 3 / 4)
                draw(canvas)
            }
        }
        // The name keys the image in the style. For example, event 7 at the centre gives
        // "marker_7_center", and a null event gives "marker_0".
        val name = "marker_" + (sportEvent?.id ?: 0) + if (isCenter) "_center" else ""
        return MBSymbolIcon(name, bitmap)
    }

    fun moveToLatLng(latLng: WgsLatLng, zoom: Double) {
        camera { it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), zoom)) }
    }

    fun animateCameraLatLngBounds(points: List<WgsLatLng>, left: Int, right: Int, top: Int, bottom: Int, callback: Runnable?) {
        // With no points there is no move and no callback.
        if (points.isEmpty()) return
        camera {
            // One point has no span to fit, so the camera only centres on it and keeps its zoom.
            if (points.size == 1) {
                it.moveCamera(CameraUpdateFactory.newLatLng(points[0].toLatLng()))
            } else {
                val bounds = LatLngBounds.Builder().includes(points.map { p -> p.toLatLng() }).build()
                // The paddings go to the factory in left, top, right, bottom order.
                it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, left, top, right, bottom))
            }
            // Runs right after the camera call, or inside the queued change when the style was not
            // ready.
            callback?.run()
        }
    }

    fun setMinZoom(zoom: Double) {
        camera { it.setMinZoomPreference(zoom) }
    }

    /** Moves to the device's last known location, when location is shown and one is known. */
    fun move2MyLastLocation(zoom: Double) {
        if (!showMyLocation) return
        // Null when there is no permission or no enabled provider has a fix. The move can still be
        // queued while the style loads.
        val location = lastKnownLocation() ?: return
        moveToLatLng(WgsLatLng(location.latitude, location.longitude), zoom)
    }

    private fun lastKnownLocation(): Location? {
        // Either fine or coarse location permission is enough.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Of the last fixes from all enabled providers, the newest by time wins.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    /** Runs a camera change now, or once the map and its style are ready. */
    private fun camera(change: (MapboxMap) -> Unit) {
        val map = mMapboxMap
        if (map?.style != null) {
            change(map)
        } else {
            val before = pendingCamera
            // Each queued change calls the ones before it first, so setMinZoom followed by
            // moveToLatLng runs in that order. The map is read when the closure runs.
            pendingCamera = { before?.invoke(); mMapboxMap?.let(change) }
        }
    }

    companion object {
        const val DEFAULT_ZOOM = 14.0

        /** Sets up the map SDK once; the access token comes from the app's settings. */
        @JvmStatic
        fun init() {
            // Runs before a MapView is created, as the Mapbox SDK requires; JvmStatic lets Java
            // call MapBoxHelper.init().
            Mapbox.getInstance(AppContextHolder.getContext(), "")
        }
    }
}

/*
 * Connects an Activity or Fragment to Android's LocationManager. It makes sure location permission
 * is granted and GPS is on, asks the user through dialogs or settings screens when either is
 * missing, and passes location fixes to a MyLocationListener. initLocation stores the listener and
 * requests permissions if needed, then calls startGps. startGps checks the state through
 * isAuthorGps and only then calls startLocation, which registers this object for updates. The host
 * must forward onActivityResult so that coming back from a settings screen retries startGps, and
 * must call removeLocationUpdatesListener to stop updates.
 */
package com.lorrero.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.util.AppUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The helper is itself the LocationListener given to the manager, so a single removeUpdates(this)
 * unregisters both the GPS and the network registrations.
 */
class LocationHelper(activity: Activity?) : LocationListener {

    companion object {
        private val TAG: String = "LocationHelper"
        /**
         * Returns true if either fine or coarse permission is granted; it is static so callers can
         * check without creating a helper.
         */
        fun isLocationPermissionGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Accepts either provider, while startGps requires the GPS provider specifically.
         */
        fun isLocationProviderEnabled(context: Context): Boolean {
            val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        val UNAUTHOR = 1      //无定位权限
        val UNAUTHOR_TIPS = "无法获取定位，请打开定位权限"      //无定位
        val GPS_NOT_OPEN = 2      //GPS未开启
        /**
         * GPS_NOT_OPEN_TIPS is the toast shown by callUnOpenGps when the listener's gpsNotWork
         * returns true.
         */
        val GPS_NOT_OPEN_TIPS = "系统检测到未开启GPS定位服务"      //无定位
    }

    /**
     * Stays null until initLocation runs; every callback uses ?., so events that arrive before
     * then are dropped.
     */
    private var mListener: MyLocationListener? = null

    private var mActivity: Activity? = activity;
    private var mFragment: Fragment? = null;

    /**
     * Resolved once at construction; with the Fragment constructor it comes from
     * fragment.activity.
     */
    private val mLocationManager: LocationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager;

    /**
     * Keeping the fragment lets settings screens start from it, so the fragment receives the
     * result.
     */
    constructor(fragment: Fragment?) : this(fragment?.activity) {
        mFragment = fragment;
    }


    /**
     * Both flags are written only by isAuthorGps, and isAuthor is only ever set to true, never
     * back to false.
     */
    var isAuthor: Boolean = false;
    var isOpenGps: Boolean = false;

    /**
     * Requires both an enabled GPS provider and fine permission. For example, GPS off with network
     * on calls callUnOpenGps and returns false; GPS on with only coarse permission calls
     * callUnGetLocationAuthor and returns false.
     */
    private fun isAuthorGps(): Boolean {
        // With no activity, nothing is checked and the method returns false.
        mActivity?.getSystemService(Context.LOCATION_SERVICE)
            ?: return false

        isOpenGps = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isOpenGps) {
            if (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callUnGetLocationAuthor();
            } else {
                isAuthor = true;
            }
        } else {
            callUnOpenGps();
        }
        return isOpenGps && isAuthor;
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    @SuppressLint("MissingPermission")
    private fun startLocation() {
        // Tries GPS first: a cached GPS fix is sent to updateLastLocation and the network step is
        // skipped. If GPS is enabled but has no cached fix, GPS updates stay registered and
        // network updates are added too, so both providers can call onLocationChanged.
        var location: Location? = null
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//是否gps定位可用
            LogUtils.d(TAG, "LocationManager.GPS_PROVIDER");
            location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            location?.also {
                mListener?.updateLastLocation(it)
            }
            /**
             * 最小时间间隔为0，即每隔多少时间回调一次。
             * 最小距离间隔为0，就是每隔多少距离回调一次
             */
            mLocationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0L,
                0f,
                this
            )
        }
        // The early return happens only when a cached GPS fix exists, not merely when GPS is
        // enabled.
        if (location != null) {
            return;
        }

        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {//是否网络定位可用
            LogUtils.d(TAG, "LocationManager.NETWORK_PROVIDER");
            location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            location?.also {
                mListener?.updateLastLocation(it)
            }
            /**
             * 最小时间间隔为0，即每隔多少时间回调一次。
             * 最小距离间隔为0，就是每隔多少距离回调一次
             */
            mLocationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0L,
                0f,
                this
            )
        }
    }

    fun callUnGetLocationAuthor() {
        // A listener returning true takes over the denial itself, so only a toast appears; a null
        // listener or a false result shows the dialog instead.
        if (mListener?.unAuthored() == true) {
            ToastUtils.showLong("打开定位权限失败");
            return;
        }
        // The dialog needs an activity, so without one nothing is shown.
        val activity = mActivity ?: return;
        MaterialDialog.Builder(activity)
            .title("前往打开定位权限?")
            .positiveText(activity.getString(R.string.ok))
            .onPositive { dialog, which -> gotOpenLocationAuthor() }
            .negativeText(activity.getString(R.string.cancel))
            .onNegative { dialog, which -> dialog.dismiss() }
            .show()
    }

    fun callUnOpenGps() {
        // Same contract as callUnGetLocationAuthor, using gpsNotWork.
        if (mListener?.gpsNotWork() == true) {
            ToastUtils.showLong(GPS_NOT_OPEN_TIPS);
            return;
        }
        val activity = mActivity ?: return;
        MaterialDialog.Builder(activity)
            .title("前往定位页，并设置Gps为高精确度?")
            .positiveText(activity.getString(R.string.ok))
            .onPositive { dialog, which -> gotoSetGpsPage() }
            .negativeText(activity.getString(R.string.cancel))
            .onNegative { dialog, which -> dialog.dismiss() }
            .show()
    }

    /**
     * Request code 1316 is the one onActivityResult recognises as returning from the permission
     * page; the fragment is preferred so its result callback fires.
     */
    fun gotOpenLocationAuthor() {
        if (mFragment != null) {
            AppUtils.gotoPressiomPage(null, mFragment!!, 1316)
        } else {
            AppUtils.gotoPressiomPage(mActivity, null, 1316)
        }

    }

    /**
     * Opens the system location source settings with code 1315, which onActivityResult matches to
     * retry.
     */
    fun gotoSetGpsPage() {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        if (mFragment != null) {
            mFragment!!.startActivityForResult(intent, 1315)
        } else {
            mActivity?.startActivityForResult(intent, 1315)
        }
    }

    @SuppressLint("CheckResult")
    fun initLocation(listener: MyLocationListener) {
        // The listener is stored even when there is no activity, but location is then never
        // started.
        mListener = listener;
        if (mActivity == null) {
            return;
        }
        /**
         * 需要先检查是否有相应的权限。
         */
        if (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // RxPermissions emits true only when both requested permissions are granted. Even
            // after that, startGps still checks for fine permission.
            RxPermissions(mActivity!!)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(object : Observer<Boolean> {
                    override fun onNext(t: Boolean) {
                        if (t) {
                            startGps();
                        } else {
                            callUnGetLocationAuthor();
                        }
                    }

                    // An error is handled the same way as a denial.
                    override fun onError(e: Throwable) {
                        callUnGetLocationAuthor();
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
            // Returns here because the permission answer comes back asynchronously; startGps runs
            // from onNext instead.
            return;
        }
        startGps();
    }

    /**
     * resultCode is ignored because startGps checks the permission and GPS state again anyway. The
     * loading indicator is shown only when the host is a BaseFragment or a BaseActivity, with the
     * fragment checked first.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1315: GPS设置页返回，1316: 权限设置页返回
        if (requestCode == 1315 || requestCode == 1316) {
            when {
                mFragment is BaseFragment -> {
                    (mFragment as BaseFragment).showLoading();
                }
                mActivity is BaseActivity -> {
                    (mActivity as BaseActivity).showLoading();
                }
            }

            startGps();
        }
    }

    /**
     * Updates are requested with a zero time and zero distance interval, so this can fire for
     * every fix from each registered provider.
     */
    override fun onLocationChanged(location: Location) {
        LogUtils.d(TAG, "onLocationChanged: ");
        mListener?.updateLocation(location)
    }

    override fun onProviderDisabled(provider: String) {
        LogUtils.d(TAG, "onProviderDisabled: $provider");
    }

    override fun onProviderEnabled(provider: String) {
        LogUtils.d(TAG, "onProviderEnabled: $provider");
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        LogUtils.d(TAG, "onStatusChanged: ");
        mListener?.updateStatus(provider, status, extras);
    }

    /**
     * With an activity present and neither permission granted, it returns without unregistering;
     * with no activity it calls removeUpdates directly.
     */
    fun removeLocationUpdatesListener() {
        if (mActivity != null) {
            /**
             * 需要先检查是否有相应的权限。
             */
            if (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                return;
            }
        }
        mLocationManager.removeUpdates(this)
    }

    /**
     * Entry point used by initLocation, by onNext after permissions are granted, and by
     * onActivityResult.
     */
    fun startGps() {
        if (isAuthorGps()) {
            startLocation();
        }
    }

    /**
     * In unAuthored and gpsNotWork, returning true means the listener handled the case, and the
     * helper then shows only a toast instead of a dialog.
     */
    interface MyLocationListener {
        //最近一次已知位置
        fun updateLastLocation(location: Location);

        fun updateLocation(location: Location);
        //定位状态
        fun updateStatus(provider: String, status: Int, extras: Bundle);

        //GPS状态
        fun updateGpsStatus(status: GpsStatus);

        //未获取定位权限
        fun unAuthored(): Boolean

        //gps没有打开
        fun gpsNotWork(): Boolean

    }
}

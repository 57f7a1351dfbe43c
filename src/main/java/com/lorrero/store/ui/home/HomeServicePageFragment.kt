/*
 * Finds the user's city and fills a tabbed pager with one shop-list page per service category
 * offered there. On first lazy load it fetches the supported city list, and only then starts
 * location. The first location fix is reverse-looked-up into a city, matched against that list in
 * showCurrentCity, and the match's categories are loaded into setCategories. A city picked
 * elsewhere arrives through the "select_off_line_shop_city" bus event and re-enters at
 * showCurrentCity. Any load failure shows the retry view, and retry restarts from the city list.
 */
package com.lorrero.store.ui.home

import android.location.GpsStatus
import android.location.Location
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.entity.store.offline.ServiceCategory
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.LocationHelper
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.map.bean.OrientateResponse
import com.lorrero.map.presenter.LocationPresenter
import com.lorrero.store.R
import com.lorrero.store.presenter.ShopPresenter
import app.event.CityEvent
import kotlinx.android.synthetic.main.fragment_home_service_page.view.*
import com.lorrero.map.view.LocationView
import com.lorrero.store.view.ShopView

class HomeServicePageFragment : BaseLazyFragment(), OnSlowClickListener {

    private var shopPresenter: ShopPresenter? = null
    private var locationPresenter: LocationPresenter? = null
    /**
     * mWgsLat and mWgsLng hold the first fix of the current location run, and null means no fix
     * yet. Both location callbacks check this, and setCategories passes the pair to each page only
     * when both are set.
     */
    var mWgsLat: Double? = null
    var mWgsLng: Double? = null
    var pageAdapter: CategoryPagerAdapter? = null
    /**
     * Starts empty, so a bus event that arrives before the list loads matches nothing and shows
     * the no-service container.
     */
    var mSupportCityList: List<CityMsg> = ArrayList()
    /**
     * Holds the supported entry matched by showCurrentCity, or null when nothing matched, and is
     * sent as JSON to the city picker.
     */
    private var mCurrentCity: CityMsg? = null;
    var mOnCityChangeListener: CityChangeListener? = null
    private var locationHelper: LocationHelper? = null


    class CategoryPagerAdapter(fm: FragmentManager, fragmentList: MutableList<Pair<String, out Fragment>>) :
        ViewPageDefaultPagerAdapter(fm, fragmentList) {
        // Makes the pager rebuild its pages whenever the fragment list is replaced
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun isDestoryItem(): Boolean = true
    }

    /**
     * Bound to this fragment as owner. The assignment below is soon replaced, because
     * showCurrentCity stores the matching supported entry or null instead of the event's city.
     */
    private fun initLiveData() {
        LiveDataBus.observeOwner(this, "select_off_line_shop_city", CityEvent::class.java, object : BaseLiveObserver<CityEvent>() {
            override fun onEventReceived(event: CityEvent) {
                mCurrentCity = event.city
                showCurrentCity(event.city)
            }
        })

    }

    /**
     * The adapter starts with an empty list and is refilled by setCategories. Paging is turned off
     * on the pager, and tabs are linked to it later in setCategories.
     */
    private fun initView() {
        view.disablescrollviewpager_service_list.setPagingEnabled(false)
        var fm = childFragmentManager
        var fragmentList = ArrayList<Pair<String, out Fragment>>()

        pageAdapter = CategoryPagerAdapter(fm, fragmentList)
        view.disablescrollviewpager_service_list.setAdapter(pageAdapter)

        view.tabLayout_home_ser_tab.removeAllTabs()

        view.textview_apply_shop.setOnClickListener(this)
        view.select_place_container.setOnClickListener(this)
        view.roundtextview_join_lorrero_shop.setOnClickListener(this)
    }

    /**
     * Must run before the first load, because each callback below drives the next step of the city
     * and category chain.
     */
    private fun initPresenter() {
        shopPresenter = ShopPresenter(object : ShopView() {


            override fun onLoadSupportCityListFail(e: Throwable) {
                super.onLoadSupportCityListFail(e)
                showRetryView()
            }

            override fun onLoadServiceCategoriesFail(e: Throwable, cityCode: String) {
                super.onLoadServiceCategoriesFail(e, cityCode)
                showRetryView()
            }

            override fun onLoadSupportCityListSuc(cityList: List<CityMsg>) {
                super.onLoadSupportCityListSuc(cityList)
                mSupportCityList = cityList
                // Location starts only after the list arrives, so the looked-up city can be
                // matched against it.
                startLocationAndGetCurrentCity()


            }


            override fun onLoadServiceCategoriesSuc(categories: List<ServiceCategory>, cityCode: String) {
                super.onLoadServiceCategoriesSuc(categories, cityCode)
                dismissMiddleView()

                setCategories(categories, cityCode)
            }
        })
        locationPresenter = LocationPresenter(object : LocationView() {
            override fun onOrientateListFail(e: Throwable, code: Int) {
                super.onOrientateListFail(e, code)
                showRetryView()
            }

            override fun onOrientateListSuc(orientateResponse: OrientateResponse, type: Int) {
                super.onOrientateListSuc(orientateResponse, type)
                // A response without adInfo ends here and shows the retry view.
                var adInfo = orientateResponse.result?.adInfo ?: run {
                    showRetryView()
                    return
                }
                // Trimmed so stray whitespace can't defeat the exact and alias code comparisons in
                // showCurrentCity.
                var cityCode = adInfo.cityCode.trim()
                var cityStr = adInfo.city
                // Removes exactly one trailing 市. For example, "AB市" becomes "AB", and "AB市市"
                // becomes "AB市", so the endsWith name match compares the bare name.
                var realCityName = if (cityStr.endsWith("市") && cityStr.lastIndexOf("市") == cityStr.length - 1) {
                    cityStr.removeSuffix("市")
                } else {
                    cityStr
                }
                // Carries only the code and name into showCurrentCity. It is never stored, because
                // mCurrentCity receives the matched supported entry instead.
                var fakeCity = CityMsg()
                fakeCity.cityCode = cityCode
                fakeCity.city = realCityName
                showCurrentCity(fakeCity)
            }
        })
    }

    /**
     * Detaches the previous helper and clears the coordinates so a restarted run, such as one
     * after retry, takes a fresh first fix. Whichever of updateLocation or updateLastLocation
     * arrives first calls loadNearbyPois with type 0, and later fixes are ignored.
     */
    private fun startLocationAndGetCurrentCity() {

        locationHelper?.removeLocationUpdatesListener()
        mWgsLat = null
        mWgsLng = null
        locationHelper = LocationHelper(this)
        locationHelper?.initLocation(object : LocationHelper.MyLocationListener {
            override fun updateLocation(location: Location) {
                if (mWgsLat == null || mWgsLng == null) {
                    mWgsLat = location.latitude
                    mWgsLng = location.longitude
                    locationPresenter?.loadNearbyPois(mWgsLat!!, mWgsLng!!, 0)
                }
            }

            override fun updateLastLocation(location: Location) {
                if (mWgsLat == null || mWgsLng == null) {
                    mWgsLat = location.latitude
                    mWgsLng = location.longitude
                    locationPresenter?.loadNearbyPois(mWgsLat!!, mWgsLng!!, 0)
                }
            }

            override fun unAuthored(): Boolean {
                return false
            }

            override fun gpsNotWork(): Boolean {
                return false
            }

            override fun updateStatus(provider: String, status: Int, extras: Bundle) {

            }

            override fun updateGpsStatus(gpsStatus: GpsStatus) {

            }
        })
    }

    private fun showCurrentCity(cityMsg: CityMsg) {
        // The first entry in list order wins. It matches by exact code, by one of its alias codes,
        // or by its name ending with the given non-empty name.
        var checkResult = mSupportCityList.find {
            cityMsg.cityCode == it.cityCode || it.codes.contains(cityMsg.cityCode) || (!cityMsg.city.isNullOrEmpty() && it.city.endsWith(cityMsg.city))
        }
        // Becomes null when no supported city matches, even if an event carried a city.
        mCurrentCity = checkResult
        view.linearlayout_no_near_service_container.setOnClickListener(this)

        // A match sets the label and loads categories, and the loading view is dismissed when they
        // arrive. With no match, the no-service container shows and the loading view is dismissed
        // here.
        if (checkResult != null) {
            view.linearlayout_no_near_service_container.visibility = View.GONE
            getCityCategories(checkResult)
        } else {
            view.linearlayout_no_near_service_container.visibility = View.VISIBLE
            dismissMiddleView()
        }
    }


    /**
     * Clears the tabs and the adapter first, so the old city's pages are dropped, because
     * getItemPosition returns POSITION_NONE. Each category then gets a page whose arguments are
     * the city code, the category id and, when known, the coordinates, with the category title as
     * its tab label.
     */
    fun setCategories(serviceCategories: List<ServiceCategory>, cityCode: String) {
        view.tabLayout_home_ser_tab.removeAllTabs()
        pageAdapter?.setFragmentList(ArrayList())
        var tmpFragments = ArrayList<Pair<String, Fragment>>()
        serviceCategories.forEach {


            var fragment = getFragmentWithTag(CagetoryShopListFragment::class.java, "") as CagetoryShopListFragment
            var bnd = Bundle()
            bnd.putString(CagetoryShopListFragment.getCityCodeKey(), cityCode)
            bnd.putInt(CagetoryShopListFragment.getCollectIdKey(), it.id)
            if (mWgsLat != null && mWgsLng != null) {
                bnd.putDouble(CagetoryShopListFragment.getCurrentLatKey(), mWgsLat!!)
                bnd.putDouble(CagetoryShopListFragment.getCurrentLngKey(), mWgsLng!!)
            }
            fragment.arguments = bnd
            tmpFragments.add(Pair(it.title, fragment))
        }
        pageAdapter?.setFragmentList(tmpFragments)

        // Linked after the new list is set, so the tabs follow the new pages.
        view.tabLayout_home_ser_tab.setupWithViewPager(view.disablescrollviewpager_service_list)
    }

    /**
     * Presenters and views are set up before the first load, since its callbacks use the
     * presenters and the pager adapter.
     */
    override fun lazyLoad() {
        initPresenter()
        initView()
        initLiveData()
        showLoading()
        shopPresenter?.loadSupportCities()
    }

    /**
     * The label and listener are updated before the categories arrive, so they show this city even
     * if the load fails.
     */
    private fun getCityCategories(cityMsg: CityMsg) {
        showLoading("加载城市服务中...")
        shopPresenter?.loadServiceCategories(cityMsg.cityCode)
        view.roundtextview_select_place.text = cityMsg.city
        mOnCityChangeListener?.onCityChanged(cityMsg)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_home_service_page
    }

    /**
     * Starts the whole chain again, including a new location run.
     */
    override fun retry() {
        super.retry()
        shopPresenter?.loadSupportCities()
    }

    /**
     * Stops location updates and drops the external listener so neither outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationHelper?.removeLocationUpdatesListener()
        locationHelper = null
        mOnCityChangeListener = null
    }

    override fun onClick(v: View?) {
        super<OnSlowClickListener>.onClick(v)
    }


    /**
     * The apply button and the join button open the same page.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.select_place_container -> {
                LorreroRouter().build("select_city")
                        .with("current_city_json", JsonUtil.instance2JsonStr(mCurrentCity))
                        .go(activity)

            }
            R.id.textview_apply_shop -> {
                URLRouter.openUrl("https://web.shop.example/apply/index.html#/applyshop", context, null)


            }
            R.id.roundtextview_join_lorrero_shop->{
                URLRouter.openUrl("https://web.shop.example/apply/index.html#/applyshop", context, null)
            }
            else -> {
            }
        }
    }

    /**
     * Called from getCityCategories with each matched city, and cleared in onDestroy.
     */
    interface CityChangeListener {
        fun onCityChanged(cityMsg: CityMsg?)
    }
}

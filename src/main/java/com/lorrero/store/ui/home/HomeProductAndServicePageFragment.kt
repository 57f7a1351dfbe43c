/*
 * Builds a tabbed shop home page from a tab setting fetched by ConfigSettingPresenter. Each
 * accepted tab entry becomes one child fragment in the view pager and one text or image tab in the
 * custom tab layout. lazyLoad creates the presenters and requests the setting. A successful load
 * runs initData, which fills the search header, tabs, pages and listeners; an error shows the
 * retry view. setTabSelect keeps tab and page selection in step and toggles the cart button, its
 * count and the indicator colour. A city reported by the service page can replace that page's tab
 * text.
 */
package com.lorrero.store.ui.home

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.callback.SettingLoadCallback
import com.lorrero.base.bean.ShopTabSettingResponse
import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.SearchService
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.presenter.configsetting.ConfigSettingPresenter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.SelectionListener
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.feed.ui.feed.product.ProductShareFeedListFragment
import com.lorrero.store.R
import com.lorrero.store.presenter.CommodityListPresenter
import com.lorrero.store.ui.GroupProductListFragment
import com.lorrero.store.ui.YouZanActivity
import com.lorrero.store.view.CommodityListView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_home_pro_and_ser_page.view.*
import observer.ResultObserver
import com.bumptech.glide.Glide

/**
 * Receives header clicks through OnSlowClickListener and selection changes from its host through
 * SelectionListener.
 */
class HomeProductAndServicePageFragment : BaseLazyFragment(), OnSlowClickListener, SelectionListener {
    override fun setContentView()=R.layout.fragment_home_pro_and_ser_page
    /**
     * Pages in tab order, rebuilt by initData; each accepted config entry adds exactly one pair
     * here and one tab, so list index, tab position and pager position line up.
     */
    var fragmentList: MutableList<Pair<String, out Fragment>> = mutableListOf()
    var configSettingPresenter: ConfigSettingPresenter? = null
    var mCommodityListPresenter: CommodityListPresenter?=null
    /**
     * Set only by onCityChangeListener and read by upDataShopServiceTab when it rewrites the
     * service tab's text.
     */
    var currentCity:CityMsg?=null
    /**
     * The presenters must exist before the load starts, because startLoadHomeShopData reaches
     * configSettingPresenter through a safe call that does nothing while it is null.
     */
    override fun lazyLoad() {
        initPresenter()
        startLoadHomeShopData()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops this fragment's reference to the city listener; any service page built by a later
        // initData run receives null instead.
        onCityChangeListener=null
    }
    /**
     * Pager-to-tab direction of the sync: a swipe that settles on a page selects the matching tab.
     */
    var mOnPageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            setTabSelect(position)
        }
    }
    var mOnTabSelectedListener: CustomXTabLayout.OnTabSelectedListener? =
        object : CustomXTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: CustomXTabLayout.Tab?) {
                // The page listener is detached while the pager moves, so onPageSelected does not
                // call setTabSelect for a change that started from the tab itself; it is called
                // here instead. The listener is attached again afterwards.
                view.disablescrollviewpager_home_pro_and_ser.removeOnPageChangeListener(mOnPageListener)
                // A null tab falls back to the first page.
                view.disablescrollviewpager_home_pro_and_ser.currentItem = tab?.position ?: 0
                setTabSelect(tab?.position ?: 0)
                view.disablescrollviewpager_home_pro_and_ser.addOnPageChangeListener(mOnPageListener)
            }

            override fun onTabReselected(tab: CustomXTabLayout.Tab) {}
            override fun onTabUnselected(tab: CustomXTabLayout.Tab) {}
        }

    /**
     * Dispatches the three header views that initData registers with this listener.
     */
    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.search_container -> {
                LorreroRouter().build("search")
                    .with("types", SearchService.SearchType.Products.rawValue)
                    .go(activity)
            }
            R.id.search_right_btn -> {
                // Does nothing when no setting has loaded yet or it has no right button.
                val rightBtn = shopTabSetting?.right_btn?:return
                URLRouter.openUrl(rightBtn.action, context, null)
            }
            R.id.goto_shopping_car_btn -> {
                val cart = shopTabSetting?.cart
                val action = cart?.action
                // Opens the configured cart action only when it is non-empty; a missing setting,
                // missing cart or an empty action string falls back to
                // YouZanActivity.gotoShoppingCar.
                if (shopTabSetting != null && cart!=null && action?.isNotEmpty() ==true) {
                    URLRouter.openUrl(action, context, null)
                } else {
                    YouZanActivity.gotoShoppingCar(context)
                }
            }
        }
    }

    /**
     * The filtered tab configuration; setTabSelect and upDataShopServiceTab index it by tab
     * position, which works because initData creates exactly one tab per entry.
     */
    private var mTabConfigBeanList: List<ShopTabSettingResponse.TabConfigBean> = mutableListOf()

    private fun createImageTab(
        selectDrawableUrl: String,
        normalDrawableUrl: String,
        imgW:Int,
        imgH:Int,
        isLarge:Boolean=false
    ) {
        // Fallback edge length in pixels, 48dp for large tabs and 30dp otherwise; it is also
        // always used as the icon height.
        val defaultSizeInt=DensityUtils.dp2px(if (isLarge)48f else 30f).toInt()
        val selectedWidth =if (imgW==0) defaultSizeInt else imgW
        val selectedHeight =if (imgH==0) defaultSizeInt else imgH
        val customXTabLayout = view.tabLayout_in_home_product_page
        val tab: CustomXTabLayout.Tab = customXTabLayout.newTab()
        view.tabLayout_in_home_product_page.addTab(tab, false)
        // Width keeps the image's aspect ratio at the fixed height: with imgW 200, imgH 100 and a
        // default of 90px the icon is 180 by 90; when both are 0 it is square. The tab is added
        // unselected before its icons arrive.
        tab.setIconSize(selectedWidth*defaultSizeInt/selectedHeight,defaultSizeInt)
        // load both tab icons off the main thread, then apply them on the main thread
        Observable.just(1)
            .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .map { itx: Int ->
                val resultList = ArrayList<Drawable>()
                // Glide's submit().get() blocks the worker thread until each image loads. Both
                // adds come after both loads, so the list ends up either empty, after any
                // exception, or holding selected then normal.
                try {
                    val tabSelectedDrawable: Drawable = Glide.with(this).load(selectDrawableUrl).submit().get()
                    val tabNormalDrawable: Drawable = Glide.with(this).load(normalDrawableUrl).submit().get()
                    resultList.add(tabSelectedDrawable)
                    resultList.add(tabNormalDrawable)
                } catch (e: Exception) {
                }
                // The drawables are handed to TabIconLoader, which applies them on the main
                // thread.
                resultList
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(TabIconLoader(tab,this))
    }

    //item tab name
    private fun createTextTab(
        titleText: String,
        selectColorStr: String,
        normalColorStr: String
    ) {
        // An empty string yields 0, and so does a parsed colour whose value is exactly 0; either
        // case falls back to the resource colours below.
        val selectIntColor =
            if (selectColorStr.isNotEmpty()) Color.parseColor(selectColorStr) else 0
        val normalIntColor =
            if (normalColorStr.isNotEmpty()) Color.parseColor(normalColorStr) else 0
        val selectColor = if (selectIntColor != 0) selectIntColor else resources.getColor(R.color.color_333333)
        val normalColor = if (normalIntColor != 0) normalIntColor else resources.getColor(R.color.color_999999)
        val tab: CustomXTabLayout.Tab = view.tabLayout_in_home_product_page.newTab()
        tab.setText(titleText)
        view.tabLayout_in_home_product_page.addTab(tab, false)
        // Builds one colour list from both colours, so the tab switches between them by its
        // selected state.
        tab.setTextColor(ImageUtilsV2.getSelectorColor(normalColor, selectColor))
    }

    /**
     * Last loaded setting; the click handlers read its right button and cart action.
     */
    private var shopTabSetting: ShopTabSettingResponse? = null


    private fun initData(shopTabSetting_response: ShopTabSettingResponse?) {
        // Only the four handled types pass, and productGroup entries also need a product_group. A
        // null response or null tab_config yields an empty list and therefore no tabs or pages.
        mTabConfigBeanList = (shopTabSetting_response?.tab_config?: mutableListOf()).filter {
            it.type == "web" || it.type == "posts" || it.type == "shops" || (it.type == "productGroup" && it.product_group != null)
        }
        dismissMiddleView()
        shopTabSetting = shopTabSetting_response
        view.textview_search_product.text = shopTabSetting_response?.search_title ?: ""
        view.search_right_btn.setImageWebp(shopTabSetting_response?.right_btn?.icon?:"")
        view.search_right_btn.setOnClickListener(this)
        view.search_container.setOnClickListener(this)
        view.goto_shopping_car_btn.setOnClickListener(this)
        // Clearing the tabs and starting a fresh page list lets a repeated load, for example after
        // retry, rebuild everything from the new setting.
        view.tabLayout_in_home_product_page.removeAllTabs()
        fragmentList = ArrayList()
        // The entry index is appended to each fragment tag, so two entries of the same type get
        // distinct tags: a posts entry at index 3 uses "晒单_3".
        var i = 0
        for (item in mTabConfigBeanList) {
            when (item.type) {
                "web" -> {
                    val fragment =
                        getFragmentWithTag(HomeShopWebFragment::class.java, item.title+ "_" + i) as HomeShopWebFragment
                    // The page URL travels as a fragment argument under
                    // HomeShopWebFragment.RECOM_PRODUCT_URL.
                    putFragmentStringArguments(
                        fragment,
                        HomeShopWebFragment.RECOM_PRODUCT_URL,
                        item.url
                    )
                    fragmentList.add(Pair(item.title,fragment))
                    createShopTab(item)
                }
                "posts" -> {
                    val shaidanFragment =
                        getFragmentWithTag(ProductShareFeedListFragment::class.java, "晒单_" + i) as ProductShareFeedListFragment
                    fragmentList.add(Pair("晒单",shaidanFragment))
                    createTextTab("晒单", item.title_color_s, item.title_color_n)
                }
                "shops" -> {
                    // With a configured title the tab follows the image-or-text rule of
                    // createShopTab; otherwise it is a plain "附近" text tab, the only kind
                    // upDataShopServiceTab later renames.
                    if (item.hasConfigTitle()) {
                        createShopTab(item)
                    } else {
                        createTextTab("附近", item.title_color_s, item.title_color_n)
                    }
                    val fragment =
                        getFragmentWithTag(HomeServicePageFragment::class.java, "附近_" + i) as HomeServicePageFragment
                    // Gives the service page this fragment's city listener so a city it reports
                    // reaches upDataShopServiceTab.
                    fragment.mOnCityChangeListener = onCityChangeListener
                    fragmentList.add(Pair("附近",fragment!!))
                }
                "productGroup" -> {
                    // The filter above has already required a non-null product_group for this
                    // type.
                    val productGroup = item.product_group?:return
                    val groupProductListFragment =
                        getFragmentWithTag(GroupProductListFragment::class.java, productGroup.toString()+ "_" + i) as GroupProductListFragment
                    // group_id and order are passed as string arguments for
                    // GroupProductListFragment to read.
                    putFragmentStringArguments(
                        groupProductListFragment,
                        "group_id",
                        productGroup.group_id
                    )
                    putFragmentStringArguments(
                        groupProductListFragment,
                        "order",
                        productGroup.order
                    )
                    fragmentList.add(Pair(productGroup.name,groupProductListFragment!!))
                    createTextTab(productGroup.name, item.title_color_s, item.title_color_n)
                }
            }
            i++
        }
        // Pages are hosted by the child fragment manager, so they are tied to this fragment rather
        // than the activity.
        view.disablescrollviewpager_home_pro_and_ser.adapter = ViewPageDefaultPagerAdapter(childFragmentManager,fragmentList)
        view.disablescrollviewpager_home_pro_and_ser.offscreenPageLimit = 0
        // The first tab is selected, which also shows the cart button and loads its count, before
        // either listener is attached.
        setTabSelect(0)
        view.tabLayout_in_home_product_page.setOnTabSelectedListener(mOnTabSelectedListener)
        view.disablescrollviewpager_home_pro_and_ser.addOnPageChangeListener(mOnPageListener)
    }

    /**
     * Stores the reported city, then rewrites the service tab with it.
     */
    private var onCityChangeListener: HomeServicePageFragment.CityChangeListener? =  object : HomeServicePageFragment.CityChangeListener{
        override fun onCityChanged(msg: CityMsg?) {
            this@HomeProductAndServicePageFragment.currentCity=msg
            upDataShopServiceTab()
        }
    }

    private fun createShopTab(item: ShopTabSettingResponse.TabConfigBean) {
        // An image tab needs both the selected and the normal URL; if either is empty the entry
        // gets a text tab with its title and colours.
        if (item.title_img_s.length > 0 && item.title_img_n.length > 0) {
            createImageTab(item.title_img_s, item.title_img_n,item.title_img_w,item.title_img_h,true)
        } else {
            createTextTab(item.title, item.title_color_s, item.title_color_n)
        }
    }


    /**
     * Wires the setting callback to initData or the retry view, and the cart count callback to the
     * badge.
     */
    private fun initPresenter() {
        configSettingPresenter =
            ConfigSettingPresenter(object : SettingLoadCallback() {
                override fun onShopTabSettingLoaded(shopTabSetting: ShopTabSettingResponse) {
                    super.onShopTabSettingLoaded(shopTabSetting)
                    initData(shopTabSetting)
                }
                override fun onSettingError(throwable: Throwable) {
                    super.onSettingError(throwable)
                    showRetryView()
                }
            })
        mCommodityListPresenter = CommodityListPresenter(object:CommodityListView(){
            override fun onLoadShopCarCountSuc(cartCount: Int) {
                super.onLoadShopCarCountSuc(cartCount)
                // The badge shows only a positive count; zero, a negative value or a failed load
                // hides it.
                if (cartCount > 0) {
                    view.textview_shopping_car_count.visibility = View.VISIBLE
                    view.textview_shopping_car_count.text = cartCount.toString()
                } else {
                    view.textview_shopping_car_count.visibility = View.GONE
                }
            }
            override fun onLoadShopCarCountFail(throwable: Throwable) {
                super.onLoadShopCarCountFail(throwable)
                view.textview_shopping_car_count.visibility = View.GONE
            }
        })
    }

    /**
     * Reloads the tab setting after the retry view is used.
     */
    override fun retry() {
        super.retry()
        startLoadHomeShopData()
    }

    /**
     * 切换选中页
     */
    private fun setTabSelect(index: Int) {
        // Out-of-range positions are ignored; before any tabs exist tabCount is 0, so every index
        // returns here.
        if (index < 0 || index >= view.tabLayout_in_home_product_page.tabCount) {
            return
        }
        val currentTab: CustomXTabLayout.Tab? = view.tabLayout_in_home_product_page.getTabAt(index)
        view.tabLayout_in_home_product_page.selectTab(currentTab)
        var selectIndex = -1
        // selectIndex is the position of the tab just selected, or stays -1 if it is not found in
        // the layout.
        for (i in 0 until view.tabLayout_in_home_product_page.tabCount) {
            if (view.tabLayout_in_home_product_page.getTabAt(i) == currentTab) {
                selectIndex = i
            }
        }
        // The cart button belongs to the first tab only, and each time that tab is selected the
        // cart count is requested again.
        if (selectIndex == 0) {
            view.goto_shopping_car_btn.visibility = View.VISIBLE
            mCommodityListPresenter?.loadCartCount();
        } else {
            view.goto_shopping_car_btn.visibility = View.GONE
        }
        if (selectIndex >= 0) {
            // An entry without bar_color hides the indicator by making it transparent; otherwise
            // the colour string is parsed.
            val item = mTabConfigBeanList[selectIndex]
            if (item.bar_color.isNullOrEmpty()) {
                view.tabLayout_in_home_product_page.setSelectedTabIndicatorColor(Color.TRANSPARENT)
            } else {
                view.tabLayout_in_home_product_page.setSelectedTabIndicatorColor(Color.parseColor(item.bar_color))
            }
        }
    }

    /**
     * When the host reports this fragment as selected and the pager is on the first page, the cart
     * count is refreshed; the view check covers calls made before the view exists.
     */
    override fun onItemSelected() {
        if (view!=null&&view.disablescrollviewpager_home_pro_and_ser.currentItem==0){
            mCommodityListPresenter?.loadCartCount();
        }
    }

    override fun onItemUnselected() {

    }

    /**
     * 开始加载首页商店数据
     */
    private fun startLoadHomeShopData() {
        // The loading view stays until a setting callback runs initData or showRetryView.
        showLoading()
        configSettingPresenter?.loadHomeShopTabSetting()
    }

    private fun upDataShopServiceTab() {
        // 获取 附近
        var shopIndex=-1
        // Finds the first page that is a HomeServicePageFragment; its index is also its tab
        // position.
        for(index in 0 until fragmentList.size){
            if (fragmentList[index].second is HomeServicePageFragment){
                shopIndex=index
                break
            }
        }
        if (shopIndex<0){
            return
        }
        val nearyShowTab =  view.tabLayout_in_home_product_page.getTabAt(shopIndex)?:return
        if (shopIndex>=mTabConfigBeanList.size){
            return
        }
        val nearyConfigBean=mTabConfigBeanList[shopIndex]
        // A configured title keeps the tab built from configuration, so only the default "附近" text
        // tab is replaced.
        if (nearyConfigBean.hasConfigTitle()){
            return
        }
        // Clearing the custom view and icon leaves a text-only tab showing the city name; it is
        // laid out again and then selected.
        nearyShowTab.customView=null
        nearyShowTab.icon=null
        nearyShowTab.text=currentCity!!.city
        view.tabLayout_in_home_product_page.setTabLayout(nearyShowTab.tabView)
        nearyShowTab.select()
    }

    /**
     * Main-thread observer that turns the downloaded drawables into the tab's state icon.
     */
    private class TabIconLoader(
        private val tab: CustomXTabLayout.Tab,
        private val fragment: HomeProductAndServicePageFragment
    ) : ResultObserver<List<Drawable>>() {
        override fun onError(e: Throwable) {
            super.onError(e)
        }
        override fun onNext(drawableList: List<Drawable>) {
            // The list holds selected at 0 and normal at 1; the normal drawable is passed first,
            // and missing entries become null, so an empty list gives both states null.
            val selector = ImageUtilsV2.getSelectorDrawable(
                if (drawableList.size > 1) drawableList[1] else null,
                if (drawableList.size > 0) drawableList[0] else null
            )
            tab.setIcon(selector)
            // The tab view is laid out again so it picks up the new icon.
            fragment.view.tabLayout_in_home_product_page.setTabLayout(tab.tabView)
        }
    }
}

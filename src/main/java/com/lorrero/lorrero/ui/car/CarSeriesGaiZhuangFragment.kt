/*
 * Shows a car series' modification feed as tabbed pages. lazyLoad reads the series id from the
 * arguments and stops when it is zero. Otherwise it builds a HomeChannelPresenter whose callback
 * passes the loaded group list to setUpViewPager, then asks for groups under a fixed config key;
 * retry repeats that request. setUpViewPager puts a "total" group first and builds one feed
 * fragment per group. It binds those fragments to the pager and tab layout, then gives each tab a
 * custom view whose title colour setTabCustomSelectUI switches with selection.
 */
package com.lorrero.lorrero.ui.car

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callback.HomeChannelCallback
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.widget.DisableScrollViewPager
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.lorrero.R
import com.lorrero.feed.bean.HomeChannelGroupResponse
import com.lorrero.feed.presenter.channel.HomeChannelPresenter
import com.lorrero.feed.ui.car.CarSeriesGaiZhuangFeedFragment

class CarSeriesGaiZhuangFragment : BaseLazyFragment() {

    /**
     * Created only in lazyLoad, so retry does nothing until lazyLoad has run with a nonzero series
     * id.
     */
    var homeChannelPresenter: HomeChannelPresenter? = null
    /**
     * Zero means no series was given; lazyLoad then returns before any loading starts.
     */
    var carSerieId = 0

    /**
     * Changes the caller's list by inserting the total group at index 0, so list indexes match tab
     * indexes in the custom-view loop at the end.
     */
    private fun setUpViewPager(list: MutableList<HomeChannelGroupResponse.HomeChannelGroupBean>){
        dismissMiddleView()
        val totalBean = HomeChannelGroupResponse.HomeChannelGroupBean()

        totalBean.name = getString(R.string.total_feed)


        // Only the name is set on this group, so its sKey and icon are whatever the bean's
        // constructor leaves.
        list.add(0, totalBean)

        val fragmentPagerArrayList =
            java.util.ArrayList<android.util.Pair<String, out Fragment>>()

        list.forEach {
            // Each group gives one feed fragment carrying the group's sKey and this fragment's
            // series id as arguments; pager order follows list order, so the total page comes
            // first.
            val carGaiZhuangFeedFragment: CarSeriesGaiZhuangFeedFragment =
                getFragmentWithTag(CarSeriesGaiZhuangFeedFragment::class.java, it.name) as CarSeriesGaiZhuangFeedFragment
            putFragmentStringArguments(
                carGaiZhuangFeedFragment,
                CarSeriesGaiZhuangFeedFragment.getGaiZhuangExtrawordsKey(),
                it.sKey
            )
            putFragmentIntArguments(
                carGaiZhuangFeedFragment,
                CarSeriesGaiZhuangFeedFragment.getCarSerieIdKey(),
                carSerieId
            )

            fragmentPagerArrayList.add(
                android.util.Pair<String, Fragment>(
                    it.name,
                    carGaiZhuangFeedFragment
                )
            )
        }


        // Without an attached host the method stops here: loading is already dismissed but no
        // pager or tabs are set up.
        val adapter = ViewPageDefaultPagerAdapter(
            (if (isAdded) childFragmentManager else null) ?: return,
            fragmentPagerArrayList
        )
        // The tab layout takes its tabs from this adapter, so its tab count matches the fragment
        // list.
        view.findViewById<DisableScrollViewPager>(R.id.viewpager_in_car_serie_detail_in_gaizhuang)
            .setAdapter(adapter)
        view.findViewById<CustomXTabLayout>(R.id.tabLayout_in_car_serie_detail_in_gaizhuang)
            .setupWithViewPager(view.findViewById(R.id.viewpager_in_car_serie_detail_in_gaizhuang))

        view.findViewById<CustomXTabLayout>(R.id.tabLayout_in_car_serie_detail_in_gaizhuang)
            .getTabAt(0)?.select()

        // The listener extends the pager's own listener and calls super, so tab clicks still
        // switch pages while the title colour is updated.
        view.findViewById<CustomXTabLayout>(R.id.tabLayout_in_car_serie_detail_in_gaizhuang)
            .setOnTabSelectedListener(
                object: CustomXTabLayout.ViewPagerOnTabSelectedListener(
                    view.findViewById<DisableScrollViewPager>(
                        R.id.viewpager_in_car_serie_detail_in_gaizhuang)) {
                    override fun onTabSelected(tab: CustomXTabLayout.Tab) {
                        super.onTabSelected(tab)
                        setTabCustomSelectUI(tab, true)
                    }

                    override fun onTabUnselected(tab: CustomXTabLayout.Tab) {
                        super.onTabUnselected(tab)
                        setTabCustomSelectUI(tab, false)
                    }
                })
        // set customview TAB
        val customTabCount = view.findViewById<CustomXTabLayout>(R.id.tabLayout_in_car_serie_detail_in_gaizhuang).tabCount
        for(i in 0 until customTabCount){
            val tab = view.findViewById<CustomXTabLayout>(R.id.tabLayout_in_car_serie_detail_in_gaizhuang).getTabAt(i)
            // An index past the list gives a null bean, and that tab keeps its default view.
            val bean : HomeChannelGroupResponse.HomeChannelGroupBean? = if (i < list.size)  list[i]  else null
            if (tab != null && bean != null) {//要保证数据模型跟控件展示的对应关系！
                val customView = layoutInflater.inflate(
                    R.layout.car_series_detail_in_gaizhuang_item_tab_layout,
                    view.findViewById<CustomXTabLayout>(R.id.tabLayout_in_car_serie_detail_in_gaizhuang),
                    false
                )
                val iconView =
                    customView.findViewById<LoadUriSimpleDraweeView>(R.id.uri_sdv_car_series_gaizhuang_tablayout_item_icon)
                var iconUrl : String? = bean.icon
                // When the icon URL is null or empty the icon view is hidden, and only the title
                // shows.
                if (iconUrl.isNullOrEmpty()){
                    iconView.visibility = View.GONE
                }else{
                    iconView.visibility = View.VISIBLE
                    iconView.setImageSize200Webp(bean.icon)
                }
                customView.findViewById<TextView>(R.id.tv_car_series_detail_in_gaizhuang_tablayout_item_title).text = bean.name
                (customView as RoundAngleLinearLayout).setBackgroundColorId(R.color.color_ffffff)

                tab.customView = customView
                // The first tab was selected before this listener existed and before the custom
                // views were set, so each tab's colour has to be applied here once.
                setTabCustomSelectUI(tab, tab.isSelected)
            }

        }
    }

    /**
     * Runs the first load: it reads the series id, creates the presenter and shows loading.
     * setUpViewPager dismisses the loading view when the groups arrive.
     */
    override fun lazyLoad() {
        carSerieId = arguments?.getInt(CAR_SERIES_ID_KEY, 0) ?: 0
        if (carSerieId == 0) return

        homeChannelPresenter =
            HomeChannelPresenter(object : HomeChannelCallback() {
                override fun onChannelGroupsLoaded(groupList: MutableList<HomeChannelGroupResponse.HomeChannelGroupBean>) {
                    super.onChannelGroupsLoaded(groupList)
                    setUpViewPager(groupList)
                }
            })
        showLoading()
        homeChannelPresenter?.loadGroups(CAR_SERIES_CONFIG_KEY)
    }

    override fun setContentView(): Int {
        return R.layout.car_series_detail_gaizhuang_fragment
    }

    /**
     * Reuses the presenter from lazyLoad and requests the same group config key again.
     */
    override fun retry() {
        super.retry()
        homeChannelPresenter?.loadGroups(CAR_SERIES_CONFIG_KEY)
    }

    override fun doubleClickScrollToTop() {

    }
    /**
     * Sets the title to color_333333 when selected and to color_999999 otherwise; a tab with no
     * custom view or no TextView title is left as it is.
     */
    fun setTabCustomSelectUI(tab: CustomXTabLayout.Tab, isSelected : Boolean){
        val customView = tab.customView
        val titleView = customView?.findViewById<View>(R.id.tv_car_series_detail_in_gaizhuang_tablayout_item_title)
        titleView?.run {
            if (this is TextView){
                if (isSelected){
                    this.setTextColor(this@CarSeriesGaiZhuangFragment.resources.getColor(R.color.color_333333))
                }else{
                    this.setTextColor(this@CarSeriesGaiZhuangFragment.resources.getColor(R.color.color_999999))
                }
            }
        }
    }

    companion object{

        /**
         * Callers read this key through getCarSeriesIdKey to store the series id in the fragment's
         * arguments, and lazyLoad reads the id back with it.
         */
        private var CAR_SERIES_ID_KEY: String = "CAR_SERIES_ID_KEY"
        fun getCarSeriesIdKey(): String {
            return CAR_SERIES_ID_KEY
        }
        private var CAR_SERIES_CONFIG_KEY: String="modify_car_group"
    }
}

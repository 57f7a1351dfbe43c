/*
 * Shows the detail screen for the car series whose id comes in through the router, and closes at
 * once if that id is still its default 0. onCreate builds the collapsing header first, then
 * creates two presenters whose callbacks fill the header, the two tabs and a horizontal row of
 * users. retry() repeats the same two loads after a failure. An app bar offset listener and the
 * isStatuTextDark field together switch the top bar and status bar look when the header passes 70%
 * collapsed. The nested holders draw the user row, which starts with a "more" cell that opens the
 * garage discover route for the series.
 */
package com.lorrero.lorrero.ui.car

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.base.widget.customTablayout.CustomXTabLayout
import com.lorrero.lorrero.R as LorreroR
import com.lorrero.carseries.bean.CarSeriesDetailResponse
import com.lorrero.carseries.presenter.CarSeriesDetailPresenter
import com.lorrero.garage.presenter.GarageCarPresenter
import com.lorrero.ucrop.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import app.carseries.CarSeriesListener
import com.lorrero.garage.view.GarageCarView

@Route("series")
class CarSeriesDetailAcvitivy : BaseActivity(), OnSlowClickListener {

    /**
     * Filled by Router.injectParams in onCreate from the "id" key; if it is still 0 afterwards,
     * the activity finishes.
     */
    @InjectParam(key = "id")
    protected var seriesId: Int = 0

    var mCarSeriesDetailPresenter: CarSeriesDetailPresenter? = null
    var mGarageCarPresenter: GarageCarPresenter? = null
    /**
     * Last status bar text mode applied, so AppUtils.setStatusBarTextLight runs only when the mode
     * changes, not on every offset event.
     */
    private var isStatuTextDark: Boolean = false
    /**
     * Both drawables are assigned in initView before the offset listener is added; the listener
     * swaps them on the top bar's left button.
     */
    lateinit var blackBackDrawable: Drawable
    lateinit var whiteBackDrawable: Drawable

    /**
     * Called from the detail-load callback with the loaded series: it builds the total feed page
     * and then the GaiZhuang page, and their order in pageList sets the tab order.
     */
    private fun initFeedView(bean: SerieBean) {
        val pageList: ArrayList<Pair<String, out Fragment>> = ArrayList()
        //动态
        val carSeriesTotalFeedFragment =
            getFragmentWithTag(CarSeriesTotalFeedFragment::class.java, null) as CarSeriesTotalFeedFragment
        // The feed fragment gets the whole bean as a field, while the GaiZhuang fragment gets only
        // the id through its arguments.
        carSeriesTotalFeedFragment.mSerieBean = bean
        pageList.add(Pair(getString(LorreroR.string.car_series_total_feed), carSeriesTotalFeedFragment))
        //改装
        val carSeriesGaiZhuangFragment =
            getFragmentWithTag(CarSeriesGaiZhuangFragment::class.java, null) as CarSeriesGaiZhuangFragment
        // Stores bean.id under the key the fragment class itself supplies, so the writer and the
        // reader use the same key.
        putFragmentIntArguments(carSeriesGaiZhuangFragment, CarSeriesGaiZhuangFragment.getCarSeriesIdKey(), bean.id)
        pageList.add(Pair(getString(LorreroR.string.gai_zhuang), carSeriesGaiZhuangFragment))

        findViewById<ViewPager>(LorreroR.id.viewpager_car_series).adapter = ViewPageDefaultPagerAdapter(
            supportFragmentManager,
            pageList
        )
        // Runs after the adapter is set, so the pager it links to already holds the pages and
        // their titles.
        findViewById<CustomXTabLayout>(LorreroR.id.tabLayout_car_series)
            .setupWithViewPager(findViewById<ViewPager>(LorreroR.id.viewpager_car_series))
    }

    private fun initView() {
        whiteBackDrawable = resources.getDrawable(R.drawable.icon_white_back)
        blackBackDrawable = (resources.getDrawable(R.drawable.icon_top_bar_back))
        baseHostHelper?.getTopBar()?.apply {
            this.setFullScreenStyleWithAppbarLayout(
                this@CarSeriesDetailAcvitivy.findViewById<AppBarLayout>(LorreroR.id.appbarlayout_car_serie_detail)
            )
            this.showTitle(false)

            //inset statubar
            val layoutParam =
                this.layoutParams as CollapsingToolbarLayout.LayoutParams
            // Collapsed height is the top bar's top margin plus its height, e.g. 24 + 48 = 72, so
            // a fully collapsed header still leaves the whole bar visible.
            val topMargin =
                layoutParam.topMargin + layoutParam.height
            this@CarSeriesDetailAcvitivy.findViewById<CollapsingToolbarLayout>(LorreroR.id.collapsing_toolbar_layout)
                .minimumHeight = topMargin

        }
        findViewById<AppBarLayout>(LorreroR.id.appbarlayout_car_serie_detail)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                val totalScrollRange = appBarLayout.totalScrollRange
                var percentage = 0f
                // offset is 0 when expanded and grows negative while collapsing, so percentage =
                // |offset| / range, e.g. -140 over 200 gives 0.7; when the range is 0 the guard
                // skips the division and percentage stays 0 (expanded look).
                if (totalScrollRange != 0) {
                    percentage = (Math.abs(offset)).toFloat() / (Math.abs(totalScrollRange)).toFloat()
                }
                // Only values strictly above 0.7 count as collapsed (title shown, black back
                // icon); exactly 0.7 keeps the expanded state with the white icon.
                val isDark = if (percentage > 0.7) {
                    baseHostHelper?.getTopBar()?.showTitle(true)
                    baseHostHelper?.getTopBar()?.setLeftBackground(blackBackDrawable)
                    true
                } else {
                    baseHostHelper?.getTopBar()?.showTitle(false)
                    baseHostHelper?.getTopBar()?.setLeftBackground(whiteBackDrawable)
                    false
                }
                // The status bar call runs only when the mode flips, but the field is updated on
                // every event.
                if (isDark != this@CarSeriesDetailAcvitivy.isStatuTextDark) {
                    AppUtils.setStatusBarTextLight(this@CarSeriesDetailAcvitivy, isDark)//设置statusbar的text颜色
                }
                this@CarSeriesDetailAcvitivy.isStatuTextDark = isDark
            }
        })
    }

    /**
     * Must run before the load calls in onCreate and retry, which use safe calls and would do
     * nothing while the presenters are null.
     */
    private fun intPresenter() {
        mCarSeriesDetailPresenter = CarSeriesDetailPresenter(object : CarSeriesListener() {
            override fun onCarSeriesDetailFail(e: Throwable) {
                super.onCarSeriesDetailFail(e)
                // A detail failure only shows the retry view; retry() then reloads both the detail
                // and the user row.
                showRetryView()
            }

            override fun onCarSeriesDetailLoad(data: CarSeriesDetailResponse) {
                super.onCarSeriesDetailLoad(data)
                val serieBean = data.series
                findViewById<TextView>(LorreroR.id.textview_car_name).text = serieBean.name
                findViewById<TextView>(LorreroR.id.textview_car_price).text = serieBean.price
                findViewById<LoadUriSimpleDraweeView>(LorreroR.id.simpledraweeview_head_pic).setImageWebp(serieBean.image)
                findViewById<TextView>(LorreroR.id.textview_view_more_pic).text =
                    getString(LorreroR.string.series_image_count, serieBean.albumsCount)
                // The album route gets the id from the response's series, not the injected
                // seriesId.
                findViewById<LoadUriSimpleDraweeView>(LorreroR.id.simpledraweeview_head_pic).setOnClickListener {
                    LorreroRouter().build("car_series_ablum")
                        .with("series_id", serieBean.id)
                        .go(this@CarSeriesDetailAcvitivy)
                }
                // Every successful detail load installs a new pager adapter and sets the title.
                initFeedView(serieBean)
                setTopBarTitle(data.series.name)
            }
        })
        mGarageCarPresenter = GarageCarPresenter(object : GarageCarView() {
            override fun onloadCarFriendListFail(e: Throwable?, sort: Int) {
                super.onloadCarFriendListFail(e, sort)
            }

            override fun onloadCarFriendListSuc(users: MutableList<User>, sort: Int) {
                super.onloadCarFriendListSuc(users, sort)
                // An empty list leaves the row with no adapter, so not even the "more" cell
                // appears.
                if (users.isEmpty()) {
                    return
                }
                // Maps each item class to a holder factory, User to user cells and
                // MoreSeriesRecUserItem to the "more" cell, with the footer turned off.
                val adapter =
                    CommonRVAdapterV2.newBuilder(this@CarSeriesDetailAcvitivy).addItemType(
                        User::class.java,
                        SeriesRecUserHolderFactory()
                    ).addItemType(
                        MoreSeriesRecUserHolder.MoreSeriesRecUserItem::class.java,
                        MoreSeriesRecUserHolderFactory()
                    ).setShowFootView(false).build()
                findViewById<RecyclerView>(LorreroR.id.recycler_view_car_series).layoutManager = LinearLayoutManager(
                    this@CarSeriesDetailAcvitivy, RecyclerView.HORIZONTAL, false
                )
                findViewById<RecyclerView>(LorreroR.id.recycler_view_car_series).adapter = adapter
                // The "more" item goes first, then the users, e.g. 3 users give 4 cells with
                // "more" at position 0; it carries the activity's seriesId.
                val dataList = ArrayList<Any>()
                dataList.add(MoreSeriesRecUserHolder.MoreSeriesRecUserItem(this@CarSeriesDetailAcvitivy.seriesId))
                dataList.addAll(users)
                adapter.resetData(dataList.toTypedArray())
                findViewById<RecyclerView>(LorreroR.id.recycler_view_car_series).requestLayout()
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LorreroR.layout.activity_car_series_detail)
        // Must run before the seriesId check, since the field stays 0 until params are injected.
        Router.injectParams(this)
        if (seriesId == 0) {
            finish()
            return
        }
        initView()
        intPresenter()
        mCarSeriesDetailPresenter?.loadCarSeriesDetail(seriesId)
        // Same user-row request as in retry(); change both together.
        mGarageCarPresenter?.loadCarFriendList(10, null, seriesId, 0, 1)
        findViewById<LinearLayout>(LorreroR.id.car_year_series_btn).setOnClickListener(this)
    }

    /**
     * Only the year-series button is handled; it opens the dialog for this series with an empty
     * tag.
     */
    override fun onSlowClick(v: View?) {
        when (v?.id) {
            LorreroR.id.car_year_series_btn -> {
                val carYearSeriesDialog = CarYearSeriesDialog()
                carYearSeriesDialog.seriesId = seriesId
                carYearSeriesDialog.show(
                    supportFragmentManager, ""
                )
            }
        }
    }

    /**
     * Repeats both loads from onCreate, including the user row, whichever request failed.
     */
    override fun retry() {
        super.retry()
        mCarSeriesDetailPresenter?.loadCarSeriesDetail(seriesId)
        mGarageCarPresenter?.loadCarFriendList(10, null, seriesId, 0, 1)

    }

    override fun getStatuBarColor(): Int {
        return LorreroR.color.appcolor_white
    }

    override fun isNeedLoadStatusBar(): Boolean {
        return true
    }

    /**
     * One user cell of the horizontal row, created by SeriesRecUserHolderFactory for User items.
     */
    class SeriesRecUserHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : CommonViewHolder<User>(
        layoutInflater.inflate(
            LorreroR.layout.item_car_series_feed_user,
            parent,
            false
        )
    ), OnSlowClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun bindView(user: User) {
            super.bindView(user)
            itemView.findViewById<UserSimpleDraweeView>(LorreroR.id.usersimpledraweeview_car_serie_rec).setUser(user)
            itemView.findViewById<UserNameTextView>(LorreroR.id.usernametextview_car_serie_user).setUser(user)
            // The total feed count is formatted by StringUtils.numString and followed by a fixed
            // text suffix.
            itemView.findViewById<TextView>(LorreroR.id.textview_feed_count).text =
                StringUtils.numString(user.totoalFeedCount) + "条动态"
        }

        /**
         * A click anywhere on the cell is forwarded to the avatar view, so the cell and the avatar
         * act the same.
         */
        override fun onSlowClick(v: View?) {
            itemView.findViewById<UserSimpleDraweeView>(LorreroR.id.usersimpledraweeview_car_serie_rec).callOnClick()
        }
    }

    /**
     * The leading "more" cell: its layout is static, so bindView only defers to super, and the
     * click reads the bound item back through getObject.
     */
    class MoreSeriesRecUserHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : CommonViewHolder<MoreSeriesRecUserHolder.MoreSeriesRecUserItem>(
        layoutInflater.inflate(
            LorreroR.layout.item_car_series_rec_more_user,
            parent,
            false
        )
    ), OnSlowClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun bindView(moreSeriesRecUserItem: MoreSeriesRecUserItem) {
            super.bindView(moreSeriesRecUserItem)
        }

        override fun onSlowClick(v: View?) {
            // Opens garage discover for the bound item's series id, using the clicked view's
            // context.
            LorreroRouter().build("garage_discover").with("car_series_id", getObject().seriesId2).go(v?.context)
        }

        /**
         * Holds one series id; seriesId2 exposes it read-only.
         */
        class MoreSeriesRecUserItem(serieId: Int) {

            private var seriesId: Int = serieId

            public val seriesId2: Int
                get() = seriesId
        }
    }
}

/*
 * Lists recommended content for one car series in a pull-to-refresh list, and the injected type
 * picks one of four modes. onCreate injects the route parameters and uses type to choose the
 * title, adapter, response class and list layout. It then wires refresh and load-more to the
 * presenter and starts the first page with start 0. The presenter callback clears the list when
 * start is 0 and turns each response into adapter items by its runtime type. It then shows an
 * empty view, an end-of-list toast, a retry view or a failure toast. onDestroy detaches the
 * presenter and drops the reference to it.
 */
package com.lorrero.lorrero.ui.car

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.carseries.CarSeriesListener
import app.context.AppContextHolder
import app.feed.layout.FeedHolderFactory
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.R
import com.lorrero.lorrero.presenter.car.CarSeriesRecPresenter
import com.lorrero.carseries.bean.CarSeriesRecArticleListResponse
import com.lorrero.carseries.bean.CarSeriesRecSuipaiListResponse
import com.lorrero.carseries.bean.CarSeriesRecVideoListResponse
import com.lorrero.feed.ui.profile.holder.ProfileSuipaiHolder
import com.lorrero.garage.bean.garage.GarageCarFriResponse
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import kotlinx.android.synthetic.main.car_series_detail_rec_list.*

@Route("car_series_rec")
class CarSeriesRecActivity : BaseActivity() {

    // Filled from the "series_id" route parameter by Router.injectParams in onCreate, and passed
    // unchanged to every page request.
    @InjectParam(key = "series_id")
    protected var seriesId = 0

    // 1 gives a two-column video grid, 2 a staggered suipai grid, 3 an article list, and any other
    // value the user list.
    @InjectParam(key = "rec_type")
    protected var type: Int = 0
    private var carSeriesRecPresenter: CarSeriesRecPresenter? = null
    // Assigned in every branch of the type chain, so it is set before setAdapter and the callbacks
    // use it.
    private lateinit var recAdapterInter: RecAdapterInter<out Any, out RecyclerView.ViewHolder>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.car_series_detail_rec_list)
        // Must run before type is read below; otherwise type is still 0 and the screen falls into
        // the user-list branch.
        Router.injectParams(this);

        // The first load and both the refresh and load-more closures capture this one class, so
        // every page on the screen asks for the same response type.
        var responseClass: Class<*>? =null
        if (type == 1) {
            setTopBarTitle(getString(R.string.car_serie_detail_common))
            recAdapterInter = VideoRecAdapter(this)
            responseClass = CarSeriesRecVideoListResponse::class.java

            pullloadmorerecyclerview_car_rec.setGridLayout(2)
            pullloadmorerecyclerview_car_rec.addItemDecoration(
                PullLoadMoreRecyclerView.SpaceItemDecoration(
                    DensityUtils.dp2px(10f).toInt(),
                    0,
                    false,
                    1
                )
            )
            // Removes 5dp from each side of the existing horizontal padding, whatever the layout
            // set; the suipai branch does the same.
            pullloadmorerecyclerview_car_rec.setPadding(
                pullloadmorerecyclerview_car_rec.paddingLeft - DensityUtils.dp2px(5f).toInt(),
                pullloadmorerecyclerview_car_rec.paddingTop,
                pullloadmorerecyclerview_car_rec.paddingRight - DensityUtils.dp2px(5f).toInt(),
                pullloadmorerecyclerview_car_rec.paddingBottom
            )
        } else if (type == 2) {
            setTopBarTitle(getString(R.string.car_serie_detail_suipai))
            recAdapterInter = ImageVideoRecAdapter(this)
            responseClass = CarSeriesRecSuipaiListResponse::class.java

            relativelayout_car_series_rec_container.setBackgroundColor(
                resources.getColor(
                    R.color.color_f6f6f6
                )
            )
            pullloadmorerecyclerview_car_rec.setStaggeredGridLayout(2)
            pullloadmorerecyclerview_car_rec.addItemDecoration(
                PullLoadMoreRecyclerView.SpaceItemDecoration(
                    DensityUtils.dp2px(10f).toInt(),
                    0,
                    false,
                    2
                )
            )
            pullloadmorerecyclerview_car_rec.setPadding(
                pullloadmorerecyclerview_car_rec.paddingLeft - DensityUtils.dp2px(5f).toInt(),
                pullloadmorerecyclerview_car_rec.paddingTop,
                pullloadmorerecyclerview_car_rec.paddingRight - DensityUtils.dp2px(5f).toInt(),
                pullloadmorerecyclerview_car_rec.paddingBottom
            )

        } else if (type == 3) {
            setTopBarTitle(getString(R.string.car_serie_detail_news))
            recAdapterInter =
                ArticleRecAdapter(this)
            responseClass = CarSeriesRecArticleListResponse::class.java
            pullloadmorerecyclerview_car_rec.setLinearLayout()
        } else  {
            setTopBarTitle(getString(R.string.car_serie_detail_friends))
            recAdapterInter =
                UserRecAdapter(this)
            responseClass = GarageCarFriResponse::class.java

            pullloadmorerecyclerview_car_rec.setLinearLayout()
            // The user list drops horizontal padding completely but keeps its top and bottom
            // padding.
            pullloadmorerecyclerview_car_rec.setPadding(
                0,
                pullloadmorerecyclerview_car_rec.paddingTop,
                0,
                pullloadmorerecyclerview_car_rec.paddingBottom
            )
        }

        pullloadmorerecyclerview_car_rec.setAdapter(recAdapterInter)
        pullloadmorerecyclerview_car_rec.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                // Refresh always reloads from offset 0 with a page size of 20; start 0 makes the
                // callback clear the old items.
                carSeriesRecPresenter?.loadCarSeriesRecVideoList(
                    seriesId,
                    0,
                    20,
                    responseClass
                )
            }

            override fun onLoadMore() {
                // The offset is the number of items already shown: with 40 items the request asks
                // for 20 more starting at 40.
                carSeriesRecPresenter?.loadCarSeriesRecVideoList(
                    seriesId,
                    recAdapterInter.itemViewCount,
                    20,
                    responseClass
                )
            }
        })


        // The presenter is created after the pull listener is set up; until then the listener's
        // calls do nothing because of the safe call.
        carSeriesRecPresenter = CarSeriesRecPresenter(object : CarSeriesListener() {

            override fun <T> onLoadCarRecDataListSuc(response: T, start: Int) {
                super.onLoadCarRecDataListSuc(response, start)
                dismissMiddleView()
                pullloadmorerecyclerview_car_rec.setPullLoadMoreCompleted()
                if (start == 0) {
                    recAdapterInter.clearItems()
                }

                var dataList: List<Any>? = null

                // Each response type adds its list directly, except suipai, whose feeds are first
                // turned into holder items one for one, so the adapter count still follows the
                // feed count.
                if (response is CarSeriesRecVideoListResponse) {
                    dataList = response.data.data
                    recAdapterInter.addItems(dataList)
                    response.series
                } else if (response is CarSeriesRecSuipaiListResponse) {

                    dataList = response.data.data
                    val suipaiItems: MutableList<ProfileSuipaiHolder.ProfileSuipaiItem> =
                        ArrayList<ProfileSuipaiHolder.ProfileSuipaiItem>()

                    //parse feed
                    val holderFactory =
                        FeedHolderFactory()
                    val widthDp: Int = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
                    // Integer math scales the screen width by 325/750: a width of 1080 gives
                    // 1080*325/750 = 468.
                    val cardWidth = widthDp * 325 / 750
                    for (feed in dataList as List<FeedBean?>) {
                        val holderData: ProfileSuipaiHolder.ProfileSuipaiItem =
                            holderFactory.buildProfileHolder(feed, cardWidth)
                        suipaiItems.add(holderData)
                    }
                    recAdapterInter.addItems(suipaiItems)
                    response.series
                } else if (response is CarSeriesRecArticleListResponse) {
                    dataList = response.data.data
                    recAdapterInter.addItems(dataList)
                    response.series
                } else if (response is GarageCarFriResponse) {
                    dataList = response.users
                    recAdapterInter.addItems(dataList)
                }

                // The empty view appears only when the first page leaves the adapter with no
                // items.
                if (start == 0 && recAdapterInter.itemViewCount == 0) {
                    showEmptyView(getString(R.string.no_data))
                } else {


                    // An empty later page shows the end-of-list toast; a response of any other
                    // type leaves dataList null and shows nothing.
                    if (start != 0 && dataList != null && dataList.size == 0){
                        ToastUtils.showLong(R.string.list_footer_end)
                    }
                }
            }

            override fun onLoadCarRecDataListFail(e: Throwable, start: Int) {
                super.onLoadCarRecDataListFail(e, start)
                dismissMiddleView()
                pullloadmorerecyclerview_car_rec.setPullLoadMoreCompleted()
                // A failed first page replaces the list with the retry view; a failed later page
                // only shows a toast and keeps the items already loaded.
                if (start == 0) showRetryView() else ToastUtils.showLong(R.string.load_more_fail)
            }
        })


        carSeriesRecPresenter?.loadCarSeriesRecVideoList(seriesId, 0, 20, responseClass)
        showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the reference is cleared, any later refresh or load-more call does nothing because
        // of the safe call.
        carSeriesRecPresenter?.onDetch()
        carSeriesRecPresenter = null
    }
}

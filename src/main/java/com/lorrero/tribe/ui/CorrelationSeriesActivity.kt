/*
 * Shows the car series linked to a tribe, with a tribe header above the list, and supports pull to
 * refresh, load more and retry. The tribe arrives as a JSON string route parameter and is parsed
 * once in onCreate; the activity closes if parsing yields null. TribeSeriesPresenter loads batches
 * of 20. Its callback feeds SeriesAdapterContainer, which keeps the adapter and a separate list of
 * loaded series used to compute the next request.
 */
package com.lorrero.tribe.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeSeriesPresenter
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import app.callback.community.SeriesLoadCallback
import app.context.AppContextHolder

@Route("correlation_series")
class CorrelationSeriesActivity : BaseActivity() {

    //tribe json str
    @InjectParam(key = "tribe_info")
    var tribeInfo: String? = null
    lateinit var mTribeBean: TribeBean

    lateinit var tribeSeriesPresenter: TribeSeriesPresenter

    lateinit var adapterContainer: SeriesAdapterContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_correlation_series)
        // Must run before tribeInfo is read, since the route parameter is only filled in here.
        Router.injectParams(this)
        val parsedTribe: TribeBean? = JsonUtil.jsonStr2Instance(tribeInfo, TribeBean::class.java)
        if (parsedTribe == null) {
            finish()
            return
        }
        mTribeBean = parsedTribe
        // The callback uses adapterContainer, which is only assigned further down. The first
        // request is sent only after that assignment, so the callback never meets it unset.
        tribeSeriesPresenter = TribeSeriesPresenter(object : SeriesLoadCallback() {
            override fun onSeriesError(e: Throwable, pageNo: Int) {
                super.onSeriesError(e, pageNo)
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_correlation_series).setPullLoadMoreCompleted()
                dismissMiddleView()
                // A failure on page 0 switches to the full-screen retry view, while a failed load
                // more keeps the list and only shows a toast.
                if (pageNo == 0) {
                    showRetryView()
                } else {
                    ToastUtils.showLong(R.string.load_more_fail)
                }
            }

            override fun onSeriesLoaded(seriesList: List<SerieBean>, pageNo: Int) {
                super.onSeriesLoaded(seriesList, pageNo)
                findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_correlation_series).setPullLoadMoreCompleted()
                dismissMiddleView()
                adapterContainer.updateSeries(seriesList, pageNo)
                // An empty batch after the first page means the end of the list was reached.
                if (pageNo != 0 && seriesList.isEmpty()) {
                    ToastUtils.showLong(R.string.list_footer_end)
                }
            }
        })
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_correlation_series).setLinearLayout()
        adapterContainer = SeriesAdapterContainer(this)
        adapterContainer.tribeBean = mTribeBean
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_correlation_series).adapter = adapterContainer.adapter
        findViewById<PullLoadMoreRecyclerView>(R.id.pullloadmorerecyclerview_correlation_series).setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                // The offset is the number of series already loaded, not counting the header row;
                // after one full batch it is 20.
                tribeSeriesPresenter.loadSeries(mTribeBean.id, adapterContainer.seriesList.size, 20)
            }

            override fun onRefresh() {
                tribeSeriesPresenter.loadSeries(mTribeBean.id, 0, 20)
            }
        })
        showLoading()
        tribeSeriesPresenter.loadSeries(mTribeBean.id, 0, 20)
    }

    override fun retry() {
        super.retry()
        tribeSeriesPresenter.loadSeries(mTribeBean.id, 0, 20)
    }

    /**
     * Owns the adapter together with seriesList, which mirrors only the SerieBean rows so that its
     * size can serve as the next offset. tribeBean must be set before the first updateSeries call,
     * because that value becomes the header row.
     */
    class SeriesAdapterContainer constructor(context: Context) {

        var tribeBean: TribeBean? = null
        val adapter: CommonRVAdapterV2 = createAdapter(context)
        val seriesList: MutableList<SerieBean> = mutableListOf()

        fun createAdapter(context: Context): CommonRVAdapterV2 {
            return CommonRVAdapterV2.newBuilder(context)
                    .addItemType(TribeBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                            return TribeHeadVH(parent, layoutInflater)
                        }
                    })
                    .addItemType(SerieBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                            return TribeCarSeriesVH(parent, layoutInflater)
                        }
                    })
                    .setEmptyText(AppContextHolder.getContext().resources.getString(R.string.no_data))
                    .build()
        }

        fun updateSeries(carList: List<SerieBean>, pageNo: Int) {
            // Page 0 replaces all rows, and later pages are appended.
            if (pageNo == 0) {
                adapter.resetData(carList.toTypedArray())
                // An empty first batch leaves the adapter with no rows at all.
                if (!carList.isEmpty()) {
                    // the tribe header is shown only above a non-empty series list
                    adapter.data.add(0, tribeBean)
                    adapter.notifyItemInserted(0)
                }
                // Cleared only on page 0 so that both lists restart together, and addAll below
                // then refills it. For example, 20 series on page 0 give 21 adapter rows and a
                // seriesList size of 20.
                seriesList.clear()
            } else {
                adapter.append(carList.toTypedArray())
            }
            seriesList.addAll(carList)
        }

    }
}

/*
 * Shows a paged, linear list of car series found for a keyword read from the fragment arguments.
 * The base lazy fragment asks loadPageData for pages. Page 0 goes through requestData, which
 * clears the adapter and searches only when the keyword changed. Later pages search with the
 * stored keyWord. SearchPresenter reports results through callbacks that feed addDataList or
 * loadDataListFail with the page number, and each row opens the series screen for its id.
 */
package com.lorrero.lorrero.ui.search.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.contract.SearchCallback
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.presenter.search.SearchPresenter
import com.lorrero.ucrop.R

class SearchTagCarSeriesFragment : RecyclerViewBaseLazyFragment() {

    /**
     * Only requestData updates this, so every page after 0 is searched with the keyword of the
     * last page-0 search.
     */
    internal var keyWord = ""

    private var searchPresenter: SearchPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 关键词变化时清空列表并重新加载第一页
     */
    private fun requestData() {
        // Without arguments nothing is loaded.
        val args = arguments ?: return
        val keyword = args.getString("fragment_key_word", "")
        // A page-0 load with an unchanged keyword, or after onDestroyView has cleared the
        // presenter, sends no request and keeps the current rows.
        if (keyWord != keyword && searchPresenter != null && mAdapter != null) {

            keyWord = keyword
            // Old rows are dropped before the first page of the new keyword arrives, so they are
            // not shown together with the new results.
            mAdapter!!.resetData(arrayOf<Any>())
            searchPresenter?.searchCarSeries(keyWord, 0)
        }
    }

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(activity).addItemType(SerieBean::class.java, CarSeriesHolderFactory()).build()
    }

    override fun initPresenter() {
        searchPresenter = SearchPresenter(object : SearchCallback() {
            // The page number goes straight through to the base fragment's list handling, which
            // ties each reply to the page that was requested.
            override fun onSeriesError(t: Throwable, page: Int) {
                super.onSeriesError(t, page)
                loadDataListFail(t, page)
            }

            override fun onSeriesSuccess(serieBeans: List<SerieBean>, page: Int) {
                super.onSeriesSuccess(serieBeans, page)
                addDataList(serieBeans, page)
            }
        })
    }

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
        pullLoadMoreRecyclerView.setLinearLayout()
        // Pull-to-refresh is off, so swiping down cannot start a page-0 reload.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false)
    }

    override fun loadPageData(page: Int) {
        // For example, loadPageData(2) searches keyWord for page 2 at once, while loadPageData(0)
        // may do nothing if the keyword has not changed.
        if (page == 0) {
            requestData()
        } else {
            searchPresenter?.searchCarSeries(keyWord, page)
        }
    }

    class CarSeriesHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {

        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<SerieBean> {
            return CarSeriesHolder(parent, layoutInflater)
        }
    }

    class CarSeriesHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<SerieBean>(layoutInflater.inflate(R.layout.single_feed_top_item, parent, false)), View.OnClickListener {
        override fun onClick(v: View?) {
            // The id comes from getObject() at click time, so it is the bean that is bound to the
            // row at that moment.
            LorreroRouter().build("series").with("id", getObject().id).go(v?.context)
        }

        private val yearNameView: TextView = itemView.findViewById(R.id.textview_car_year_name) as TextView

        private val priceView: TextView = itemView.findViewById(R.id.textview_car_price) as TextView

        override fun bindView(serieBean: SerieBean) {
            super.bindView(serieBean)
            // name_en is shown only when name is empty.
            yearNameView.text = (if (serieBean.name.isEmpty()) serieBean.name_en else serieBean.name)
            priceView.text = serieBean.price
            // The listener is set again on each bind, which is harmless because onClick reads the
            // bound object itself.
            itemView.setOnClickListener(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once searchPresenter is null, every loadPageData call does nothing, because requestData
        // checks for null and later pages use a safe call.
        searchPresenter?.onDetch()
        searchPresenter = null
    }
}

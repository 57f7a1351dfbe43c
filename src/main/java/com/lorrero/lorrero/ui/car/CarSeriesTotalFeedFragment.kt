/*
 * Grid feed fragment that lists posts for one car series. Loading goes through SearchPresenter,
 * whose callbacks push results into the base list through putFeedList or report failures through
 * loadFeedListFail. mSerieBean must be set before loading: lazyLoad skips loading while it is
 * null, and both fetch paths dereference it with !!.
 */
package com.lorrero.lorrero.ui.car

import app.contract.SearchCallback
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.lorrero.presenter.search.SearchPresenter
import com.lorrero.carseries.bean.SearchCarSeriesPostsResopnse
import com.lorrero.feed.ui.feed.list.grid.BaseGirdFeedListFragment
import com.lorrero.ucrop.R

class CarSeriesTotalFeedFragment : BaseGirdFeedListFragment(){

    var mSerieBean:SerieBean? =null
    var mSearchPresenter: SearchPresenter? = null


    override fun initPresenter() {
        mSearchPresenter = SearchPresenter(object : SearchCallback() {

            override fun onCarSeriesPostsError(
                e: Throwable?,
                next_min: Int
            ) {
                super.onCarSeriesPostsError(e, next_min)
                loadFeedListFail(e,next_min)
            }

            override fun onCarSeriesPostsSuccess(
                data: SearchCarSeriesPostsResopnse,
                next_min: Int
            ) {
                super.onCarSeriesPostsSuccess(data, next_min)
                putFeedList(data.car_series_posts.data,next_min)
            }
        })
    }

    override fun initView() {
        super.initView()
        pullLoadMoreRecyclerView?.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
    }

    override fun lazyLoad() {
        if (mSerieBean == null) {
            return
        }
        super.lazyLoad()
    }

    /**
     * Left empty because this list has no header data to fetch.
     */
    override fun loadHeaderData() {
    }

    override fun onPushLoadMore() {
        super.onPushLoadMore()
        // The offset is the number of feeds already shown, so with 40 loaded the next request
        // starts at 40. The first load in startLoadFeedListData passes 0.
        mSearchPresenter?.searchCarSeriesPosts(0,null,mSerieBean!!.id.toString(),feedAdapterContainer?.feeds?.size?:0)
    }

    override fun startLoadFeedListData() {
        mSearchPresenter?.searchCarSeriesPosts(0,null,mSerieBean!!.id.toString(),0)
    }

}

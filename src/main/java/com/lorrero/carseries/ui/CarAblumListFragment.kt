/*
 * Lazily loads one album list in pages of 20 and shows it in a two-column staggered grid. lazyLoad
 * wires everything: pull refresh is off, reaching the end asks the presenter for the next page,
 * and the listener puts results into the adapter. The first request uses offset 0 and shows a
 * loading view; replies with offset 0 replace the list, and later ones append. Series id and album
 * type come from the arguments set by the hosting activity, and the presenter is detached and
 * dropped when the view goes away.
 */
package com.lorrero.carseries.ui

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.car.CarSeriesAblumBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.carseries.R
import com.lorrero.carseries.presenter.CarSeriesAlbumPresenter
import app.carseries.CarSeriesListener
import kotlinx.android.synthetic.main.fragment_car_ablum_list.*

class CarAblumListFragment : BaseLazyFragment(){
    lateinit var carAblumAdapter : CarAblumAdapter
    var carSeriesAlbumPresenter : CarSeriesAlbumPresenter? = null
    var seriesId : Int = 0
    var type : Int = 0

    override fun doubleClickScrollToTop() {
        pullloadmorerecyclerview_ablum_list?.smoothScrollToTop()
    }

    override fun lazyLoad() {

        pullloadmorerecyclerview_ablum_list.setPullRefreshEnable(false)
        pullloadmorerecyclerview_ablum_list.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener{
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // The offset is the number of albums already held, so after two full pages the
                // next request starts at 40.
                carSeriesAlbumPresenter?.loadSeriesAlbumList(
                        seriesId ,
                        type ,
                        carAblumAdapter.itemViewCount ,
                        20
                )
            }

        })
        pullloadmorerecyclerview_ablum_list.setStaggeredGridLayout(2)
        carAblumAdapter = CarAblumAdapter(activity as Activity)
        pullloadmorerecyclerview_ablum_list.adapter = carAblumAdapter
        val carSeriesListener = object : CarSeriesListener() {
            override fun onLoadSeriesAblumListSuc(albums: MutableList<CarSeriesAblumBean>, offset: Int) {
                super.onLoadSeriesAblumListSuc(albums, offset)
                pullloadmorerecyclerview_ablum_list.setPullLoadMoreCompleted()
                dismissMiddleView()

                // A first-page reply clears the old rows before adding, so a reload does not
                // duplicate them.
                if(offset == 0) {
                    carAblumAdapter.clearAlbums()
                }

                // An empty first page shows the empty view; an empty later page only shows an
                // end-of-list toast.
                if(offset == 0 && albums.size == 0){
                    showEmptyView(getString(R.string.no_data))
                }else if(offset != 0 && albums.size == 0){
                    ToastUtils.showShort(R.string.list_footer_end)
                }

                carAblumAdapter.addAlbums(albums)


            }

            override fun onLoadSeriesAblumListFail(e: Throwable, offset: Int) {
                super.onLoadSeriesAblumListFail(e, offset)
                pullloadmorerecyclerview_ablum_list.setPullLoadMoreCompleted()
                dismissMiddleView()

                // A failed first page leaves nothing to show, so the retry view replaces it; a
                // failed later page keeps the rows and shows a toast.
                if(offset == 0) {
                    showRetryView()
                }else{
                    ToastUtils.showLong(R.string.load_more_fail)
                }
            }
        }
        carSeriesAlbumPresenter = CarSeriesAlbumPresenter(carSeriesListener)
        seriesId     =  arguments?.getInt("fragment_series_id",0)!!
        type         =  arguments?.getInt("fragment_album_type",0)!!
        carSeriesAlbumPresenter?.loadSeriesAlbumList(seriesId , type  ,0  , 20)
        showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        carSeriesAlbumPresenter?.onDetch()
        carSeriesAlbumPresenter = null
    }

    override fun setContentView(): Int {
        return R.layout.fragment_car_ablum_list
    }
}

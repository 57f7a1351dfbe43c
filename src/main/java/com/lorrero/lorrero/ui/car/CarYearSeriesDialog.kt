/*
 * Bottom sheet that loads one car series' details by seriesId and fills CarYearSeriesView with
 * data.carList. seriesId must be assigned before the view is created, because onViewCreated starts
 * the request immediately, and it defaults to 0. The sheet shows a loading state first. On success
 * it hides that state, and on failure it shows a retry state whose retry sends the same request
 * again.
 */
package com.lorrero.lorrero.ui.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.carseries.CarSeriesListener
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.carseries.R
import com.lorrero.carseries.bean.CarSeriesDetailResponse
import com.lorrero.carseries.presenter.CarSeriesDetailPresenter
import com.lorrero.carseries.widget.CarYearSeriesView

class CarYearSeriesDialog : BaseBottomSheetDialogFragment() {

    var seriesId: Int = 0
    var mCarSeriesDetailPresenter: CarSeriesDetailPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(R.layout.dialog_car_year_series_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismissAllowingStateLoss lets a tap after state has been saved close the sheet without
        // throwing.
        view.findViewById<ImageView>(R.id.imageview_close_dialog).setOnClickListener {
            dismissAllowingStateLoss()
        }

        mCarSeriesDetailPresenter = CarSeriesDetailPresenter(object : CarSeriesListener() {
            override fun onCarSeriesDetailFail(e: Throwable) {
                super.onCarSeriesDetailFail(e)
                showRetry()
            }

            override fun onCarSeriesDetailLoad(data: CarSeriesDetailResponse) {
                super.onCarSeriesDetailLoad(data)
                dismissMiddleView()

                view.findViewById<CarYearSeriesView>(R.id.car_year_series_view).setCarList(data.carList)

            }
        })

        showLoading()
        mCarSeriesDetailPresenter?.loadCarSeriesDetail(seriesId)
    }


    /**
     * Reloads with the same seriesId as the first attempt.
     */
    override fun retry() {
        super.retry()
        mCarSeriesDetailPresenter?.loadCarSeriesDetail(seriesId)
    }
}

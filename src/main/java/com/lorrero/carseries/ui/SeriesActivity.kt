/*
 * Screen that lists the car series of one brand, titled as a series picker. onCreate reads the
 * brand id and name from the intent and sets up a vertical list backed by SeriesAdapter. It then
 * asks SeriesPresenter for that brand's series while a loading view shows; the listener either
 * fills the adapter, passing the brand name, or shows a retry view. The activity is pushed onto
 * ActivityStack on create and removed on destroy, where the presenter is also detached, and pause
 * and resume are reported to MobclickAgent.
 */
package com.lorrero.carseries.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.carseries.R
import com.lorrero.carseries.presenter.SeriesPresenter
import com.umeng.analytics.MobclickAgent
import app.context.ActivityStack
import app.carseries.CarSeriesListener

class SeriesActivity : BaseActivity() {
    private var presenter: SeriesPresenter? = null
    private var brandName: String = ""
    private var brandId: Int = 0

    private lateinit var mSeriesAdapter: SeriesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_car)
        setTopBarTitle("选择车系")

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mSeriesAdapter = SeriesAdapter(layoutInflater)

        recyclerView.adapter = mSeriesAdapter
        brandId = intent.getIntExtra("brand_id", 0)
        // A missing brand name becomes an empty string, which is what the not-found row then
        // receives.
        brandName = intent.getStringExtra("brand_name") ?: ""
        val carSeriesListener = object : CarSeriesListener() {
            override fun loadCarSeriesFail(e: Throwable) {
                super.loadCarSeriesFail(e)
                dismissMiddleView()
                showRetryView()
            }

            override fun showCarSeries(carSeriesList: List<SerieBean>) {
                super.showCarSeries(carSeriesList)
                dismissMiddleView()
                mSeriesAdapter.setSeriesData(carSeriesList, brandName)
            }
        }
        presenter = SeriesPresenter(carSeriesListener)
        presenter!!.loadCarSeries(brandId)
        showLoading()
        ActivityStack.getInstance().push(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetch()
        presenter = null
        ActivityStack.getInstance().remove(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
}

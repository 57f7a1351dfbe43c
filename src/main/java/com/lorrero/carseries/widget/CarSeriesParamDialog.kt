/*
 * Bottom sheet that lists a car's parameters and offers to add the car in the way chosen by
 * AddGarageType. On view creation it dismisses itself if car is null. Otherwise it wires the list
 * with CarSeriesParamAdaper and a sticky header decoration, builds both presenters, and then asks
 * CarParamPresenter to load the parameters for car.id. When loading succeeds, the adapter gets the
 * configitems, the name text is taken from the paramitems, and the add button is shown. That
 * button's label and click action are picked by the current AddGarageType. Results of adding come
 * back through a CarSeriesListener, which shows a toast or a success dialog.
 */
package com.lorrero.carseries.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carseries.CarParamListener
import app.carseries.CarSeriesListener
import app.event.CarEvent
import app.event.CarInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.garage.CarBean
import com.lorrero.base.entity.garage.GarageResult
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration
import com.lorrero.carseries.R
import com.lorrero.carseries.bean.CarParamResponse
import com.lorrero.carseries.bean.Paramitem
import com.lorrero.carseries.presenter.CarColorPresenter
import com.lorrero.carseries.presenter.CarParamPresenter

class CarSeriesParamDialog : BaseBottomSheetDialogFragment() {
    /**
     * This must be set before the view is created, or the sheet closes at once.
     */
    var car: CarBean? = null
    /**
     * Only the AddMyGarage path reads this, passing it into CarInfo.
     */
    var year: String = ""

    private lateinit var mCarSeriesParamAdaper: CarSeriesParamAdaper;
    private var mCarParamPresenter: CarParamPresenter? = null
    private lateinit var mCarColorPresenter: CarColorPresenter
    override fun getFragmentHeight(): Int {
        // Example: a 1920-pixel-high screen gives a 1280-pixel sheet.
        return ScreenUtils.getScreenHeight(context) * 2 / 3
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_car_param_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached and dropped here; a later onViewCreated builds a new one.
        mCarParamPresenter?.onDetch()
        mCarParamPresenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (car == null) {
            dismissAllowingStateLoss()
            return
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view_car_param_list).run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
        // The adapter must exist before the decoration below, which takes it as an argument.
        mCarSeriesParamAdaper = CarSeriesParamAdaper(activity!!)

        requireView().findViewById<RecyclerView>(R.id.recycler_view_car_param_list).run {
            addItemDecoration(StickHeaderItemDecoration(mCarSeriesParamAdaper))
            adapter = mCarSeriesParamAdaper

        }

        requireView().findViewById<ImageView>(R.id.imageview_dialog_close)
            .setOnClickListener { dismissAllowingStateLoss() }

        val carParamListener = object : CarParamListener() {
            override fun onLoadCarParamListFail(e: Throwable) {
                super.onLoadCarParamListFail(e)
            }

            override fun onLoadCarParamListSuc(data: CarParamResponse) {
                super.onLoadCarParamListSuc(data)
                // Each successful load replaces all rows in the adapter.
                mCarSeriesParamAdaper.addCarParam(data.configitems)
                val paramitems: List<Paramitem> = data.paramitems
                // Takes the first paramitem, its first item and its first modelexcessid. If any
                // list is empty the name falls back to an empty string.
                val value = paramitems.firstOrNull()?.items?.firstOrNull()
                    ?.modelexcessids?.firstOrNull()?.value ?: ""
                requireView().findViewById<TextView>(R.id.textview_car_name)
                    .setText(value)

                // The type is read once here to pick the label, but the click handler reads it
                // again on each click. If it changes in between, the action follows the newer
                // value while the label keeps the old one.
                val currentAddGarageType = AddGarageType.getCurrentAddGarageType()
                var addGarageString: String = ""
                // With no context attached, every branch leaves the label empty.
                context.let {
                    addGarageString = when (currentAddGarageType) {
                        AddGarageType.AddMyGarage -> {
                            it?.resources?.getString(R.string.add_garage) ?: ""
                        }
                        AddGarageType.AddNextCar -> {
                            it?.resources?.getString(R.string.add_next_car) ?: ""
                        }
                        AddGarageType.AddTuningCaseCar -> {
                            it?.resources?.getString(R.string.add_tuning_car) ?: ""
                        }
                        else -> {
                            it?.resources?.getString(R.string.add_car_in_my_group) ?: ""
                        }
                    }
                }


                requireView().findViewById<TextView>(R.id.textview_add_garage).apply {
                    visibility = View.VISIBLE
                    text = addGarageString
                }.setOnClickListener {

                    if (AddGarageType.getCurrentAddGarageType() == AddGarageType.AddNextCar) {
                        // This path uses car.id only and shows no confirmation.
                        mCarColorPresenter.addNextCar(car!!.id)
                    } else {
                        if (AddGarageType.getCurrentAddGarageType() == AddGarageType.AddMyGarage) {
                            //车库作者
                            val carInfo =
                                CarInfo(
                                    car!!.id,
                                    car!!.name,
                                    year
                                )
                            // The car is passed as a JSON string of CarInfo (id, name, year) under
                            // the key chose_car_bean_str.
                            LorreroRouter().build("garage_author").with(
                                "chose_car_bean_str",
                                JsonUtil.instance2JsonStr(carInfo)
                            ).go(context)
                        } else if (AddGarageType.getCurrentAddGarageType() == AddGarageType.AddTuningCaseCar) {
                            //改装案例 跳转到选车页并发送所选车辆
                            if (value.isNotEmpty())
                                // The shared car object is renamed only when a name was found, so
                                // an empty lookup keeps its old name.
                                car!!.name = value
                            LorreroRouter().build("tuning_case_chose_car")
                                .go(context)

                            // The CarEvent is posted right after the navigation call starts, on
                            // the choose_tuning_car channel.
                            val channel =
                                LiveDataBus.getInstance().getTypedChannel(
                                    "choose_tuning_car",
                                    CarEvent::class.java
                                )
                            channel.postValue(CarEvent(car!!))
                        } else {
                            // For any other type, a confirmation dialog shows the car name, and
                            // only the positive button calls addGarage.
                            MaterialDialog.Builder(context!!).title(R.string.title_sure_to_add).content(
                                value
                            )
                                .negativeText(R.string.cancel).onNegative { dialog, which ->
                                    dialog.dismiss()
                                }
                                .positiveText(R.string.ok)
                                .onPositive { dialog, which ->

                                    mCarColorPresenter.addGarage(car!!.id)
                                }.build().show()
                        }

                    }
                }

            }

        }
        // The listener above must exist first, because the presenter is built around it.
        mCarParamPresenter = CarParamPresenter(carParamListener)


        //******添加单台车逻辑
        val carSeriesListener = object : CarSeriesListener() {
            override fun onAddGarageFail(e: Throwable) {
                super.onAddGarageFail(e)
                // A failed garage add shows a long toast with no retry.
                ToastUtils.showLong(R.string.add_fail)
            }

            override fun onAddGarageSuc(data: GarageResult) {
                super.onAddGarageSuc(data)
                // If the fragment is no longer attached to an activity, no dialog is shown.
                val activity = getActivity() ?: return
                MaterialDialog.Builder(activity).title(R.string.title_add_car_success)
                    .content(R.string.content_add_car_success).positiveText("查看我的车系列表")
                    .onPositive { dialog, which ->
                        LorreroRouter().build("my_garage").go(context)
                    }.build().show()
            }

            // Apart from the call to super, a failed next-car add shows nothing.
            override fun onAddNextCarFail(e: Throwable) {
                super.onAddNextCarFail(e)
            }

            override fun onAddNextCarSuc() {
                super.onAddNextCarSuc()
                val activity = getActivity() ?: return
                MaterialDialog.Builder(activity).title(R.string.title_next_car_success)
                    .positiveText("查看我的心愿座驾")
                    .onPositive { dialog, which ->
                        LorreroRouter().build("my_garage").go(context)
                    }.build().show()
            }
        }
        // This lateinit field is only read inside the add button's click handler, which exists
        // only after a load succeeds.
        mCarColorPresenter = CarColorPresenter(carSeriesListener)

        // Loading starts last, so both presenters exist before any load callback can run.
        mCarParamPresenter?.loadCarParamList(car!!.id)
    }

}

/*
 * Lets the user reorder their garages. onCreate requires a garage-list JSON extra, passes it to a
 * SortGarageFragement and adds a finish button to the top bar. Tapping the button reads the
 * fragment's current order and sends it through GarageCarPresenter. The presenter's callbacks
 * dismiss the progress view and toast the result, and on success they close the screen after a
 * short delay.
 */
package com.lorrero.garage.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.garage.R
import com.lorrero.garage.presenter.GarageCarPresenter
import com.chenenyu.router.annotation.Route
import com.lorrero.garage.view.GarageCarView
import java.util.ArrayList

@Route("sort_garage")
class SortGarageActivity : BaseActivity() {

    var sortGarageFragement: SortGarageFragement? = null
    var garageCarPresenter: GarageCarPresenter? = null


    /**
     * Both callbacks dismiss the middle view and toast. Only success finishes the activity, so
     * after a failure the reordered list stays on screen for another try.
     */
    private fun initPresenter(){
        garageCarPresenter = GarageCarPresenter(object :GarageCarView(){
            override fun onSortGarageFail() {
                super.onSortGarageFail()
                dismissMiddleView()
                ToastUtils.showShort("排序失败，请重试")
            }

            override fun onSortGarageSuc() {
                super.onSortGarageSuc()
                dismissMiddleView()
                ToastUtils.showShort("排序成功")
                // finish() runs 500 ms later, posted through the container view rather than called
                // at once.
                findViewById<View>(R.id.fragment_container).postDelayed({
                    finish()
                }, 500)

            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle("座驾排序")
        initPresenter()
        val finishTv = RoundTextView(this)
        finishTv.textSize = 15f
        finishTv.setTextColor(resources.getColor(R.color.color_FFFFFF))
        finishTv.text = getString(R.string.finish_text)
        finishTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        finishTv.setPadding(DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(4f).toInt(), DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(4f).toInt())
        finishTv.setRadius(DensityUtils.dp2px(16f))
        finishTv.setBackgroundColorId(R.color.color_4A90E2)
        finishTv.setOnClickListener(object :OnSlowClickListener{
            override fun onSlowClick(v: View?) {
                // A null list, as after onDestroy clears the fragment, becomes an empty list. An
                // empty list sends nothing and shows no progress view.
                var garageList = sortGarageFragement?.getCurrentGrageList()
                garageList?: kotlin.run {
                    garageList = ArrayList()
                }
                garageList?.let {
                    if(!it.isEmpty()){
                        showProgress("")
                        garageCarPresenter?.sortGarages(it)
                    }
                }
            }
        })
        // addView gives the button the top bar's default layout params, which the next line casts
        // to RelativeLayout.LayoutParams. The cast holds only when the top bar is a
        // RelativeLayout.
        baseHostHelper.getTopBarLayout()?.addView(finishTv)
        val params  = finishTv.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE)
        params.rightMargin= resources.getDimension(R.dimen.base_padding).toInt()
        finishTv.layoutParams = params
        // A missing extra counts as empty. An empty value finishes the screen at once, before any
        // fragment is created.
        var garageJsons = intent.getStringExtra("garage_list_json") ?: ""
        if (garageJsons.isEmpty()) {
            finish()
            return
        }
        sortGarageFragement = getFragmentWithTag(SortGarageFragement::class.java, "") as SortGarageFragement?
        putFragmentStringArguments(sortGarageFragement, "garage_list_json", garageJsons)
        showFragment(R.id.fragment_container, sortGarageFragement, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        sortGarageFragement=null
    }
}

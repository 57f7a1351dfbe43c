/*
 * A vertical LinearLayout that shows a FeedCaseBean as a summary: total cost, tuning parts, car
 * name and rows of tuning data. The constructors run init, which inflates the layout into this
 * view. setTuningCase fills the text views and shows or hides each section. For the tuning data
 * rows it calls setTuningDataItem, which reuses cached row views and uses TuningDataItemControl to
 * inflate and bind them.
 */
package com.lorrero.feed.widget.feedDetail

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.feed.R

class FeedCaseSummaryView:LinearLayout {

    var mFeedCaseBean: FeedCaseBean? = null
    /**
     * Set in init; every findViewById in setTuningCase searches through it, so init must run
     * before setTuningCase.
     */
    private lateinit var mContainerView:ViewGroup

    /**
     * Cache of inflated row views indexed by position; it only grows, so rows beyond the current
     * list stay cached but detached.
     */
    var tuningDataViewList = mutableListOf<View>()
    var mTuningDataItemControl = TuningDataItemControl()

    constructor(context: Context) : this(context,null,0)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    /**
     * The one- and two-argument constructors delegate here, so init runs once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    /**
     * LinearLayout's four-argument constructor exists from API 21 onward.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr , defStyleRes){
        init(context)
    }

    private fun init(context:Context){
        orientation = VERTICAL

        // move the inflated children directly into this view
        mContainerView = LayoutInflater.from(context).inflate(R.layout.feed_case_summary_layout,this,true) as ViewGroup
        // Children are copied to a list first because removeAllViews clears them before they are
        // added back.
        val removeList = mutableListOf<View>()
        for(index in 0 until mContainerView.childCount){
            removeList.add(mContainerView.getChildAt(index))
        }
        mContainerView.removeAllViews()

        for(item in removeList){
            addView(item)
        }

    }

    /**
     * For example, with 2 cached views and 5 items, indices 2 to 4 are inflated and cached, then
     * views 0 to 4 are attached and bound; with 1 item only view 0 is attached.
     */
    private fun setTuningDataItem(caseDataList:List<FeedCaseBean.ContentBean>,container:LinearLayout){

        // Detaching first matters: adding a cached view that still has a parent would throw
        // IllegalStateException.
        container.removeAllViews()
        if(tuningDataViewList.size < caseDataList.size){
            for(index in tuningDataViewList.size until caseDataList.size){
                val layoutInflater = LayoutInflater.from(context)
                val itemView = mTuningDataItemControl.createItemView(container,layoutInflater)
                tuningDataViewList.add(itemView)
            }
        }

        caseDataList.forEachIndexed { index, tuningData ->
            val itemView = tuningDataViewList[index]
            container.addView(itemView)

            mTuningDataItemControl.bindData(tuningData,itemView)
        }
    }

    class TuningDataItemControl{
        fun createItemView(parent:ViewGroup, layoutInflater:LayoutInflater):View{
            return layoutInflater.inflate(R.layout.item_tuning_data_layout, parent, false)
        }

        fun bindData(tuningData:FeedCaseBean.ContentBean, itemView:View){
            val tuningNameTextView = itemView.findViewById<TextView>(R.id.textview_tuning_data_name)
            tuningNameTextView.text = tuningData.label

            val tuningValueTextView = itemView.findViewById<TextView>(R.id.textview_tuning_data_value)
            // Value and sub_label are joined with one space.
            tuningValueTextView.text = "${tuningData.value} ${tuningData.sub_label}"
        }
    }


    fun setTuningCase(feedCaseBean: FeedCaseBean){
        // A bean with the same id as the one shown is ignored even if its other fields changed;
        // the first call always proceeds because mFeedCaseBean starts null.
        if(mFeedCaseBean != null && feedCaseBean.id == mFeedCaseBean!!.id){
            return
        }

        mFeedCaseBean = feedCaseBean

        // A totalCost of zero or below shows "--" after the dollar label and full-width colon.
        val total_cost_str = if(mFeedCaseBean!!.totalCost > 0){
            resources.getString(R.string.dollar_str)+"："+ mFeedCaseBean!!.getTotalCostStr(true)
        }else{
            resources.getString(R.string.dollar_str)+"："+"--"
        }

        mContainerView.findViewById<TextView>(R.id.textview_total_cost).setText(total_cost_str)

        val tuning_part = mFeedCaseBean!!.getTuningPartStr()
        // A null or empty parts string hides the whole parts row, not just its text.
        if(tuning_part.isNullOrEmpty()){
            mContainerView.findViewById<LinearLayout>(R.id.tuning_part_container).visibility = View.GONE
        }else{
            mContainerView.findViewById<LinearLayout>(R.id.tuning_part_container).visibility = View.VISIBLE
            mContainerView.findViewById<TextView>(R.id.textview_tuning_parts).setText(tuning_part)
        }

        val car_bean = mFeedCaseBean!!.car
        // A null car clears the name so text from an earlier bean does not remain.
        if(car_bean == null){
            (mContainerView.findViewById<TextView>(R.id.textview_car_name)).text = ""
        }else{
            (mContainerView.findViewById<TextView>(R.id.textview_car_name)).text = car_bean!!.getName()
        }

        val tuning_data_list = mFeedCaseBean?.car_info?.other
        // INVISIBLE keeps the divider's space while GONE removes the row container from layout.
        if(tuning_data_list == null || tuning_data_list!!.isEmpty()){
            mContainerView.findViewById<View>(R.id.tuning_list_divide).visibility = View.INVISIBLE
            mContainerView.findViewById<LinearLayout>(R.id.tuning_data_container).visibility = View.GONE
        }else{
            mContainerView.findViewById<View>(R.id.tuning_list_divide).visibility = View.VISIBLE
            mContainerView.findViewById<LinearLayout>(R.id.tuning_data_container).visibility = View.VISIBLE

            val container = mContainerView.findViewById<LinearLayout>(R.id.tuning_data_container)
            setTuningDataItem(tuning_data_list!!,container)

        }
    }

}

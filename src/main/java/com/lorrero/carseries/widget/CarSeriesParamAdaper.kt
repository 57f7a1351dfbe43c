/*
 * Flattens a list of Configitem groups into one list of StickyItem rows for a RecyclerView: a
 * title row per group, one row per entry in that group's items, and one closing feedback row built
 * from the whole list. Each row's view type is the tag of its CarParamItemType, and
 * onCreateViewHolder maps that tag back to a holder class, falling back to SeriesUnSupportVH. The
 * header hooks always report the title type and layout. The tags are read from integer resources
 * through AppContextHolder, so that context must exist before the enum is first used.
 */
package com.lorrero.carseries.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.context.AppContextHolder
import com.lorrero.base.entity.IntTagEnum
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.ui.holder.SeriesUnSupportVH
import com.lorrero.base.widget.stickey.StickyItem
import com.lorrero.base.widget.stickey.StickyRecyclerViewAdapter
import com.lorrero.carseries.R
import com.lorrero.carseries.bean.Configitem

class CarSeriesParamAdaper(activity: Activity) :
    StickyRecyclerViewAdapter<BaseHolderItem<*, *>, BaseVH<*>>() {

    private var mConfigitem: List<Configitem> = mutableListOf()
    var layoutInflater: LayoutInflater = activity.layoutInflater

    fun addCarParam(configitem: List<Configitem>) {
        mConfigitem = configitem
        // Clearing first makes each call replace the rows rather than append to them.
        mData.clear()
        //两级混合列表：每个标题栏目(一级)后跟其参数项，最后是反馈项
        mConfigitem.forEach { paramitem ->
            //标题栏目(一级)
            val item = CarParamTitleViewHolder.CarParamTitleItemBean(
                paramitem,
                CarParamItemType.CAR_PARAM_TITLE
            )
            // Example: groups with 3 and 2 items give title, 3 items, title, 2 items, feedback,
            // which is 8 rows in this order.
            mData.add(StickyItem(item, (item.enumType as CarParamItemType).tag))
            val name: String = paramitem.name
            val subItems = paramitem.items

            subItems.forEach { subItem ->
                //参数项
                val paramItem = CarParamItemViewHolder.CarParamItem(subItem, CarParamItemType.CAR_PARAM_ITEM)
                mData.add(StickyItem(paramItem, (paramItem.enumType as CarParamItemType).tag))
            }
        }

        val carParamFeedBackItem = CarParamFeedBackViewHolder.CarParamFeedBackItemBean(
            mConfigitem,
            CarParamItemType.CAR_PARAM_FEEDBACK
        )
        // The feedback row is added even when the list is empty, so empty input still yields one
        // row.
        mData.add(StickyItem(carParamFeedBackItem, (carParamFeedBackItem.enumType as CarParamItemType).tag))




        notifyDataSetChanged()
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val data = getMData().get(headerPosition).data
        if (data is CarParamTitleViewHolder.CarParamTitleItemBean) {
            // A fresh title holder wraps the header view on every bind, and only rows holding a
            // title bean fill it.
            CarParamTitleViewHolder(header).setBaseItemBean(data)
        }
    }

    /**
     * The position is ignored, so every header uses the title type.
     */
    override fun getHeaderItemType(itemPosition: Int?): Int {
        return CarParamItemType.CAR_PARAM_TITLE.tag
    }

    override fun getHeaderLayout(headerPosition: Int?): Int {
        return CarParamTitleViewHolder.layoutId
    }

    override fun getItemType(position: Int): Int {
        val baseHolderItem: BaseHolderItem<*, *>? = getMData().get(position).data
        // The row's enumType must be an IntTagEnum, since its tag is the view type; a null data or
        // enumType fails this cast.
        return ((baseHolderItem?.enumType) as IntTagEnum).tag
    }

    override fun onBindViewHolder(holder: BaseVH<*>, position: Int) {
        (holder as BaseVH<BaseHolderItem<*, *>>).setBaseItemBean(getMData().get(position).data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<*> {
        return when (viewType) {
            // The header type is matched first, so if two resource integers were equal, the title
            // holder would win.
            getHeaderItemType(null) -> CarParamTitleViewHolder(parent, layoutInflater)
            CarParamItemType.CAR_PARAM_ITEM.tag -> CarParamItemViewHolder(parent, layoutInflater)
            CarParamItemType.CAR_PARAM_FEEDBACK.tag -> CarParamFeedBackViewHolder(
                parent,
                layoutInflater
            )
            else -> SeriesUnSupportVH(parent, layoutInflater)
        }
    }

    /**
     * Each tag is read from an integer resource once, when the enum class is initialised.
     */
    enum class CarParamItemType(internal var tag: Int) : IntTagEnum {
        UN_SUPPORT(AppContextHolder.getContext().resources.run {
            getInteger(R.integer.unSupport_type)
        }),

        CAR_PARAM_TITLE(AppContextHolder.getContext().resources.run {
            getInteger(R.integer.car_param_title)
        }),

        CAR_PARAM_ITEM(AppContextHolder.getContext().resources.run {
            getInteger(R.integer.car_param_item)
        }),

        CAR_PARAM_FEEDBACK(AppContextHolder.getContext().resources.run {
            getInteger(R.integer.car_param_feed_back)
        });

        override fun getTag(): Int {
            return tag
        }

    }
}

/*
 * Shows a brand's series as a list of title, series, separator and not-found rows. Each item
 * carries a SeriesType whose integer tag, read from resources, serves as the view type.
 * onCreateViewHolder maps that tag back to a holder class, giving the unsupported holder to any
 * unknown tag, and binding just hands the item to the holder. setSeriesData rebuilds all items and
 * redraws the whole list.
 */
package com.lorrero.carseries.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.IntTagEnum
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R
import com.lorrero.carseries.ui.holder.SeriesContentVH
import com.lorrero.carseries.ui.holder.SeriesNotFindVH
import com.lorrero.carseries.ui.holder.SeriesSperatorVH
import com.lorrero.carseries.ui.holder.SeriesTitleVH
import com.lorrero.carseries.ui.holder.SeriesUnSupportVH
import app.context.AppContextHolder

class SeriesAdapter(private val inflater: LayoutInflater)
    : RecyclerView.Adapter<BaseVH<*>>() {
    private val items = mutableListOf<BaseHolderItem<*, *>>()

    /**
     * 按分类设置车系数据，分类之间插入分隔项，末尾追加未找到项
     * @param carSeriesList 车系原始数据
     * @param brandName 品牌名称
     */
    fun setSeriesData(carSeriesList: List<SerieBean>, brandName: String) {
        //设置车系列表数据
        items.clear()
        var idx = 0
        // Because categoryId starts at 0, the first series opens a section unless its own category
        // is 0, in which case no title row is added for it.
        var categoryId = 0
        for (carSeries in carSeriesList) {
            // Sections break on each change of category, so the input must be grouped by category:
            // categories 1, 1, 2 give title, item, item, separator, title, item.
            if (carSeries.categoryId != categoryId) {
                // idx counts the series added so far, so no separator goes before the first
                // section.
                if (idx != 0) {
                    items.add(SeriesSperatorVH.SeparatorItem(Any(), SeriesType.CAR_SERIES_SPERATOR))
                }
                categoryId = carSeries.categoryId
                items.add(SeriesTitleVH.TitleItem(carSeries, SeriesType.CAR_SERIES_TITLE))
            }
            items.add(SeriesContentVH.ContentItem(carSeries, SeriesType.CAR_SERIES_ITEM))
            ++idx
        }
        // 未找到
        items.add(SeriesNotFindVH.NotFoundItem(brandName, SeriesType.CAR_SERIES_NOT_FIND))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each item's enum type must implement IntTagEnum for this cast to hold.
        return (items[position].enumType as IntTagEnum).tag
    }

    override fun onBindViewHolder(holder: BaseVH<*>, position: Int) {
        (holder as BaseVH<BaseHolderItem<*, *>>).baseItemBean = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<*> {

        return if (viewType == SeriesType.CAR_SERIES_TITLE.tagValue) {
            SeriesTitleVH(parent, inflater)
        } else if (viewType == SeriesType.CAR_SERIES_ITEM.tagValue) {
            SeriesContentVH(parent, inflater)
        } else if (viewType == SeriesType.CAR_SERIES_SPERATOR.tagValue) {
            SeriesSperatorVH(parent, inflater)
        } else if (viewType == SeriesType.CAR_SERIES_NOT_FIND.tagValue) {
            SeriesNotFindVH(parent, inflater)
        } else {
            SeriesUnSupportVH(parent, inflater)
        }
    }

    /**
     * Tags are read from the application context's resources when the enum class is first loaded,
     * so that context must already be set by then.
     */
    enum class SeriesType(private val tag: Int) : IntTagEnum {
        UN_SUPPORT(
            AppContextHolder.getContext().getResources().getInteger(R.integer.unSupport_type)
        ),
        CAR_SERIES_TITLE(
            AppContextHolder.getContext().getResources().getInteger(R.integer.car_series_title)
        ),
        CAR_SERIES_ITEM(
            AppContextHolder.getContext().getResources().getInteger(R.integer.car_series_item)
        ),
        CAR_SERIES_SPERATOR(
            AppContextHolder.getContext().getResources().getInteger(R.integer.car_series_sperator)
        ),
        CAR_SERIES_NOT_FIND(
            AppContextHolder.getContext().getResources().getInteger(R.integer.car_series_not_find)
        );

        val tagValue: Int
            get() = tag

        override fun getTag(): Int {
            return tag
        }

    }

}

/*
 * Adapter that binds search video items to RecVideoHolder cells in a single view type, with the
 * cover height derived from the screen width.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.video.SearchVideoItem
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.lorrero.ui.car.holder.RecVideoHolder

@Suppress("UNCHECKED_CAST")
internal class VideoRecAdapter(activity: Activity) : RecAdapterInter<SearchVideoItem, RecVideoHolder>(
    activity) {
    private var items: MutableList<SearchVideoItem> = mutableListOf()

    /**
     * Width is 65/150 of the screen using integer division: a 1080 px screen gives 1080*65/150 =
     * 468 px.
     */
    private var itemWidth: Int = ScreenUtils.getScreenWidth(activity) * 65 / 150
    /**
     * Height keeps an 11:7 ratio, so 468 px wide gives 468*7/11 = 297 px after truncation.
     */
    private var itemHeight: Int = itemWidth * 7 / 11

    override fun addItems(dataList: List<Any>) {
        if (dataList.size > 0) {
            val count = items.size
            items.addAll(dataList as MutableList<SearchVideoItem>)
            notifyItemRangeInserted(count, dataList.size)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }


    override fun onBindItemViewHolder(holder: RecVideoHolder, position: Int) {
        holder.bindVideo(items[position])
        // The height is set again on every bind because recycled holders keep whatever layout
        // params they had.
        holder.videoCover.layoutParams.height = itemHeight
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecVideoHolder {
        val holder = RecVideoHolder(parent, layoutInflater)
        // The play icon size is set once per holder, as 24 dp converted to pixels.
        val initIconSize = DensityUtils.dp2px(24F).toInt()
        holder.playIcon.layoutParams.height = initIconSize
        holder.playIcon.layoutParams.width = initIconSize
        return holder
    }

    override fun getItemViewCount(): Int {
        return items.size
    }

    override fun getItemType(position: Int): Int {
        return 0
    }
}

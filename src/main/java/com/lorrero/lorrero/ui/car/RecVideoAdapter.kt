/*
 * Lays out SearchVideoItem rows with RecVideoHolder, sizing each cover from the screen width and
 * fixing the play icon at 24dp. Videos are appended in pages and cleared with a full refresh.
 */
package com.lorrero.lorrero.ui.car

import android.app.Activity
import android.view.ViewGroup
import com.lorrero.base.entity.video.SearchVideoItem
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.lorrero.ui.car.holder.RecVideoHolder

private class RecVideoAdapter(mActivity:Activity): RecAdapterInter<SearchVideoItem, RecVideoHolder>(mActivity) {
    private var mRecVideoList:MutableList<SearchVideoItem> = mutableListOf()
    // item width is 65/150 of the screen width, height keeps a 7:11 ratio
    var itemWidth= ScreenUtils.getScreenWidth(mActivity)*65/150
    /**
     * Integer math truncates at each step: a 1080 px screen gives 1080*65/150 = 468 and 468*7/11 =
     * 297.
     */
    var itemHeight = itemWidth*7/11

    override fun getItemViewCount(): Int {
        return  mRecVideoList.size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecVideoHolder {
        // The icon size is the same for every row, so it is set once when the holder is created
        // rather than on each bind.
        return RecVideoHolder(parent, layoutInflater).apply {
            // play ico size
            playIcon.layoutParams.width =  DensityUtils.dp2px(24f).toInt()
            playIcon.layoutParams.height =  DensityUtils.dp2px(24f).toInt()
        }
    }

    override fun onBindItemViewHolder(holder: RecVideoHolder, position: Int) {
        // bindVideo runs first and the cover height is then forced to itemHeight, so a height left
        // on a recycled holder is overwritten.
        holder.bindVideo(mRecVideoList.get(position))
        // video size
        holder.videoCover.layoutParams.height =  itemHeight
    }

    override fun getItemType(position:Int): Int {
        return 0
    }

    override fun addItems(dataList: List<Any>) {
        // Empty lists are ignored; appended items are announced as an inserted range that starts
        // at the old size.
        if (dataList.size > 0) {
            val startIndex = mRecVideoList.size
            mRecVideoList.addAll(dataList as List<SearchVideoItem>)
            notifyItemRangeInserted(startIndex, dataList.size)
        }
    }

    override fun clearItems() {
        mRecVideoList.clear()
        notifyDataSetChanged()
    }

}

/*
 * Extends GridImageAdapter so each media thumbnail can show its filtered, cropped bitmap with its
 * stickers on top. Every row gets a read-only AddStickerView over the media container. When a
 * row's path matches a bean in filterPicList, loadImage draws that bean's filtered bitmap and
 * resizes the container to a fixed height at the bitmap's aspect ratio. updateFilterPicList sets
 * the beans and then hands their LocalMedia to the base adapter.
 */
package com.lorrero.feed.ui.post

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.context.AppContextHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.widget.postFeed.AddStickerView
import com.lorrero.picture.lib.entity.LocalMedia

class PostMediaAdapter(context: Context, onAddPicClickListener: GridImageAdapter.OnAddMediaListener?) : GridImageAdapter(context, onAddPicClickListener) {
    private var filterPicList: List<FilterPicHelper.FilterMediaBean> = ArrayList()
    private var filterPicHelper: FilterPicHelper
    init {
        filterPicHelper = FilterPicHelper()
    }
    /**
     * For any row that is not type 1, filterPicList is read at the same index as the adapter
     * position, so the list must have an entry for each such row.
     */
    override fun onBindViewHolder(viewHolder: GridImageAdapter.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        val addStickerView = viewHolder.mediaContainer.findViewById<AddStickerView>(R.id.media_add_sticker_view_id)

        // 类型为1时隐藏贴纸层
        if (getItemViewType(i) == 1) {
            addStickerView.visibility = View.INVISIBLE

        } else {
            addStickerView.visibility = View.VISIBLE
            addStickerView.setStickerList(filterPicList[i].addStickerBeanList)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GridImageAdapter.ViewHolder {
        val viewHolder = super.onCreateViewHolder(viewGroup, i)

        val context = viewGroup.context
        val addStickerView = AddStickerView(context)
        addStickerView.id = R.id.media_add_sticker_view_id
        addStickerView.canModify = false  //不支持编辑
        // The sticker view has no layout params until it is added, so MATCH_PARENT is set only
        // after addView.
        viewHolder.mediaContainer.addView(addStickerView)
        val params = addStickerView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        addStickerView.layoutParams = params
        return viewHolder
    }

    override fun loadImage(imgurl: String?, holder: GridImageAdapter.ViewHolder?) {
        var mediaBean: FilterPicHelper.FilterMediaBean? = null

        // There is no break, so when several beans share a path the last one is used.
        for (bean in filterPicList) {
            if (bean.mLocalMedia.path == imgurl) {
                mediaBean = bean
            }
        }

        if (mediaBean != null) {
            // The target width is a quarter of the screen width divided by the crop width ratio,
            // e.g. 1080 / 4 / 1 = 270.
            val bitmap = filterPicHelper.getFilterPic(mediaBean, (ScreenUtils.getScreenWidth(AppContextHolder.getContext()).toFloat() / 4 / mediaBean.mCropPicParam.cropWidthRatio).toInt())
            holder?.imageView?.setImageBitmap(bitmap)
            val layoutParams = holder?.mediaContainer?.layoutParams
            val height = DensityUtils.dp2px(85f).toInt()
            layoutParams?.height = height
            // The width keeps the bitmap's aspect ratio with integer math, e.g. height 255 with a
            // 270x360 bitmap gives 255 * 270 / 360 = 191.
            layoutParams?.width = height * bitmap.width / bitmap.height
            holder?.mediaContainer?.layoutParams = layoutParams

        } else {
            super.loadImage(imgurl, holder)
        }

    }

    fun updateFilterPicList(filterPicList: List<FilterPicHelper.FilterMediaBean>) {
        // The field is replaced before setMediaList, so any binding that follows sees the new
        // beans.
        this.filterPicList = filterPicList

        //重设localMedia.isCompressed=false
        val localMediaList = mutableListOf<LocalMedia>()

        for (filterPic: FilterPicHelper.FilterMediaBean in this.filterPicList) {

            val localMedia = filterPic.mLocalMedia
            // Every media passed on is marked as not compressed.
            localMedia.isCompressed = false
            localMediaList.add(localMedia)
        }

        setMediaList(localMediaList)

    }
}

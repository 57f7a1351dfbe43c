/*
 * Shows up to ten video results as a horizontal strip of cover cards sized from the screen width,
 * and tapping a card opens the video detail route. init sets a horizontal layout with spacing and
 * a CommonRVAdapterV2 that maps VideoItem to VideoVH. setVideoList trims the list and hands it to
 * resetData. VideoVH computes its cover size once per holder and applies it on every bind to the
 * cover container, the card width and the Glide request. Empty input shrinks the view to zero
 * height, and clearVideolist also hides it and empties the adapter.
 */
package com.lorrero.lorrero.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorrero.base.entity.video.VideoItem
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.lorrero.R
import kotlinx.android.synthetic.main.item_search_overall_video.view.*

class SearchOverallVideoListView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(
    context,
    attrs,
    defStyleAttr
) {
    init {
        init(context)
    }

    fun init(context: Context) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(
            HorizonSpaceItemDecoration(
                DensityUtils.dp2px(8F).toInt(),
                resources.getDimension(R.dimen.base_padding).toInt()
            )
        )
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(VideoItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<*> {
                    return VideoVH(parent, layoutInflater)
                }
            })
            .setEmptyText("")
            .setShowFootView(false)
            .build()
    }
    class VideoVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<VideoItem>(layoutInflater.inflate(R.layout.item_search_overall_video,parent,false)),
        View.OnClickListener{

        /**
         * The cover width is 24/75 of the screen width and the height uses a 240:152 ratio, both
         * in integer math. On a 1080 px wide screen this gives 1080*24/75 = 345 and 345*152/240 =
         * 218.
         */
        var picWidth = ScreenUtils.getScreenWidth(itemView.context) * 24 / 75
        var picHeight = picWidth * 152 / 240


        /**
         * Each holder has one options object with a 12 px corner radius. override is called on
         * this same instance at every bind with the card size.
         */
        val options = RequestOptions.bitmapTransform(RoundedCorners(12))
        override fun bindView(t: VideoItem) {
            super.bindView(t)
            val params = itemView.pic_container.layoutParams
            params.height = picHeight
            params.width = picWidth
            itemView.pic_container.layoutParams = params
            val params_item = itemView.layoutParams
            // When the card has layout params, it is given the cover width too.
            params_item?.let {
                it.width = picWidth
                itemView.layoutParams = it
            }
            itemView.textview_video_decs.text = t.title.trim()
            options.override(picWidth, picHeight)
            // Glide is bound to the Activity found from the item's context, so the load follows
            // that Activity's lifecycle.
            Glide.with(AppUtils.findContextActivity(itemView.context))
                .load(t.cover)
                .apply(options)
                .into(itemView.imageview_video_cover)

            itemView.textview_video_duration.text = StringUtils.readableDuration(t.duration)
            itemView.setOnClickListener(this)

        }

        override fun onClick(v: View?) {

            // Opens the "videoDetail" route with the bound item's id under the key "id".
            LorreroRouter()
                .build("videoDetail")
                .with("id",getObject().id)
                .go(v?.context)

        }

    }

    fun setVideoList(videoList: List<VideoItem>){
        if(videoList.isEmpty()){
            val params = layoutParams
            params?.height = 0
            requestLayout()
            return
        }
        val params = layoutParams
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
        AnimationUtil.fadeIn(this)

        // Shows at most ten cards: 14 results show the first 10, and a list of 10 or fewer passes
        // through unchanged.
        var simpleVideoList = if (videoList.size > 10) videoList.subList(0, 10) else videoList
        (adapter as CommonRVAdapterV2).resetData(simpleVideoList.toTypedArray())

    }

    fun clearVideolist(){
        // The stored height is zeroed without calling requestLayout. GONE on the next line removes
        // the view from layout in any case.
        val params = layoutParams
        params?.height = 0
        visibility = View.GONE
        (adapter as CommonRVAdapterV2).resetData(arrayListOf<VideoItem>().toTypedArray<Any>())
    }
}

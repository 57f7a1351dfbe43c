/*
 * Shows a list of filter thumbnails, with the first item selected at the start. Selection travels
 * through the LiveDataBus channel "pic_filter_select". A click in a view holder calls the
 * ThumbnailCallback and posts a FilterEvent, and the adapter's observer of that channel marks the
 * matching items and redraws the list. View holders drop their callback and item when their
 * context's lifecycle is destroyed.
 */
package com.lorrero.feed.ui.post.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.context.AppContextHolder
import app.event.FilterEvent
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.filter.util.ThumbnailCallback
import com.lorrero.feed.ui.post.filter.util.ThumbnailItem

class ThumbnailsAdapter(
    data: MutableList<ThumbnailItem>,
    private val thumbnailCallback: ThumbnailCallback,
    context: Context
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Each item is wrapped with a selection flag, and only index 0 starts selected. The list is
     * built once here, so getItemCount stays fixed.
     */
    private val dataSet = data.mapIndexed { index, item ->
        if (index == 0) SelectThumbnail(true, item) else SelectThumbnail(false, item)
    }

    companion object{
        private const val TAG = "THUMBNAILS_ADAPTER"
    }

    init {
        AppUtils.findContextLifeOwner(context)
        LiveDataBus.observe(context, "pic_filter_select", FilterEvent::class.java, object : BaseLiveObserver<FilterEvent>() {
            override fun onEventReceived(t: FilterEvent) {
                var filterName = t.filterName
                // A null or empty name is matched as "Struck". Every item whose filterName equals
                // the name is selected and all others are cleared, so if nothing matches, no item
                // stays selected.
                if (filterName.isNullOrEmpty()) filterName = "Struck"
                dataSet.forEach {
                    it.isSelect = (filterName == it.thumbnailItem.filterName)
                }
                // A full refresh rebinds every holder, so each label picks up its new selection
                // state.
                notifyDataSetChanged()
            }
        })
    }

    class SelectThumbnail(var isSelect: Boolean, var thumbnailItem: ThumbnailItem)

    // last filter whose name matches, 0 if none does
    fun getFilterPosition(filterName: String): Int {
        var position = 0
        /**
         * The index is taken from FilterPicHelper.getAllFilter(), not from dataSet. A cleared weak
         * reference yields null and never matches. For example, names [A, B, A] searched for A
         * give 2.
         */
        FilterPicHelper.getAllFilter().forEachIndexed { index, filterWeakReference ->
            if (filterWeakReference.get()?.filterName == filterName) position = index
        }
        return position
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val p = dataSet[position]
        // The cast holds because onCreateViewHolder only ever creates ThumbnailsViewHolder.
        viewHolder as ThumbnailsViewHolder
        viewHolder.setThumbnailItem(p)
        // The callback is set again on every bind, which restores it after close() has cleared it.
        viewHolder.thumbnailCallback = thumbnailCallback
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_fliter_simple_layout, viewGroup, false)
        return ThumbnailsViewHolder(view)
    }

    class ThumbnailsViewHolder(view: View) : ViewHolder(view), View.OnClickListener {
        private var thumbnailItem: SelectThumbnail? = null
        var thumbnailCallback: ThumbnailCallback? = null
        /**
         * A fifth of the screen width is used for both sides, so a 1080 px wide screen gives
         * square 216 px thumbnails.
         */
        var itemWidth: Int = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) / 5
        var thumbnail: ImageView
        var filterNameTextView: TextView
        var originalPicName: String

        init {
            itemView.setOnClickListener(this)
            originalPicName = AppContextHolder.getContext().getString(R.string.original_pic_name)
            thumbnail = view.findViewById<View>(R.id.thumbnail) as ImageView
            thumbnail.scaleType = ImageView.ScaleType.FIT_START
            filterNameTextView = view.findViewById<View>(R.id.filter_name) as TextView
            thumbnail.layoutParams.run {
                height = itemWidth
                width = itemWidth
                thumbnail.layoutParams = this
            }

            // Cleanup is registered only when the context is a LifecycleOwner. Otherwise the
            // callback and item are kept until they are rebound.
            if (itemView.context is LifecycleOwner){
                (itemView.context as LifecycleOwner).lifecycle.addObserver(object : LifecycleObserver{
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun destory(lifecycleOwner: LifecycleOwner) {
                        close()
                    }
                })
            }
        }

        private fun close() {
            thumbnailCallback = null
            thumbnailItem = null
        }

        override fun onClick(v: View?) {
            // The label's selected state marks the current filter, so tapping it again neither
            // calls back nor posts an event.
            if (filterNameTextView.isSelected) return
            // After close(), both the callback and the item are null, and the click does nothing
            // here.
            thumbnailCallback?.onThumbnailClick(thumbnailItem?.thumbnailItem)
            // Posts to the same channel the adapter observes, which updates the selection of every
            // item, not only this one.
            LiveDataBus.getInstance().getTypedChannel("pic_filter_select", FilterEvent::class.java)
                .postValue(FilterEvent(thumbnailItem?.thumbnailItem?.filterName))
        }

        fun setThumbnailItem(t: SelectThumbnail) {
            thumbnailItem = t
            thumbnail.setImageBitmap(t.thumbnailItem.image)
            // An item whose filterName equals the original_pic_name resource shows a fixed label
            // in place of its name.
            filterNameTextView.text = if(t.thumbnailItem.filterName == originalPicName)  "原图" else t.thumbnailItem.filterName
            // This is the state that onClick checks to ignore taps on the selected item.
            filterNameTextView.isSelected = t.isSelect
        }

    }
}

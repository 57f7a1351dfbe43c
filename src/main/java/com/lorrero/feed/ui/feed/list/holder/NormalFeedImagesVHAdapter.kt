/*
 * Adapts a list of FeedImageSetting values into NormalFeedImageVH cells inside the image grid. The
 * settings setter replaces the list and refreshes every cell. Each new holder receives the
 * adapter's current clickListener when it is created, so the listener must be set before cells
 * exist in order to reach them. When the context is a LifecycleOwner, its destroy event clears the
 * adapter's listener.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.feed.R

class NormalFeedImagesVHAdapter(context: Context) : RecyclerView.Adapter<NormalFeedImageVH>() {

    companion object {
        private fun NormalFeedImagesVHAdapter.onLifecycleDestroy() {
            clearClickListener()
        }
    }

    private fun clearClickListener() {
        this.clickListener = null
    }

    private fun observeLifecycle(context: Context) {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(owner: LifecycleOwner) {
                    onLifecycleDestroy()
                }
            })
        }
    }

    var settings: List<NormalFeedImageVH.FeedImageSetting> = arrayListOf()
        set(value) {
            field = value
            // notifyDataSetChanged rebinds all cells, with no per-item diffing.
            notifyDataSetChanged()
        }

    var clickListener: ImageActionListener? = null

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        observeLifecycle(context)
    }

    override fun onBindViewHolder(holder: NormalFeedImageVH, position: Int) {
        holder.bind(settings[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalFeedImageVH {
        val rootView = inflater.inflate(R.layout.item_feed_normal_feed_image, parent, false)
        val holder = NormalFeedImageVH(rootView)
        // Copied once; later changes to clickListener do not reach holders that already exist.
        holder.clickListener = clickListener
        return holder
    }

    override fun getItemCount(): Int {
        return settings.size
    }

    interface ImageActionListener {

        fun onImageClick(position: Int)

        fun onImageLike(position: Int)

        fun onImageDetail(position: Int)

    }
}

/*
 * Adapts a list of album pictures to RetweetSuipaiTagPicVH cards. setData supplies three inputs:
 * the albums, their sizes by position, and tag lists keyed by album URL. It then refreshes the
 * list. The click listener and corner radius are copied into each holder only when that holder is
 * created. InitLiveDataObserver lets a lifecycle owner clear the listener when it is destroyed.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.bean.Size
import com.lorrero.base.entity.feed.ForumAlbumBean
import com.lorrero.base.widget.pageRecyclerview.alignLeft.CardAdapter
import com.lorrero.base.widget.tag.BaseTagBean
import com.lorrero.feed.R

class TagPicVHAdapter() : CardAdapter(){
    private lateinit var albumList : List<ForumAlbumBean>
    private lateinit var sizeList         : List<Size>
    private lateinit var tagMap          : Map<String, List<BaseTagBean>>
    private lateinit var inflater         : LayoutInflater
    private var showTags = false
    private var clickListener : ItemClickListener? = null
    private var radius = 0f

    private fun clearListener(){
        this.clickListener = null
    }

    /**
     * This must run before the list is laid out, because getItemCount reads the lateinit
     * albumList. sizeList needs at least as many entries as albumList, or binding throws an
     * IndexOutOfBoundsException.
     */
    fun setData(forumAlbumBeanList: List<ForumAlbumBean>, imagesSizeList: List<Size>, urlPicTagBeanList: Map<String, List<BaseTagBean>>, showTags: Boolean) {
        this.albumList = forumAlbumBeanList
        this.sizeList = imagesSizeList
        this.tagMap = urlPicTagBeanList
        this.showTags = showTags;
        this.notifyDataSetChanged()
    }

    /**
     * Only holders created after this call get the new radius; existing holders keep the radius
     * they were given.
     */
    fun setRadius(radius : Float){
        this.radius = radius
    }

    override fun getItemCount(): Int {
        return albumList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tags are looked up by the album URL, so an album with no entry in the map binds with a
        // null tag list.
        val imageBean = albumList[position]
        (holder as RetweetSuipaiTagPicVH).bind(albumList[position], sizeList[position], tagMap[imageBean.album], showTags)
    }

    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is created once from the first parent's context and then reused.
        if (!::inflater.isInitialized) inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_retweet_suipai_item_layout, parent, false)
        var holder =  RetweetSuipaiTagPicVH(view)
        holder.listener = clickListener
        holder.radius = radius
        return holder
    }

    interface ItemClickListener {
        open fun onItemClick(position: Int)
        open fun onItemDoubleClick(position: Int)
    }


    /**
     * adapter must be assigned before the owner is destroyed, or the lateinit access throws.
     */
    class InitLiveDataObserver : LifecycleObserver {

        lateinit var adapter : TagPicVHAdapter

        /**监听生命周期销毁**/
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destory(lifecycleOwner: LifecycleOwner) {
            adapter.clearListener()
        }
    }

}

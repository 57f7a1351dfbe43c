/*
 * Holds one picture of an album card, with an optional tag overlay. A GestureDetector on the
 * picture tells single taps from double taps and reports each one, with the adapter position, to
 * the ItemClickListener that TagPicVHAdapter assigns. When the context is a LifecycleOwner, that
 * listener is dropped on ON_DESTROY, so the holder stops calling out.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.bean.Size
import com.lorrero.base.entity.feed.ForumAlbumBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.tag.BaseTagBean
import com.lorrero.base.widget.tag.TagCoverView
import com.lorrero.feed.R

class RetweetSuipaiTagPicVH(itemView : View) : RecyclerView.ViewHolder(itemView) {

    var listener : TagPicVHAdapter.ItemClickListener? = null
    var radius : Float = DensityUtils.dp2px(6f)
    lateinit var albumBean : ForumAlbumBean
    val gestureListener = object : GestureDetector.SimpleOnGestureListener(){

        // Returning true from onDown makes the detector report the down event as handled. The
        // touch listener then keeps receiving the rest of the gesture that tap detection needs.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            listener?.onItemDoubleClick(adapterPosition)
            return true
        }

        // This fires only after the double-tap timeout passes with no second tap, so a double tap
        // never also triggers onItemClick. adapterPosition may be NO_POSITION if the holder was
        // unbound in the meantime.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.onItemClick(adapterPosition)
            return true
        }

    }
    private val gestureDetector = GestureDetector(itemView.context, gestureListener)
    private val frameLayout = itemView.findViewById<RoundAngleFrameLayout>(R.id.framelayout_container)
    private val picView = itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_suipai_pic_item)
    private val tagCoverView = itemView.findViewById<TagCoverView>(R.id.tagcoverview_pic_tag)

    init {
        picView.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return gestureDetector.onTouchEvent(event!!)
            }
        })
        initLiveData(itemView.context)
    }


    private fun close(){
        listener = null
    }

    /**
     * Each holder registers its own observer. For a context that is not a LifecycleOwner nothing
     * is registered, and the listener stays in place.
     */
    private fun initLiveData(context: Context) {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }
    }

    /**
     * showTags picks both the overlay visibility and the image size: 640 with tags and 320
     * without. INVISIBLE keeps the overlay's layout space. A null tag list reaches setPicTagList
     * as null.
     */
    fun bind(forumAlbum: ForumAlbumBean, size: Size, list: List<BaseTagBean>?, showTags: Boolean) {
        this.albumBean = forumAlbum
        if(showTags){
            tagCoverView.visibility = View.VISIBLE
        }else{
            tagCoverView.visibility = View.INVISIBLE
        }
        frameLayout.setRadius(radius)
        if(showTags) {
            picView.setImageSize640Webp(forumAlbum.album)
        }else{
            picView.setImageSize320Webp(forumAlbum.album)
        }
        tagCoverView.setPicTagList(list?.toMutableList())
    }
}

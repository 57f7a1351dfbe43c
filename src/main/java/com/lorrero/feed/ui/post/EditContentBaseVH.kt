/*
 * Base view holder for editable content items that lets a long press on the sort handle be
 * reported to sortListener, together with the bound item and its layout position. The handle only
 * reacts when the item allows sorting. When the view's context is a LifecycleOwner, the listener
 * is cleared on destroy so it does not outlive the page.
 */
package com.lorrero.feed.ui.post

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem

open class EditContentBaseVH<T : EditContentBaseItem>(view: View) : CommonViewHolder<T>(view), View.OnLongClickListener {

    var sortListener: EditContentCallback? = null;

    /**
     * For a context that is not a LifecycleOwner nothing is registered, and sortListener stays set
     * until close is called.
     */
    init {
        view.context.let {
            if (it is LifecycleOwner) {
                //页面销毁时释放回调
                it.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun destory(lifecycleOwner: LifecycleOwner) {
                        close()
                    }
                })

            }
        }
    }

    override fun bindView(t: T) {
        super.bindView(t)
        var sortBtn = itemView.findViewById<View>(R.id.linearlayout_sort_btn)
        // The lookup may find nothing in layouts without a sort handle; rebinding also clears a
        // long-click listener left over from a sortable item.
        if (sortBtn != null) {
            if (t.canSort) {
                sortBtn.setOnLongClickListener(this)
            } else {
                sortBtn.setOnLongClickListener(null)
            }
        }

    }

    open fun close() {
        sortListener = null
    }

    /**
     * Returns true to consume the press even when no listener is set, so no normal click follows
     * it.
     */
    override fun onLongClick(v: View?): Boolean {
        sortListener?.onEditItemRemoved(`object`, getLayoutPosition())
        return true
    }


}

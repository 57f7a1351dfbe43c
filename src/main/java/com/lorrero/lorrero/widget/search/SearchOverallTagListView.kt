/*
 * Shows up to twenty tags as a horizontal strip of "#name" chips, and tapping a chip opens the tag
 * detail route. init sets up a horizontal LinearLayoutManager, a spacing decoration and a
 * CommonRVAdapterV2 that maps TagBean items to TagVH, so setTagList can pass the beans straight to
 * resetData. An empty list shrinks the view to zero height instead of hiding it. clearTagList
 * hides the view with GONE and empties the adapter.
 */
package com.lorrero.lorrero.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.lorrero.R
import kotlinx.android.synthetic.main.item_search_hot_tag.view.*

class SearchOverallTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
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
        // The adapter picks a holder by the item's class, so only TagBean entries passed to
        // resetData get a TagVH. The footer and empty text are turned off so an empty strip shows
        // nothing.
        adapter = CommonRVAdapterV2.newBuilder(context)
            .addItemType(TagBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<*> {
                    return TagVH(parent, layoutInflater)
                }
            })
            .setShowFootView(false)
            .setEmptyText("")
            .build()
    }

    class TagVH(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<TagBean>(layoutInflater.inflate(R.layout.item_search_hot_tag,parent,false)),
        View.OnClickListener {

        override fun bindView(t: TagBean) {
            super.bindView(t)
            itemView.textview_tag.text = "#"+t.name
            // The holder itself is the listener and it is set again on every bind, so a recycled
            // view always routes to the tag bound last.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Passes the bound tag's name under the key "name" to the "tagDetail" route, using the
            // clicked view's context.
            LorreroRouter()
                .build("tagDetail")
                .with("name",`object`.name)
                .go(v?.context)
        }

    }

    fun setTagList(tagList: List<TagBean>) {
        // An empty result sets the height to zero and returns before resetData, so the adapter
        // keeps its previous items.
        if (tagList.isEmpty()) {
            val params = layoutParams
            params.height = 0
            requestLayout()
            return
        }
        val params = layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
        AnimationUtil.fadeIn(this)
        // Caps the strip at 20 items: a list of 25 tags shows tags 0 to 19. subList is a view
        // backed by the caller's list.
        var simpleTagList = if (tagList.size > 20) tagList.subList(0, 20) else tagList
        (adapter as CommonRVAdapterV2).resetData(simpleTagList.toTypedArray())
    }

    fun clearTagList(){
        visibility = View.GONE
        (adapter as CommonRVAdapterV2).resetData(arrayListOf<TagBean>().toTypedArray<Any>())

    }


}

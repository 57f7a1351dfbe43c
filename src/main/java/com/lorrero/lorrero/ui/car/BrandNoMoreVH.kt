/*
 * Row holder at the end of the brand list. Tapping it opens the "car_feed_back" route.
 */
package com.lorrero.lorrero.ui.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.ucrop.R

class BrandNoMoreVH : BaseVH<BrandNoMoreVH.NoMoreItem>,View.OnClickListener{

    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : super(layoutInflater.inflate(R.layout.item_not_found,parent,false))

    init {
        // The listener is set once when the holder is created and stays in place as the holder is
        // rebound.
        itemView.findViewById<View>(R.id.idRlNotFound).setOnClickListener(this)
    }

    override fun setBaseItemBean(baseItemBean: NoMoreItem) {
        // Stores the item only. Its text is not bound to any view here.
        super.setBaseItemBean(baseItemBean)
    }

    override fun onClick(v: View?) {
        // Builds a new router on each click and navigates with the context of the clicked view.
        LorreroRouter()
            .build("car_feed_back")
            .go(v?.context)
    }

    class NoMoreItem(noMoreText: String, brandListItemType: BrandListFragment.BrandListAdapter.BrandItemType) :
        BaseHolderItem<String, BrandListFragment.BrandListAdapter.BrandItemType>(noMoreText,brandListItemType){}
}

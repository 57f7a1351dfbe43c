/*
 * Creates the view holder for brand items, which the brand-list fragment's adapter uses for every
 * BrandBean entry in its list.
 */
package com.lorrero.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class BrandItemFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
        return ChoseProductCategoryActivity.ChoseCategoryBrandVH(
            parent,
            layoutInflater
        )
    }
}

/*
 * Creates the holder for each UserAndAuthorBean row: a RecAuthorListActivity.RecAuthorHolder built
 * from the parent and inflater the adapter passes in, given the R.color.color_FFFFFF background
 * before it is returned.
 */
package com.lorrero.video.ui.author

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.video.R

class RecAuthorViewTypeFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        val holder = RecAuthorListActivity.RecAuthorHolder(parent, layoutInflater)
        holder.itemView.setBackgroundResource(R.color.color_FFFFFF)
        return holder
    }
}

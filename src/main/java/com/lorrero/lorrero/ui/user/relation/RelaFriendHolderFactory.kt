/*
 * Builds a RelaFriendHolder for each row. NearbyUserFragment registers it in its adapter for User
 * items.
 */
package com.lorrero.lorrero.ui.user.relation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class RelaFriendHolderFactory : CommonRVAdapterV2.ViewHolderCreator() {

    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return RelaFriendHolder(parent,layoutInflater)
    }
}

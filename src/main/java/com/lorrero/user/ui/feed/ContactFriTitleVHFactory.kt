/*
 * Creates a ContactFriTitleVH for each row of its registered type; MyContactFriListFragment
 * registers it for String items, which carry section titles.
 */
package com.lorrero.user.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class ContactFriTitleVHFactory : CommonRVAdapterV2.ViewHolderCreator() {

    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return ContactFriTitleVH(parent, layoutInflater)
    }

}

/*
 * Creates the row holder for a score detail list: each createVH call returns a new
 * UserScoreDetailActivity.SignMsgVH built from the parent and inflater.
 */
package com.lorrero.user.ui.score

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

class SignMsgAdapter  internal constructor() : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return UserScoreDetailActivity.SignMsgVH(parent, layoutInflater)
    }
}

/*
 * Supplies the user-row adapter with a new SeriesRecUserHolder for every User cell.
 */
package com.lorrero.lorrero.ui.car

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder

/**
 * Its internal constructor limits creation to this module.
 */
class SeriesRecUserHolderFactory internal constructor() : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
        return CarSeriesDetailAcvitivy.SeriesRecUserHolder(
            parent,
            layoutInflater
        )
    }
}

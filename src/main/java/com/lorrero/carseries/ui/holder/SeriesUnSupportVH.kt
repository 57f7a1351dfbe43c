/*
 * Fallback row that inflates the not-supported layout and accepts any item, including null,
 * without binding it.
 */
package com.lorrero.carseries.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.carseries.R

class SeriesUnSupportVH(parent: ViewGroup, layoutInflater: LayoutInflater) : BaseVH<Any?>(layoutInflater.inflate(R.layout.item_feed_not_support, parent, false))

/*
 * Gson-mapped page of SearchVideoItem results with a total, which has no default, so any caller
 * constructing it must pass one.
 */
package com.lorrero.carseries.bean

import com.lorrero.base.entity.video.SearchVideoItem
import com.google.gson.annotations.SerializedName

class Videos(@SerializedName("data")
                  var data: MutableList<SearchVideoItem> = mutableListOf(),
                  @SerializedName("total")
                  var total: Int)

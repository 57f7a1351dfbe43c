/*
 * Gson model mapping the collection_items key to a list of ServiceCategory, empty by default.
 */
package com.lorrero.store.bean

import com.lorrero.base.entity.store.offline.ServiceCategory
import com.google.gson.annotations.SerializedName

class ServiceCategoryListResponse {

    @SerializedName("collection_items")
    var collection_items: List<ServiceCategory> = ArrayList()

}

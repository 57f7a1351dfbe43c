package com.lorrero.lorrero.bean

import com.google.gson.annotations.SerializedName
import com.lorrero.base.entity.tribe.TribeBean

/**
 * The tribes part of a search answer (types "tribes"): how many tribes match and one page of them.
 */
class SearchTribeResopnse {

    @SerializedName("tribes")
    var tribes: TribesBean = TribesBean()

    class TribesBean {
        @SerializedName("total")
        var total: Int = 0
        @SerializedName("data")
        var data: MutableList<TribeBean> = mutableListOf()
    }
}

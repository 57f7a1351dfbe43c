/*
 * Event with a search word and an Int search_type, whose values the companion constants name.
 */
package com.lorrero.base.event

class UpdataSearchWordEvent(var searchWord: String,var search_type: Int) : BaseLiveDataEvent() {
    companion object {
        @JvmStatic
        val  GOBAL_SEARCH = 1 // 全站搜索
        @JvmStatic
        val PRODUCT_SEARCH = 2 // 产品搜索
    }
}

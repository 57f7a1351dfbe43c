/*
 * Holds the shop tab page settings: a search title, a right button, order and cart entries, and
 * the list of tab configs, with HomeShopTabType naming the tab type strings. String and list
 * fields default to empty and nested beans to null, so a missing field never leaves a null string
 * or list.
 */
package com.lorrero.base.bean

import androidx.annotation.StringDef

class ShopTabSettingResponse {
    var search_title: String = ""

    var right_btn: RightBtnBean? = null

    var order: OrderSettingBean? = null

    var cart: CartSettingBean? = null

    var tab_config: MutableList<TabConfigBean> = arrayListOf()

    /**
     * Source-only StringDef, so it only feeds lint checks and is gone at runtime.
     * TabConfigBean.type is a plain String that is not tied to it.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        HomeShopTabType.PRODUCT_GROUP_TYPE,
        HomeShopTabType.SHOPS_TYPE,
        HomeShopTabType.MALL_TYPE,
        HomeShopTabType.POSTS_TYPE,
        HomeShopTabType.WEB_TYPE
    )
    annotation class HomeShopTabType {
        companion object {
            const val PRODUCT_GROUP_TYPE = "productGroup"//产品页
            const val SHOPS_TYPE = "shops"//用户的商品列表
            const val MALL_TYPE = "mall"//积分商城
            const val POSTS_TYPE = "posts"//种草指南的笔记列表
            const val WEB_TYPE = "web"//h5链接
        }
    }

    open class ActionBean {
        /**
         * The setter is private, so outside this class action is read-only, and subclasses inherit
         * it the same way.
         */
        var action: String? = null
            private set
    }

    class OrderSettingBean : ActionBean() {
        var toPay: ActionBean? = null
            private set
        var toShip: ActionBean? = null
            private set
        var toReceipt: ActionBean? = null
            private set
        var toComment: ActionBean? = null
            private set
        var afterSale: ActionBean? = null
            private set
    }

    class CartSettingBean : ActionBean()

    class RightBtnBean {
        var icon: String = ""
        var action: String = ""
    }

    class TabConfigBean {
        var title: String = ""
        var title_img_n: String = ""
        var title_img_w: Int = 0
        var title_img_h: Int = 0
        var title_img_s: String = ""
        var title_color_n: String = ""
        var title_color_s: String = ""
        var bar_color: String = ""
        var url: String = ""
        var type: String = ""
        var product_group: ProductGroupBean? = null//产品页

        /**
         * A title counts as configured when both the normal and selected images are set, or the
         * text title is non-empty. E.g. only title_img_n set with an empty title gives false.
         */
        fun hasConfigTitle(): Boolean {
            return (!title_img_s.isNullOrEmpty() && !title_img_n.isNullOrEmpty()) || !title.isNullOrEmpty()
        }

        class ProductGroupBean {
            var group_id: String = ""
            var order: String = ""
            var name: String = ""
        }
    }
}

/*
 * Product tag on a picture: it adds centre fractions and product identifiers to the base tag data.
 * It can turn into a ProductBean to open the product detail, and it has a converter between a list
 * and JSON.
 */
package com.lorrero.base.widget.tag

import android.content.Context
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.module.db.ObjectList2JsonConverter

class PicProductTagBean : BaseTagBean() {


    //相对于父view宽度的中心点x百分比
    var centerXRatio: Float = 0f
    //相对于父view高度的中心点y百分比
    var centerYRatio: Float = 0f

    var productId = 0
    var imageUrl = ""
    var yzAlias = ""
    var articleNo = ""


    /**
     * Copies only the id, title, image, article number and alias into a new ProductBean.
     */
    fun convert2ProductBean(): ProductBean {
        val product = ProductBean()
        product.id = productId
        product.title = title
        product.productShowImage = imageUrl
        product.articleNo = articleNo
        product.yzAlias = yzAlias
        return product
    }

    fun goToDetail(context: Context) {
        convert2ProductBean().gotoProductDetail(context)
    }

    class PicProductTagListConverter : ObjectList2JsonConverter<PicProductTagBean>()
}

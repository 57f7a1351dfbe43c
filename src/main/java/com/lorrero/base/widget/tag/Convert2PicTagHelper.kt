/*
 * Converts feed tags to and from picture-tag beans using the picture's size. Product tags are
 * stored as centre fractions, so going in divides pixel centres by the original picture size and
 * going out multiplies by the target size. Text tags keep raw pixel x and y going in, but going
 * out read the xRatio and yRatio fractions. The helper holds no state, so each call stands alone.
 */
package com.lorrero.base.widget.tag

import com.lorrero.base.entity.feed.AblumProductTag
import com.lorrero.base.entity.feed.AblumTextTag

class Convert2PicTagHelper {

    /**
     * Builds a product tag bean whose centre is a fraction of the original picture, and records
     * that picture's size.
     */
    fun ablumProductTag2PicProductTag(ablumProductTag: AblumProductTag,picOriginalWidth : Double, picOriginalHeight : Double) : PicProductTagBean {
        val tagBean = PicProductTagBean()
        tagBean.title = ablumProductTag.title
        tagBean.articleNo = ablumProductTag.articleNo
        tagBean.yzAlias = ablumProductTag.yzAlias
        tagBean.productId = ablumProductTag.productId
        tagBean.imageUrl = ablumProductTag.imageUrl
        // Float division, so a zero width gives Infinity or NaN, not an exception; e.g. centerX
        // 270 over width 1080 gives 0.25.
        tagBean.centerXRatio = ablumProductTag.centerX.toFloat()/picOriginalWidth.toFloat()
        tagBean.centerYRatio = ablumProductTag.centerY.toFloat()/picOriginalHeight.toFloat()
        tagBean.picOrignalHeight = picOriginalHeight
        tagBean.picOrignalWidth = picOriginalWidth
        return tagBean
    }

    /**
     * Copies pixel x and y as they are, with no ratio worked out, and stores the picture size next
     * to them.
     */
    fun ablumTextTag2PicTextTag(ablumTag : AblumTextTag,picOriginalWidth : Double, picOriginalHeight : Double) : PicTextTagBean {
        val tagBean = PicTextTagBean()
        tagBean.direction = ablumTag.direction
        tagBean.title = ablumTag.title
        tagBean.x = ablumTag.x.toDouble()
        tagBean.y = ablumTag.y.toDouble()
        tagBean.picOrignalHeight = picOriginalHeight
        tagBean.picOrignalWidth = picOriginalWidth
        return tagBean
    }

    fun picProductTag2AblumProductTag(picProductTagBean: PicProductTagBean, picWidth : Double, picHeight: Double) : AblumProductTag {
        val tag = AblumProductTag()
        tag.title = picProductTagBean.title
        // A Float times a Double yields a Double, and toInt truncates toward zero; e.g. 0.25 ×
        // 1080 gives 270.
        tag.centerX = (picProductTagBean.centerXRatio*picWidth).toInt()
        tag.centerY = (picProductTagBean.centerYRatio*picHeight).toInt()
        tag.articleNo = picProductTagBean.articleNo
        tag.yzAlias = picProductTagBean.yzAlias
        tag.imageUrl = picProductTagBean.imageUrl
        tag.productId = picProductTagBean.productId
        return tag
    }

    fun picTextTag2AblumTextTag(picTagBean: PicTextTagBean, picWidth : Double, picHeight: Double) : AblumTextTag {
        val ablumTagBean = AblumTextTag()
        ablumTagBean.direction = picTagBean.direction
        ablumTagBean.title = picTagBean.title
        // Scales the width fraction back to pixels for this picture; e.g. 0.5 × 720 gives 360.
        ablumTagBean.x = (picTagBean.xRatio*picWidth).toInt()
        ablumTagBean.y = (picTagBean.yRatio*picHeight).toInt()
        return ablumTagBean
    }
}

/*
 * Source-only string-def annotation that limits a String to seven content-name values. The
 * product, images and engine_sound strings are the same as in CaseContentEditType, so those values
 * satisfy both annotations.
 */
package com.lorrero.base.entity.feed

import androidx.annotation.StringDef

@StringDef(CaseContentNameType.Companion.BRAND_TYPE,
        CaseContentNameType.Companion.PARAMETER_TYPE,
        CaseContentNameType.Companion.COST_TYPE,
        CaseContentNameType.Companion.DESCRIPTION_TYPE,
        CaseContentNameType.Companion.PRODUCT_TYPE,
        CaseContentNameType.Companion.IMAGES_TYPE,
        CaseContentNameType.Companion.ENGINE_SOUND_TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class CaseContentNameType {
    companion object {
        const val BRAND_TYPE = "brand"

        const val PARAMETER_TYPE = "parameter"

        const val COST_TYPE = "cost"

        const val DESCRIPTION_TYPE = "description"

        const val PRODUCT_TYPE = "product"

        const val IMAGES_TYPE = "images"

        const val ENGINE_SOUND_TYPE = "engine_sound"
    }
}

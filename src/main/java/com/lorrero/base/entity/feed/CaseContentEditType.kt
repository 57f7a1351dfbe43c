/*
 * Source-only string-def annotation that limits a String to the five edit-kind values in its
 * companion; lint checks uses at compile time and nothing is kept at runtime.
 */
package com.lorrero.base.entity.feed

import androidx.annotation.StringDef

@StringDef(CaseContentEditType.Companion.TEXT_TYPE,
    CaseContentEditType.Companion.TEXTAREA_TYPE,
    CaseContentEditType.Companion.IMAGES_TYPE,
    CaseContentEditType.Companion.PRODUCT_TYPE,
    CaseContentEditType.Companion.ENGINE_SOUND_TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class CaseContentEditType {
    companion object {
        const val TEXT_TYPE = "text"

        const val TEXTAREA_TYPE = "textarea"
        const val IMAGES_TYPE = "images"
        const val PRODUCT_TYPE = "product"
        const val ENGINE_SOUND_TYPE = "engine_sound"
    }
}

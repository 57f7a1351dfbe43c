package app.annotation

import ad.g_2
import lc.n_2
import vb.s0_2

/**
 * 注释值工厂
 */
interface AnnotationValueFactory {

    /**
     * 创建值
     * @param field 字段
     * @param descriptor 字段的描述
     * @return 值，可能为null
     */
    fun createValue(field: n_2, descriptor: s0_2): g_2<*>?

    /**
     * 空注释值工厂
     */
    object NullAnnotationValueFactory : AnnotationValueFactory {

        // Always returns null, so callers must handle a missing value for every field.
        override fun createValue(field: n_2, descriptor: s0_2): g_2<*>? = null

    }

}

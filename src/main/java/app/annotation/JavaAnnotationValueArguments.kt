/*
 * Exposes the annotation's first argument, after AnnotationArgumentMapper maps it, as the only
 * value argument, keyed by singleValue.
 */
package app.annotation

import ad.g_2
import hc.h_2
import lc.a_2
import ld.getValue
import sb.k_2
import uc.f_2

/**
 * java的注释值参数
 *
 */
class JavaAnnotationValueArguments(
    annotation: a_2,
    c: h_2
) : LazyAnnotationDescriptor(c, annotation, k_2.a_2.I) {

    override val allValueArguments: Map<f_2, g_2<*>> by c.e().g {
        // An argument the mapper cannot map returns an empty map early from the block.
        val value = AnnotationArgumentMapper.mapArgument(firstArgument) ?: return@g emptyMap()
        mapOf(AnnotationArgumentNames.singleValue to value)
    }


}

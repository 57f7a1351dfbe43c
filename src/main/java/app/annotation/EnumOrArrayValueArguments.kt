/*
 * Builds the argument map for an annotation whose first argument is either an e_2 or an m_2,
 * storing the mapped value under the single enumValues key.
 */
package app.annotation

import ad.g_2
import hc.h_2
import lc.a_2
import lc.e_2
import lc.m_2
import ld.getValue
import sb.k_2
import uc.f_2

/**
 * 枚举或数组值参数
 *
 */
class EnumOrArrayValueArguments(
    annotation: a_2,
    c: h_2
) : LazyAnnotationDescriptor(
    c,
    annotation,
    k_2.a_2.F
) {

    /**
     * The map is produced by the block passed to c.e().g and read through the imported getValue
     * delegate.
     */
    override val allValueArguments: Map<f_2, g_2<*>> by c.e().g {
        // An e_2 has its b() list mapped; a lone m_2 is wrapped in a one-element list; any other
        // type, including null, gives null.
        val constantValue = when (firstArgument) {
            is e_2 -> AnnotationArgumentMapper.mapArguments((firstArgument as e_2).b())
            is m_2 -> AnnotationArgumentMapper.mapArguments(listOf(firstArgument))
            else -> null
        }

        // A null mapping yields an empty map rather than an entry with no value.
        constantValue?.let { mapOf(AnnotationArgumentNames.enumValues to it) } ?: emptyMap()
    }
}

/*
 * Describes a Java deprecation annotation, which may be null, with a fixed message argument.
 */
package app.annotation

import ad.g_2
import ad.v_2
import hc.h_2
import lc.a_2
import ld.getValue
import sb.k_2
import uc.f_2

/**
 * java弃用注释描述
 */
class JavaDeprecatedAnnotationDescriptor(
    annotation: a_2?,
    c: h_2
) : LazyAnnotationDescriptor(
    c,
    annotation,
    k_2.a_2.y
) {
    override val allValueArguments: Map<f_2, g_2<*>> by c.e().g {
        // The message is constant text, so the map never depends on the annotation's own
        // arguments.
        mapOf(AnnotationArgumentNames.deprecatedMessage to v_2("Deprecated in Java"))
    }
}

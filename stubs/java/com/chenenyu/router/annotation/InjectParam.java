package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the annotation of the chenenyu Router library (no registry serves the library).
 * Marks a field that Router.injectParams fills from the extras under {@link #key()}; the
 * per-class injectors (com.chenenyu.router.template.ParamInjector) do the filling.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface InjectParam {
    /** The extra's key; empty means the field's own name. */
    String key() default "";
}

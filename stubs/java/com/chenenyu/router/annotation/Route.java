package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the annotation of the chenenyu Router library (no registry serves the library).
 * Names the route paths of an activity and the interceptors that run before it. The router itself
 * reads the route tables (com.chenenyu.router.template.RouteTable), which list the same paths.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    /** The route paths. */
    String[] value();

    /** Names of the interceptors (see {@link Interceptor}) that run before the target opens. */
    String[] interceptors() default {};
}

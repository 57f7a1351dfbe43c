package com.chenenyu.router.template;

import java.util.Map;

/**
 * Stand-in for the chenenyu Router library's template (no registry serves the library).
 * A module's table of the interceptor names each target class runs before it opens. Registered
 * with Router.handleTargetInterceptorsTable, or found by Router.initialize as
 * {@code com.chenenyu.router.apt.<Module>TargetInterceptorsTable}.
 */
public interface TargetInterceptorsTable {
    void handle(Map<Class<?>, String[]> map);
}

package com.chenenyu.router.template;

import com.chenenyu.router.RouteInterceptor;

import java.util.Map;

/**
 * Stand-in for the chenenyu Router library's template (no registry serves the library).
 * A module's interceptor table: puts each interceptor name (see
 * com.chenenyu.router.annotation.Interceptor) with its class. Registered with
 * Router.handleInterceptorTable, or found by Router.initialize as
 * {@code com.chenenyu.router.apt.<Module>InterceptorTable}.
 */
public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> map);
}

package com.chenenyu.router.template;

import java.util.Map;

/**
 * Stand-in for the chenenyu Router library's template (no registry serves the library).
 * A module's route table: puts each route path with its target class. Registered with
 * Router.handleRouteTable, or found by Router.initialize as
 * {@code com.chenenyu.router.apt.<Module>RouteTable}.
 */
public interface RouteTable {
    void handle(Map<String, Class<?>> map);
}

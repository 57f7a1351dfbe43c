package com.chenenyu.router;

/**
 * Stand-in for the chenenyu Router library (no registry serves the library).
 * The outcome of a route, reported through RouteCallback.
 */
public enum RouteStatus {
    /** The target was started. */
    SUCCEED,
    /** An interceptor stopped the route (it may have opened something else instead). */
    INTERCEPTED,
    /** No target is registered for the path, or starting it failed. */
    FAILED
}

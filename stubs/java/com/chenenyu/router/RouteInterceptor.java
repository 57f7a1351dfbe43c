package com.chenenyu.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the chenenyu Router library (no registry serves the library).
 * Runs before a route's target opens. It answers chain.process() to go on, chain.intercept() to
 * stop the route, or a response of its own.
 */
public interface RouteInterceptor {
    RouteResponse intercept(Chain chain);

    interface Chain {
        RouteRequest getRequest();

        /** The context the route was started from (the fragment's context for go(Fragment)). */
        Context getContext();

        /** The fragment the route was started from, or null. */
        Fragment getFragment();

        /** Runs the next interceptor, or opens the target when none is left. */
        RouteResponse process();

        /** Stops the route here: the answer is INTERCEPTED. */
        RouteResponse intercept();
    }
}

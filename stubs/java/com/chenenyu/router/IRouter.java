package com.chenenyu.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the chenenyu Router library (no registry serves the library).
 * One route being built: Router.build(path) gives it, go(...) runs it.
 */
public interface IRouter {
    /** Adds an extra; the value's type picks the Bundle slot (null is kept as a null extra). */
    IRouter with(String key, Object value);

    IRouter addFlags(int flags);

    /** Starts the target for a result with this code. */
    IRouter requestCode(int requestCode);

    IRouter callback(RouteCallback callback);

    void go(Context context);

    void go(Fragment fragment);
}

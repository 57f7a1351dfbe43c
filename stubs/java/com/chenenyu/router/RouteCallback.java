package com.chenenyu.router;

import android.net.Uri;

/**
 * Stand-in for the chenenyu Router library (no registry serves the library).
 * Told the outcome of one route.
 */
public interface RouteCallback {
    void callback(RouteStatus status, Uri uri, String message);
}

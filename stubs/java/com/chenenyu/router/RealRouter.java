/*
 * Starts only Activity targets. A route whose table entry is any other class ends in FAILED at the
 * last step of the chain. The library can also hand out Fragment targets through its getFragment
 * call, which this IRouter does not offer.
 */
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Part of the chenenyu Router stand-in: the IRouter that Router.build hands out. go() looks the
 * path up in the registered route tables, runs the global and the target's interceptors in turn
 * and then starts the target activity with the extras, flags and request code; the callback hears
 * SUCCEED, INTERCEPTED or FAILED.
 */
final class RealRouter implements IRouter {
    private static final String TAG = "Router";

    private final RouteRequest request;

    RealRouter(Uri uri) {
        request = new RouteRequest(uri);
    }

    @Override
    public IRouter with(String key, Object value) {
        Extras.put(request.getExtras(), key, value);
        return this;
    }

    @Override
    public IRouter addFlags(int flags) {
        request.addFlags(flags);
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        request.setRequestCode(requestCode);
        return this;
    }

    @Override
    public IRouter callback(RouteCallback callback) {
        request.setCallback(callback);
        return this;
    }

    @Override
    public void go(Context context) {
        route(context, null);
    }

    @Override
    public void go(Fragment fragment) {
        route(fragment == null ? null : fragment.getContext(), fragment);
    }

    private void route(Context context, Fragment fragment) {
        if (context == null) {
            finish(RouteResponse.assemble(RouteStatus.FAILED, "No context to route from"));
            return;
        }
        // query parameters of the path travel as string extras, unless the caller set the key
        Uri uri = request.getUri();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                if (!request.getExtras().containsKey(name)) {
                    request.getExtras().putString(name, uri.getQueryParameter(name));
                }
            }
        }
        Class<?> target = Router.findTarget(uri);
        if (target == null) {
            finish(RouteResponse.assemble(RouteStatus.FAILED, "No route for \"" + uri + "\""));
            return;
        }
        List<RouteInterceptor> interceptors = Router.interceptorsFor(target);
        RouteResponse response;
        try {
            response = new RealChain(context, fragment, target, interceptors, 0).process();
        } catch (RuntimeException e) {
            Log.e(TAG, "route " + uri + " failed", e);
            response = RouteResponse.assemble(RouteStatus.FAILED, String.valueOf(e.getMessage()));
        }
        finish(response);
    }

    private void finish(RouteResponse response) {
        if (response.getStatus() == RouteStatus.FAILED) {
            Log.w(TAG, response.getMessage());
        }
        RouteCallback callback = request.getCallback();
        if (callback != null) {
            callback.callback(response.getStatus(), request.getUri(), response.getMessage());
        }
    }

    /** Starts the target; the last step of the chain. */
    private RouteResponse start(Context context, Fragment fragment, Class<?> target) {
        if (!Activity.class.isAssignableFrom(target)) {
            return RouteResponse.assemble(RouteStatus.FAILED,
                    target.getName() + " is not an activity");
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(request.getExtras());
        intent.addFlags(request.getFlags());
        int requestCode = request.getRequestCode();
        if (fragment != null) {
            if (requestCode >= 0) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        } else if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return RouteResponse.assemble(RouteStatus.SUCCEED, "");
    }

    private final class RealChain implements RouteInterceptor.Chain {
        private final Context context;
        private final Fragment fragment;
        private final Class<?> target;
        private final List<RouteInterceptor> interceptors;
        private final int index;

        RealChain(Context context, Fragment fragment, Class<?> target,
                  List<RouteInterceptor> interceptors, int index) {
            this.context = context;
            this.fragment = fragment;
            this.target = target;
            this.interceptors = interceptors;
            this.index = index;
        }

        @Override
        public RouteRequest getRequest() {
            return request;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public RouteResponse process() {
            if (index < interceptors.size()) {
                RouteResponse response = interceptors.get(index).intercept(
                        new RealChain(context, fragment, target, interceptors, index + 1));
                return response != null ? response
                        : RouteResponse.assemble(RouteStatus.FAILED, "An interceptor gave no answer");
            }
            return start(context, fragment, target);
        }

        @Override
        public RouteResponse intercept() {
            return RouteResponse.assemble(RouteStatus.INTERCEPTED,
                    "Intercepted before " + target.getSimpleName());
        }
    }
}

package com.chenenyu.router;

import android.net.Uri;
import android.util.Log;

import com.chenenyu.router.template.InterceptorTable;
import com.chenenyu.router.template.ParamInjector;
import com.chenenyu.router.template.RouteTable;
import com.chenenyu.router.template.TargetInterceptorsTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chenenyu Router library (com.chenenyu.router, 1.5 era): no registry serves
 * it, so this is an own implementation written from the app's callers.
 * <p>
 * Routes are path -> activity entries that the route tables register (initialize or
 * handleRouteTable); interceptors are registered by name (InterceptorTable) and attached to
 * targets (TargetInterceptorsTable) or to every route (addGlobalInterceptor).
 * build(path) gives an IRouter whose go() runs the interceptors and starts the target.
 * injectParams(target) runs the target's {@code <Class>$$Router$$ParamInjector}.
 */
public final class Router {
    private static final String TAG = "Router";
    private static final String APT_PACKAGE = "com.chenenyu.router.apt.";
    private static final String INJECTOR_SUFFIX = "$$Router$$ParamInjector";

    private static final Map<String, Class<?>> ROUTES = new HashMap<>();
    private static final Map<String, Class<? extends RouteInterceptor>> INTERCEPTOR_CLASSES =
            new HashMap<>();
    private static final Map<Class<?>, String[]> TARGET_INTERCEPTORS = new HashMap<>();
    private static final Map<String, RouteInterceptor> INTERCEPTOR_INSTANCES = new HashMap<>();
    private static final List<RouteInterceptor> GLOBAL_INTERCEPTORS = new ArrayList<>();
    /** Injector per class; a class without one maps to NONE. */
    private static final Map<Class<?>, ParamInjector> INJECTORS = new HashMap<>();
    private static final ParamInjector NONE = new ParamInjector() {
        @Override
        public void inject(Object target) {
        }
    };

    private static boolean debuggable;

    private Router() {
    }

    /** Registers the tables of every module the configuration names. */
    public static void initialize(Configuration configuration) {
        debuggable = configuration.isDebuggable();
        for (String module : configuration.getModules()) {
            String prefix = APT_PACKAGE + capitalize(module);
            RouteTable routeTable = load(prefix + "RouteTable", RouteTable.class);
            if (routeTable != null) {
                handleRouteTable(routeTable);
            }
            InterceptorTable interceptorTable = load(prefix + "InterceptorTable", InterceptorTable.class);
            if (interceptorTable != null) {
                handleInterceptorTable(interceptorTable);
            }
            TargetInterceptorsTable targetTable =
                    load(prefix + "TargetInterceptorsTable", TargetInterceptorsTable.class);
            if (targetTable != null) {
                handleTargetInterceptorsTable(targetTable);
            }
        }
    }

    public static synchronized void handleRouteTable(RouteTable table) {
        table.handle(ROUTES);
    }

    public static synchronized void handleInterceptorTable(InterceptorTable table) {
        table.handle(INTERCEPTOR_CLASSES);
    }

    public static synchronized void handleTargetInterceptorsTable(TargetInterceptorsTable table) {
        table.handle(TARGET_INTERCEPTORS);
    }

    /** An interceptor that runs before every route, ahead of the target's own ones. */
    public static synchronized void addGlobalInterceptor(RouteInterceptor interceptor) {
        GLOBAL_INTERCEPTORS.add(interceptor);
    }

    public static IRouter build(String path) {
        return build(Uri.parse(path == null ? "" : path));
    }

    public static IRouter build(Uri uri) {
        return new RealRouter(uri);
    }

    /**
     * Fills target's injected fields from its extras: runs the ParamInjector of target's class
     * and of each superclass that has one, the topmost first.
     */
    public static void injectParams(Object target) {
        if (target == null) {
            return;
        }
        List<ParamInjector> chain = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            ParamInjector injector = injectorOf(c);
            if (injector != NONE) {
                chain.add(injector);
            }
        }
        Collections.reverse(chain);
        for (ParamInjector injector : chain) {
            injector.inject(target);
        }
    }

    static synchronized Class<?> findTarget(Uri uri) {
        for (String key : routeKeys(uri)) {
            Class<?> target = ROUTES.get(key);
            if (target != null) {
                return target;
            }
        }
        return null;
    }

    /** The global interceptors, then the ones the target's entry names, in that order. */
    static synchronized List<RouteInterceptor> interceptorsFor(Class<?> target) {
        List<RouteInterceptor> list = new ArrayList<>(GLOBAL_INTERCEPTORS);
        String[] names = TARGET_INTERCEPTORS.get(target);
        if (names != null) {
            for (String name : names) {
                RouteInterceptor interceptor = interceptorNamed(name);
                if (interceptor != null) {
                    list.add(interceptor);
                } else {
                    Log.w(TAG, "No interceptor registered as \"" + name + "\"");
                }
            }
        }
        return list;
    }

    private static RouteInterceptor interceptorNamed(String name) {
        RouteInterceptor interceptor = INTERCEPTOR_INSTANCES.get(name);
        if (interceptor == null) {
            Class<? extends RouteInterceptor> cls = INTERCEPTOR_CLASSES.get(name);
            if (cls == null) {
                return null;
            }
            try {
                interceptor = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Router: cannot create interceptor " + cls.getName(), e);
            }
            INTERCEPTOR_INSTANCES.put(name, interceptor);
        }
        return interceptor;
    }

    /**
     * The keys a path may be registered under, most specific first: "feedDetail" for
     * "feedDetail?id=1", "scheme://feedDetail/x" gives "scheme://feedDetail/x", "feedDetail/x"
     * and "feedDetail".
     */
    private static List<String> routeKeys(Uri uri) {
        LinkedHashMap<String, Boolean> keys = new LinkedHashMap<>();
        String whole = uri.toString();
        int cut = indexOfAny(whole, '?', '#');
        keys.put(cut >= 0 ? whole.substring(0, cut) : whole, true);
        String host = uri.getHost();
        String path = uri.getPath();
        if (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }
        if (host != null && !host.isEmpty()) {
            keys.put(path == null || path.isEmpty() ? host : host + "/" + path, true);
            keys.put(host, true);
        }
        if (path != null && !path.isEmpty()) {
            keys.put(path, true);
        }
        return new ArrayList<>(keys.keySet());
    }

    private static int indexOfAny(String s, char a, char b) {
        int i = s.indexOf(a);
        int j = s.indexOf(b);
        if (i < 0) {
            return j;
        }
        return j < 0 ? i : Math.min(i, j);
    }

    private static synchronized ParamInjector injectorOf(Class<?> c) {
        ParamInjector injector = INJECTORS.get(c);
        if (injector == null) {
            injector = NONE;
            try {
                Class<?> cls = Class.forName(c.getName() + INJECTOR_SUFFIX, true, c.getClassLoader());
                injector = (ParamInjector) cls.newInstance();
            } catch (ClassNotFoundException e) {
                // this class has no injected fields
            } catch (Exception e) {
                throw new IllegalStateException("Router: cannot create the injector of " + c.getName(), e);
            }
            INJECTORS.put(c, injector);
        }
        return injector;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static <T> T load(String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className).newInstance());
        } catch (ClassNotFoundException e) {
            if (debuggable) {
                Log.d(TAG, "no " + className);
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("Router: cannot create " + className, e);
        }
    }

    private static String capitalize(String module) {
        if (module.isEmpty()) {
            return module;
        }
        return Character.toUpperCase(module.charAt(0)) + module.substring(1);
    }
}

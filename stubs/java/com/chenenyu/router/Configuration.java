package com.chenenyu.router;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the chenenyu Router library (no registry serves the library).
 * What Router.initialize sets up: the modules whose tables
 * ({@code com.chenenyu.router.apt.<Module>RouteTable}, {@code <Module>InterceptorTable},
 * {@code <Module>TargetInterceptorsTable}) are registered, and whether routing logs.
 */
public class Configuration {
    private final boolean debuggable;
    private final List<String> modules;

    private Configuration(Builder builder) {
        this.debuggable = builder.debuggable;
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public List<String> getModules() {
        return modules;
    }

    public static class Builder {
        private boolean debuggable;
        private final List<String> modules = new ArrayList<>();

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        /** Module names as the tables are named: "lib_user" finds Lib_userRouteTable. */
        public Builder registerModules(String... modules) {
            this.modules.addAll(Arrays.asList(modules));
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}

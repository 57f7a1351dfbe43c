package com.chenenyu.router.template;

/**
 * Stand-in for the chenenyu Router library's template (no registry serves the library).
 * Implemented by the {@code <Class>$$Router$$ParamInjector} classes: fills the target's
 * {@code @InjectParam} fields from its extras. Router.injectParams finds them by that name.
 */
public interface ParamInjector {
    void inject(Object target);
}

/*
 * Holds a library router together with an ExtraRoutingHandling hook; only classes in this package
 * can construct it.
 */
package com.lorrero.base.module.rest.services;

import com.chenenyu.router.IRouter;

public class Routing {
    public IRouter router = null;
    public ExtraRoutingHandling extraRoutingHandling = null;

    Routing(IRouter router, ExtraRoutingHandling extraRoutingHandling) {
        this.router = router;
        this.extraRoutingHandling = extraRoutingHandling;
    }
}

/*
 * Maps two interceptor names to their RouteInterceptor classes. The key "SearchServiceInterceptor"
 * must match the string that AppTargetInterceptorsTable attaches to SearchActivity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.template.InterceptorTable;
import com.lorrero.base.module.rest.services.SearchServiceInterceptor;
import com.lorrero.base.module.rest.services.routerInterceptor.FeedDetailInterceptor;

import java.util.Map;

/**
 * Interceptor table of lib_base.
 */
public class Lib_baseInterceptorTable implements InterceptorTable {
    @Override
    public void handle(Map<String, Class<? extends RouteInterceptor>> collector) {
        collector.put("FeedDetailInterceptor", FeedDetailInterceptor.class);
        collector.put("SearchServiceInterceptor", SearchServiceInterceptor.class);
    }
}

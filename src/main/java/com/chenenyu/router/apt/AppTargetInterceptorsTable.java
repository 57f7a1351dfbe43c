/*
 * Attaches the interceptor name "SearchServiceInterceptor" to SearchActivity.
 * Lib_baseInterceptorTable maps that name to its class, so both strings must stay equal.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.TargetInterceptorsTable;
import com.lorrero.lorrero.ui.search.SearchActivity;

import java.util.Map;

/**
 * Interceptor table of app.
 */
public class AppTargetInterceptorsTable implements TargetInterceptorsTable {
    @Override
    public void handle(Map<Class<?>, String[]> collector) {
        collector.put(SearchActivity.class, new String[] {"SearchServiceInterceptor"});
    }
}

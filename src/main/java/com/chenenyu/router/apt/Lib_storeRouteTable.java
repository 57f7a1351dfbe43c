/*
 * Registers five store routes into the collector. Keys mix styles ("you_zan", "productDetail",
 * "yzProductCategory"), so lookups must match each exact string. "select_city" opens
 * SeletServicePlaceActivity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.store.ui.ChoseProductCategoryActivity;
import com.lorrero.store.ui.CommodityDetailActivity;
import com.lorrero.store.ui.SeletServicePlaceActivity;
import com.lorrero.store.ui.YouZanActivity;
import com.lorrero.store.ui.search.SearchProductActivity;

import java.util.Map;

/**
 * Route table of lib_store.
 */
public class Lib_storeRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("you_zan", YouZanActivity.class);
        collector.put("productDetail", CommodityDetailActivity.class);
        collector.put("search_product", SearchProductActivity.class);
        collector.put("select_city", SeletServicePlaceActivity.class);
        collector.put("yzProductCategory", ChoseProductCategoryActivity.class);
    }
}

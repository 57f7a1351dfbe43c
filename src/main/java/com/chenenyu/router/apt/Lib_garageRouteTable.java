/*
 * Registers seven garage routes. The key "car" opens GarageDetailActivity and "editorChoiceCars"
 * opens RecGarageTagActivity, so keys do not follow class names.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.lorrero.garage.ui.GarageAuthorActivity;
import com.lorrero.garage.ui.GarageDiscoverActivity;
import com.lorrero.garage.ui.SortGarageActivity;
import com.lorrero.garage.ui.MyGarageActivity;
import com.lorrero.garage.ui.garage.DeleteGarageAblumActivity;
import com.lorrero.garage.ui.garage.GarageDetailActivity;
import com.lorrero.garage.ui.garage.RecGarageTagActivity;

import java.util.Map;

/**
 * Route table of lib_garage.
 */
public class Lib_garageRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("car", GarageDetailActivity.class);
        collector.put("editorChoiceCars", RecGarageTagActivity.class);
        collector.put("garage_ablum_delete", DeleteGarageAblumActivity.class);
        collector.put("garage_author", GarageAuthorActivity.class);
        collector.put("garage_discover", GarageDiscoverActivity.class);
        collector.put("my_garage", MyGarageActivity.class);
        collector.put("sort_garage", SortGarageActivity.class);
    }
}

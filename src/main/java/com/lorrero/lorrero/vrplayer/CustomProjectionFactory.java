/*
 * Gives the VR library its one custom projection mode: a vertical multi-fisheye strategy, selected
 * by the constant below. Any other mode value yields null.
 */
package com.lorrero.lorrero.vrplayer;

import com.asha.vrlib.common.MDDirection;
import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.strategy.projection.MultiFishEyeProjection;

public class CustomProjectionFactory implements IMDProjectionFactory {
    public static final int CUSTOM_PROJECTION_FISH_EYE_RADIUS_VERTICAL = 9611;

    @Override
    public AbsProjectionStrategy createStrategy(int mode) {
        AbsProjectionStrategy projection = null;
        switch (mode){
            case CUSTOM_PROJECTION_FISH_EYE_RADIUS_VERTICAL:
                projection = new MultiFishEyeProjection(0.745f,MDDirection.VERTICAL);
                break;
        }
        return projection;
    }
}

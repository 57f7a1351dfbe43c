package com.asha.vrlib.strategy.projection;

import com.asha.vrlib.common.MDDirection;

/**
 * Stand-in for the MD360 VR player library (com.asha.vrlib; not served by any registry): the
 * projection of a video with several fish-eye images side by side. The renderer is not rebuilt,
 * so the values are only kept.
 */
public class MultiFishEyeProjection extends AbsProjectionStrategy {
    private final float radius;
    private final MDDirection direction;

    public MultiFishEyeProjection(float radius, MDDirection direction) {
        this.radius = radius;
        this.direction = direction;
    }

    public float getRadius() {
        return radius;
    }

    public MDDirection getDirection() {
        return direction;
    }
}

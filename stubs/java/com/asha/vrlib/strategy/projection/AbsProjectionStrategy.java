package com.asha.vrlib.strategy.projection;

/**
 * Stand-in for the MD360 VR player library (com.asha.vrlib; not served by any registry): how the
 * video is mapped onto the sphere. The renderer is not rebuilt; this is a plain base type.
 */
public abstract class AbsProjectionStrategy {
}

package com.asha.vrlib.strategy.projection;

/**
 * Stand-in for the MD360 VR player library (com.asha.vrlib; not served by any registry): gives
 * the projection for a custom projection mode, or null.
 */
public interface IMDProjectionFactory {
    AbsProjectionStrategy createStrategy(int mode);
}

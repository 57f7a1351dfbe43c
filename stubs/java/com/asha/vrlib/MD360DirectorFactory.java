package com.asha.vrlib;

/**
 * Stand-in for the MD360 VR player library (com.asha.vrlib; not served by any registry): makes
 * the camera of each eye (index 0, and 1 in the glasses mode).
 */
public abstract class MD360DirectorFactory {
    public abstract MD360Director createDirector(int index);
}

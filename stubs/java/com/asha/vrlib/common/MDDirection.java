package com.asha.vrlib.common;

/**
 * Stand-in for the MD360 VR player library (com.asha.vrlib; not served by any registry): the
 * direction a projection is laid out in.
 */
public enum MDDirection {
    HORIZONTAL,
    VERTICAL
}

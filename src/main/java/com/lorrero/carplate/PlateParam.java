package com.lorrero.carplate;

/**
 * One licence plate found in a picture. Stand-in: the plate recogniser of this package is not
 * part of the build (see RecognicePlateHelper), so no plate is ever found and this carries nothing.
 */
public class PlateParam {
}

/*
 * Exposes a single float setter that controls how fast an animation runs.
 */
package com.lorrero.picture.lib.dialog;

public interface PictureIndeterminate {
    void setAnimationSpeed(float speed);
}

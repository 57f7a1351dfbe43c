/*
 * A callback with one hook, called when an animation ends.
 */
package com.lorrero.base.widget.instadotlib;

public interface AnimationListener {
    void onAnimationEnd();
}

package com.asha.vrlib.model;

/**
 * Stand-in for the MD360 VR player library (com.asha.vrlib; not served by any registry): the
 * lens (barrel) distortion of the glasses mode. The renderer is not rebuilt, so the values are
 * only kept.
 */
public class BarrelDistortionConfig {
    private boolean defaultEnabled;
    private float scale = 1.0f;

    public BarrelDistortionConfig setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
        return this;
    }

    public BarrelDistortionConfig setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public float getScale() {
        return scale;
    }
}

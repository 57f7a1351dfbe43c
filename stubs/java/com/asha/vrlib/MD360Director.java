package com.asha.vrlib;

/**
 * Stand-in for the MD360 VR player library (com.asha.vrlib; not served by any registry): the
 * camera of one eye. The renderer is not rebuilt, so the values are only kept.
 */
public class MD360Director {
    private final float pitch;
    private final float yaw;
    private final float roll;

    private MD360Director(Builder builder) {
        pitch = builder.pitch;
        yaw = builder.yaw;
        roll = builder.roll;
    }

    public static Builder builder() {
        return new Builder();
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }

    public static class Builder {
        private float pitch;
        private float yaw;
        private float roll;

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public Builder setYaw(float yaw) {
            this.yaw = yaw;
            return this;
        }

        public Builder setRoll(float roll) {
            this.roll = roll;
            return this;
        }

        public MD360Director build() {
            return new MD360Director(this);
        }
    }
}

/*
 * Holds the display state of one dot as one of four DotState values. The state is null until it is
 * set.
 */
package com.lorrero.base.widget.instadotlib;

public class Dot {
    enum DotState {
        SMALL, MEDIUM, INACTIVE, ACTIVE;
    }

    private DotState state;

    public DotState getState() {
        return state;
    }

    public void setState(DotState state) {
        this.state = state;
    }
}

package com.lorrero.base.ui;

/**
 * What StatusBarHelper reports to its listeners: whether the status bar is shown.
 */
public final class StatusBarStates {

    private StatusBarStates() {
    }

    public static final class State {
        /** true while the status bar is on screen (neither the window nor the system UI hides it) */
        public final boolean shown;

        public State(boolean shown) {
            this.shown = shown;
        }
    }

    public interface Listener {
        void onStateChanged(State state);
    }
}

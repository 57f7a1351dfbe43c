package com.lorrero.video.ui.vrplayer;

import b0.c_2;
import b0.e_2;

public class DisplayModeProvider implements c_2 {

    @Override
    public b0.a_2 a(int displayMode) {
        // Only this single mode gets a custom object; every other mode gets null.
        if (displayMode != 9611) {
            return null;
        }
        return new e_2(0.745f, s.c_2.VERTICAL);
    }
}

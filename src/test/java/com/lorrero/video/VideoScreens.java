package com.lorrero.video;

import com.lorrero.base.entity.user.User;
import com.lorrero.user.UserScreens;

/**
 * What the video tests share: UserScreens' helpers, with a device's frame clock from the sign-in on.
 */
public class VideoScreens extends UserScreens {

    private VideoScreens() {
    }

    /** UserScreens.signIn, and a frame every 16 ms of the main thread's clock, as on a device. */
    public static User signIn() {
        // the login screen sizes its views again after every layout pass
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        return UserScreens.signIn();
    }
}

/*
 * Covers two video preference screens that send no server requests. One is the mobile-network
 * quality picker and the other is the three-way autoplay switch set. Each test signs in, opens its
 * screen, checks the default, changes it through the UI, and then checks both the on-screen state
 * and the value stored through UserManager. Quality rows are found by their visible label, and
 * selectorOf climbs from that label to its parent row to reach the row's selector image.
 */
package com.lorrero.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserManager;

/**
 * Video settings: quality on a mobile network (route "video_quality_in_network") and autoplay
 * (opened as the settings screen opens it, an explicit intent).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingTest {

    @Before
    public void setUp() {
        UserScreens.signIn();
    }

    /**
     * Relies on the label's direct parent being the row that holds the selector.
     */
    private static ImageView selectorOf(View screen, String name) {
        View row = (View) UserScreens.findText(screen, name).getParent();
        return row.findViewById(R.id.imageview_video_quality_selector);
    }

    @Test
    public void qualityListsTheThreeAndKeepsTheOneTapped() throws Exception {
        VideoQualitySettingActivity screen = UserScreens.openRoute(new LorreroRouter().build("video_quality_in_network"));
        View root = screen.getWindow().getDecorView();
        // Checks row order: in the screen's text order, the expected label must sit directly
        // before the other one.
        assertEquals("超清", UserScreens.texts(root).get(UserScreens.texts(root).indexOf("高清") - 1));
        // One option is selected before anything is tapped.
        assertTrue("standard is the default", selectorOf(root, "标清").isSelected());

        UserScreens.click(selectorOf(root, "超清"));

        assertTrue(selectorOf(root, "超清").isSelected());
        assertFalse(selectorOf(root, "标清").isSelected());
        // The stored preference is the label string itself, not an index.
        assertEquals("超清", UserManager.getInstance().getVideoQualityInNetwork());
    }

    @Test
    public void autoplayStartsOnWifiOnlyAndKeepsTheChoice() throws Exception {
        VideoAutoPlaySettingActivity screen = UserScreens.open(
                new Intent(RuntimeEnvironment.getApplication(), VideoAutoPlaySettingActivity.class));
        SwitchCompat on = screen.findViewById(R.id.switchcompat_auto_play_on);
        SwitchCompat wifi = screen.findViewById(R.id.switchcompat_auto_play_in_wifi);
        SwitchCompat off = screen.findViewById(R.id.switchcompat_auto_play_off);
        assertTrue(wifi.isChecked());

        // Only the off switch is set; the other two must clear themselves, which shows that the
        // three act as one exclusive choice.
        off.setChecked(true);

        assertTrue(off.isChecked());
        assertFalse(wifi.isChecked());
        assertFalse(on.isChecked());
        // The autoplay value read back after choosing off must be 2.
        assertEquals(2, UserManager.getInstance().getVideoAutoPlay(1));
    }
}

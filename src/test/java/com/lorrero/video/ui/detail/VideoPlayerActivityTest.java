/*
 * Checks the full-screen player's launch path. A bare host activity runs the player's builder with
 * portrait, autoplay and a title, and the Intent it starts is then opened as the player. The
 * player must show the given title and request portrait orientation.
 */
package com.lorrero.video.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrero.video.R;
import com.lorrero.video.VideoScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen player, configured and started as the video detail's full-screen button does. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsTheGivenVideoUnderItsTitleInPortrait() throws Exception {
        VideoScreens.signIn();
        // A plain FragmentActivity is the launcher; the builder only needs it to start the player.
        FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoPlayerActivity.configPlayer(detail).setLandscape(false).setAutoPlay(true)
                .setTitle("上海赛车场一圈全记录").start("https://video.app.example/v/101.mp4");

        // Under Robolectric, starting only records the Intent; the player exists once
        // VideoScreens.open builds it from that Intent.
        Intent started = VideoScreens.started();
        assertNotNull(started);
        VideoPlayerActivity player = VideoScreens.open(started);
        assertEquals("上海赛车场一圈全记录", ((TextView) player.findViewById(R.id.app_video_title)).getText().toString());
        // setLandscape(false) must end up as a portrait orientation request on the player.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }
}

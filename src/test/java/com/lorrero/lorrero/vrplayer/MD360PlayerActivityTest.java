/*
 * Checks that a panoramic video's cover opens MD360PlayerActivity instead of playing inline, and
 * that the player shows the video's title. The test reads the video URL from the started intent
 * and registers it with Robolectric's ShadowMediaPlayer before building the player, so the player
 * has media to open.
 */
package com.lorrero.lorrero.vrplayer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lorrero.lorrero.OldAppTestEnv;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ShadowNativeBlurFilter;
import com.lorrero.lorrero.videopage.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeBlurFilter.class)
public class MD360PlayerActivityTest {

    /**
     * Started in setUp for each test and stopped in tearDown, as in the other page tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start();
        OldAppTestEnv.reachStandIn(server);
        OldAppTestEnv.loggedOut();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aPanoramicVideosCoverOpensThe360PlayerWithItsTitleAndAddress() throws Exception {
        // Video 103 is the panoramic one in the stub data; its cover leads to the 360 player.
        VideoActivity page = OldAppTestEnv.openVideoPage(103);

        page.findViewById(R.id.cover).performClick();

        Intent intent = OldAppTestEnv.nextStarted(page);
        assertEquals(MD360PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // The player gets the video address as the string extra "url", the same value registered
        // with the media player below.
        assertEquals("https://video.app.example/v/103.mp4", intent.getStringExtra("url"));
        // The device's media player is Robolectric's: it plays what it is told of.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Built only after addMediaInfo: MediaInfo(60000, 0) gives the source a 60-second duration
        // and no preparation delay, and ShadowMediaPlayer treats a source it has no info for as an
        // error.
        MD360PlayerActivity player = Robolectric.buildActivity(MD360PlayerActivity.class, intent).setup().get();
        assertEquals("360°全景：山路夜跑", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
    }
}

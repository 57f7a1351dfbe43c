package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.lorrero.ui.user.MyFavoriateFolderListActivity;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** My favourites folders, and a folder screen opened without its folder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FavoritesScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        UserScreens.signIn();
        server = new StubServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void myFoldersAreListed() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("my_favorite_folder_list"));
        assertEquals(MyFavoriateFolderListActivity.class, screen.getClass());
        assertNotNull(UserScreens.call(server, "api.app.example", "/userFavorites/list"));
        assertTrue(Screens.shows(screen, "改装灵感"));
        assertTrue(UserScreens.texts(screen).contains("自驾路线"));
    }

    @Test
    public void aFolderScreenWithoutAFolderCloses() throws Exception {
        Activity screen = UserScreens.openRoute(new LorreroRouter().build("myfavor"));
        assertTrue(screen.isFinishing());
        assertTrue(server.calls("wxapi.app.example", "/v2/apps/feed/FeedFavorites").isEmpty());
    }
}

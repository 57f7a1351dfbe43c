package com.lorrero.lorrero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.feed.widget.collect.CollectionFeedDialog;
import com.lorrero.lorrero.start.AppProcess;
import com.lorrero.lorrero.ui.user.MyFavoriateFolderListActivity;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.user.UserManager;
import stubserver.StubServer;

/** My favourites folders, a folder screen opened without its folder, and the sheet that files posts in folders. */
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

    @Test
    public void theFolderSheetShowsItsCancelAndItsTitleRow() throws Exception {
        // a folder's manage mode: select a post, then collect it to a folder (the sheet without title)
        Activity folder = UserScreens.openRoute(new LorreroRouter().build("myfavor")
                .with("folder_json", "{\"id\":300001,\"name\":\"改装灵感\"}"));
        assertTrue(Screens.until(() -> folder.findViewById(com.lorrero.ucrop.R.id.relativelayout_select_view) != null));
        // 管理 is drawn over TopBar's right hot zone, which takes the tap
        assertTrue(tap(folder, folder.findViewById(com.lorrero.ucrop.R.id.top_right_button_id)));
        Screens.pass(300);
        UserScreens.click(folder.findViewById(com.lorrero.ucrop.R.id.relativelayout_select_view));
        View collect = folder.findViewById(com.lorrero.ucrop.R.id.collect_feed_dialog_add_text);
        assertAtTheBottom(folder, (View) collect.getParent());
        assertTrue(tap(folder, collect));
        assertTrue(Screens.until(() -> sheet(folder) != null));
        TextView cancel = sheet(folder).requireView().findViewById(com.lorrero.feed.R.id.textview_cancel);
        assertTrue(Screens.until(() -> cancel.getWidth() > 0));
        assertEquals("取消", cancel.getText().toString());
        UserScreens.click(cancel);
        assertTrue(Screens.until(() -> sheet(folder) == null));

        // a post's 收藏 opens the sheet with its title row, which leads to my folders
        Activity post = UserScreens.openRoute(new LorreroRouter().build("feedDetail").with("id", 900001));
        assertTrue(Screens.until(() -> UserScreens.texts(post).stream().anyMatch(t -> t.contains("新换的轮毂"))));
        // the app offers the sheet only on the screen the system reports on top (asked after the agreement)
        UserManager.setUserAgreementOk();
        AppProcess.onTop(post);
        UserScreens.click(post.findViewById(com.lorrero.feed.R.id.imageview_feed_collection));
        assertTrue(Screens.until(() -> sheet(post) != null));
        View title = sheet(post).requireView().findViewById(com.lorrero.feed.R.id.linearlayout_collection_title);
        assertTrue(Screens.until(() -> title.getHeight() > 0));
        assertTrue(UserScreens.texts(title).contains("我的收藏夹"));
        while (UserScreens.started() != null) {
            // the screens opened so far
        }
        UserScreens.click(title);
        Intent started = UserScreens.started();
        assertEquals(MyFavoriateFolderListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void folderPagesAfterTheHiddenDefaultFolderGoOnWhereTheFirstPageEnded() throws Exception {
        // the first page holds the default folder (id 0, not listed) and 专辑1..专辑19; the server's
        // later pages start at the offset asked for
        server.answer("api.app.example", "/userFavorites/list?start=0", 200, folders(0, 19));
        server.answer("api.app.example", "/userFavorites/list?start=19", 200, folders(19, 20));
        server.answer("api.app.example", "/userFavorites/list?start=20", 200, folders(20, 20));
        server.answer("api.app.example", "/userFavorites/list?start=21", 200, folders(21, 20));

        // my folders: scrolling to the end loads the next page
        Activity mine = UserScreens.openRoute(new LorreroRouter().build("my_favorite_folder_list"));
        assertTrue(Screens.until(() -> UserScreens.texts(mine).contains("专辑1")));
        assertEquals("20", loadMore(server, mine.getWindow().getDecorView()));
        assertEquals(1, UserScreens.texts(mine).stream().filter("专辑19"::equals).count());

        // the sheet a post's 收藏 opens
        server.clearCalls();
        Activity post = UserScreens.openRoute(new LorreroRouter().build("feedDetail").with("id", 900001));
        assertTrue(Screens.until(() -> UserScreens.texts(post).stream().anyMatch(t -> t.contains("新换的轮毂"))));
        UserManager.setUserAgreementOk();
        AppProcess.onTop(post);
        UserScreens.click(post.findViewById(com.lorrero.feed.R.id.imageview_feed_collection));
        assertTrue(Screens.until(() -> sheet(post) != null && UserScreens.texts(sheet(post).requireView()).contains("专辑1")));
        assertEquals("20", loadMore(server, sheet(post).requireView()));
    }

    /** Folders 专辑from..专辑to as a page of the folder list; from 0 the default folder comes first. */
    private static String folders(int from, int to) {
        StringBuilder json = new StringBuilder("{\"code\":0,\"msg\":\"\",\"data\":{\"favorites\":[");
        for (int i = from; i <= to; i++) {
            json.append(i == from ? "" : ",").append("{\"id\":").append(i == 0 ? 0 : 300100 + i)
                    .append(",\"name\":\"").append(i == 0 ? "默认收藏夹" : "专辑" + i).append("\",\"count\":1}");
        }
        return json.append("]}}").toString();
    }

    /** Scrolls the folder list to its end, so the next page loads, and gives the start it asked for. */
    private static String loadMore(StubServer server, View root) {
        View list = UserScreens.findText(root, "专辑1");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        int before = server.calls("api.app.example", "/userFavorites/list").size();
        list.scrollBy(0, 100000);
        assertTrue(Screens.until(() -> server.calls("api.app.example", "/userFavorites/list").size() > before));
        Screens.pass(500);
        list.scrollBy(0, 100000);
        Screens.pass(200);
        return server.calls("api.app.example", "/userFavorites/list").get(before).query("start");
    }

    /** The view is shown, with its whole height on screen and its bottom at the screen's bottom edge. */
    private static void assertAtTheBottom(Activity screen, View view) {
        assertTrue(Screens.until(() -> view.isShown() && view.getHeight() > 0));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(at[1] >= 0);
        assertEquals(screen.getWindow().getDecorView().getHeight(), at[1] + view.getHeight());
    }

    /** A finger's down and up at the view's centre, through the window's hit test; true if a view took it. */
    private static boolean tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        boolean taken = screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        taken &= screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.pass(100);
        return taken;
    }

    private static CollectionFeedDialog sheet(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionFeedDialog) {
                return (CollectionFeedDialog) f;
            }
        }
        return null;
    }
}

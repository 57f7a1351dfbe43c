package com.lorrero.lorrero.ui.main;

import com.lorrero.lorrero.start.AppProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorrero.base.event.SessionInvalidEvent;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.lorrero.R;
import com.lorrero.user.ui.login.LoginByWechatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.user.UserManager;
import stubserver.StubServer;

/**
 * Each tab of the main screen shows its page with the stand-in server's data; an expired session
 * (posted when the server answers 202) sends the user to the login screen and closes the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private StubServer server;
    private MainActivityV2 main;

    @Before
    public void openMain() throws Exception {
        AppProcess.freshProcess();
        server = new StubServer().start();
        UserManager.setUserAgreementOk();
        UserManager.getInstance().saveLoginUser(AppProcess.signedInUser());
        main = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        AppProcess.settle(1500);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private List<String> show(int tabButton) {
        main.findViewById(tabButton).performClick();
        AppProcess.settle(1500);
        List<String> texts = AppProcess.texts(main.findViewById(R.id.main_page_container));
        AppProcess.print(main.getCurrentTab().name(), texts);
        return texts;
    }

    @Test
    public void homeShowsTheDiscoverFeed() {
        List<String> texts = show(R.id.main_tab_home);
        assertTrue(texts.contains("新换的轮毂，第一次上山，感觉很稳。"));
    }

    @Test
    public void messagesShowTheUnreadCounts() {
        List<String> texts = show(R.id.main_tab_message);
        assertEquals(MainActivityV2.Tab.Message, main.getCurrentTab());
        assertTrue(texts.contains("评论"));
        assertTrue("replies_num of user/notifySummary", texts.contains("5"));
    }

    @Test
    public void meShowsTheUserAndTheirCounts() {
        List<String> texts = show(R.id.main_tab_me);
        assertEquals(MainActivityV2.Tab.Me, main.getCurrentTab());
        assertTrue(texts.contains("车友小李"));
        assertTrue(texts.contains("我的车库"));
    }

    @Test
    public void anExpiredSessionLeavesForTheLoginScreen() {
        LiveDataBus.getInstance().getTypedChannel("session_invalid", SessionInvalidEvent.class)
                .postValue(new SessionInvalidEvent());
        AppProcess.settle(200);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginByWechatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSidePageShowsTheUser() {
        ((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).openDrawer(GravityCompat.START, false);
        List<String> texts = AppProcess.texts(main.findViewById(R.id.main_side_container));
        AppProcess.print("side", texts);
        assertTrue(texts.contains("车友小李"));
    }
}

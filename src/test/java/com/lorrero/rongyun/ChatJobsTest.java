/*
 * Exercises the app's chat features over RongCloud's IM kit, with one StubServer answering the
 * app's REST calls for the whole class. Before each test the user is signed in, the default locale
 * is set to China, the app's conversation and message templates are registered with RongIM, and
 * the current user is set and connected. Tests open screens through the IM's startConversation or
 * the app router, then follow the started intents. chatIntent requires the next one to resolve to
 * ConversationActivity by its filter. IDs handed to the IM go through rong(), while the server is
 * seen receiving the plain numbers.
 */
package com.lorrero.rongyun;

import static com.lorrero.carseries.CarSeriesJobsTest.decor;
import static com.lorrero.carseries.CarSeriesJobsTest.layout;
import static com.lorrero.user.UserScreens.findText;
import static com.lorrero.user.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.rpc.RongYunRPCInter.RenctConversation;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.base.widget.slideback.ActivityHelper;
import com.lorrero.lorrero.module.splash.SplashActivity;
import com.lorrero.lorrero.start.AppProcess;
import com.lorrero.lorrero.ui.fourthTab.HomeConversationListFragment;
import com.lorrero.lorrero.ui.main.MainActivityV2;
import com.lorrero.rongyun.rpc.RongYunRPCImpl;
import com.lorrero.rongyun.ui.ConversationListActivity;
import com.lorrero.rongyun.ui.MyGroupConversationItemProvider;
import com.lorrero.rongyun.ui.MyPrivateConversationProvider;
import com.lorrero.rongyun.ui.MySystemConversationListProvider;
import com.lorrero.rongyun.ui.RongConversationSettingActivity;
import com.lorrero.rongyun.ui.conversation.ConversationActivity;
import com.lorrero.rongyun.ui.conversation.MyTextMessageItemProvider;
import com.lorrero.rongyun.ui.conversation.RongNotificationReceiver;
import com.lorrero.rongyun.ui.conversation.SystemCoversationItemProvider;
import com.lorrero.rongyun.ui.conversation.SystemMessage;
import com.lorrero.user.UserScreens;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.notification.PushNotificationMessage.PushSourceType;
import app.user.UserManager;
import stubserver.StubServer;

/**
 * The chat jobs over the IM stand-in and the stand-in server: the Messages tab, private, group
 * (with @-mentions) and system chats with the app's bubbles, the chat settings, the push receiver
 * and recent chats.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * The host whose requests the StubServer records and answers; UserScreens.call and
     * server.calls read requests by this host and a path.
     */
    private static final String HOST = "api.app.example";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** Connected as NotificationPushHelper.initIm does (its token request needs MainRPCImpl). */
    @Before
    public void signedInAndConnected() {
        Locale.setDefault(Locale.CHINA);
        UserScreens.signIn();
        // Templates are registered before any list or chat is built, so those screens use the
        // app's providers, such as the autolink text bubble checked in the private chat.
        RongIM.registerConversationTemplate(new MyPrivateConversationProvider());
        RongIM.registerConversationTemplate(new MyGroupConversationItemProvider());
        RongIM.registerConversationTemplate(new MySystemConversationListProvider());
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new SystemCoversationItemProvider());
        // The current user's display name here is the one the @-mention test expects to find in
        // the input.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(rong("10001"), "车友小李", Uri.parse("")));
        // Connects with a fixed token and no callback, so nothing here waits for the connect
        // result.
        RongIM.connect("stub-token", null);
    }

    @Test
    public void messagesTabListsTheChatsAndRefreshesAfterAShare() throws Exception {
        // A bare FragmentActivity hosts the Messages tab, so the tab is tested without the main
        // screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeConversationListFragment tab = new HomeConversationListFragment();
        // commitNow adds the fragment synchronously, so it is attached before
        // updateStoreConversation is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.updateStoreConversation(null);

        // The text to user 20003 is sent after the tab is shown, so its row proves the list
        // refreshes on a new message.
        new RongYunRPCImpl().sendRongYunTextMsg(20003, null, "周六见");
        // Layout is redone on every poll so rows added since the last pass are measured and placed
        // when searched.
        assertTrue(waitUntil(() -> {
            layout(decor(host));
            return findText(decor(host), "周六见") != null && findText(decor(host), "山路小陈") != null;
        }, 5000));
        assertNotNull(findText(decor(host), "商城客服消息"));
        View row = findText(decor(host), "周六见");
        // Walks up from the text to the row that is a direct child of the ListView, which
        // getPositionForView and performItemClick need.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        // targetId holds the IM form of the id, so it is compared with rong("20003"), not the
        // plain number.
        assertEquals(rong("20003"), chatIntent().getData().getQueryParameter("targetId"));
    }

    @Test
    public void privateChatShowsThePartnerAndTheSentText() throws Exception {
        ConversationActivity chat = openChat(ConversationType.PRIVATE, rong("20002"), null);

        // The partner's name appears some time after the chat opens, so it is polled for up to
        // 5000 ms.
        assertTrue(waitUntil(() -> findText(decor(chat), "赛道老王") != null, 5000));
        ((TextView) chat.findViewById(io.rong.imkit.R.id.rc_edit_text)).setText("明天跑山吗");
        chat.findViewById(io.rong.imkit.R.id.rc_send_toggle).performClick();
        // The sent message is laid out before it is searched for; its text must sit in the app's
        // autolinktextview_text view.
        layout(decor(chat));
        TextView bubble = findText(decor(chat), "明天跑山吗");
        assertEquals(R.id.autolinktextview_text, bubble.getId());
    }

    @Test
    public void groupChatTakesItsNameFromTheServerAndMentionsAMember() throws Exception {
        ConversationActivity chat = openChat(ConversationType.GROUP, rong("123"), null);

        // The group lookup must have reached the server with the IM form of 123, not the plain
        // number.
        assertEquals(rong("123"), UserScreens.call(server, HOST, "/rongcloud/getGroup").query("id"));
        assertTrue(waitUntil(() -> findText(decor(chat), "周末跑山群") != null, 5000));
        EditText input = chat.findViewById(io.rong.imkit.R.id.rc_edit_text);
        input.setText("跑山");
        // Appending @ after setText makes it the newest input; a member chooser AlertDialog is
        // then awaited.
        input.append("@");
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Picking the first member turns the @ into @ plus the current user's name and a trailing
        // space, after the earlier text.
        assertEquals("跑山@车友小李 ", input.getText().toString());
    }

    @Test
    public void aProductMessageIsSentOnConfirmAndShownAsALinkCard() throws Exception {
        Bundle extras = new Bundle();
        // extra_msg carries the text to send and a card whose action is the app link to garage
        // 5001.
        extras.putString("extra_msg", "{\"content\":\"这款轮毂还有货吗\",\"extraMsg\":{\"msg\":"
                + "{\"content\":\"查看商品\",\"action\":\"lorrero://car?car_garages_id=5001\"}}}");
        ConversationActivity chat = openChat(ConversationType.PRIVATE, rong("20004"), extras);

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the dialog sends both; layout is redone so the new bubbles can be found.
        layout(decor(chat));
        assertNotNull(findText(decor(chat), "这款轮毂还有货吗"));
        View card = findText(decor(chat), "查看商品");
        // Climbs from the card's label to the view directly inside rc_frame, the one whose click
        // is tested.
        while (((View) card.getParent()).getId() != io.rong.imkit.R.id.rc_frame) {
            card = (View) card.getParent();
        }
        card.performClick();
        Intent opened = UserScreens.started();
        assertEquals("com.lorrero.garage.ui.garage.GarageDetailActivity", opened.getComponent().getClassName());
        // The link's car_garages_id query value arrives as an int extra, 5001.
        assertEquals(5001, opened.getIntExtra("car_garages_id", 0));
    }

    @Test
    public void privateSettingsFromTheChatPutThePartnerOnTheBlacklist() throws Exception {
        ConversationActivity chat = openChat(ConversationType.PRIVATE, rong("20008"), null);
        // Waits until UserCache holds the partner, because the settings title is checked against
        // that user's name.
        assertTrue(waitUntil(() -> app.cache.UserCache.getInstance().getUser(rong("20008")) != null, 5000));

        UserScreens.click(chat.findViewById(com.lorrero.base.R.id.top_right_button_id));
        RongConversationSettingActivity settings = UserScreens.open(UserScreens.started());
        assertEquals("改装老周", ((TextView) settings.findViewById(R.id.textview_group_name)).getText().toString());
        // The blacklist check goes out with the plain 20008, decoded from the rong id the chat
        // passed.
        assertEquals("20008", UserScreens.call(server, HOST, "/blacklist/checkIfInBlacklist").query("blackUserId"));
        SwitchCompat black = settings.findViewById(R.id.rong_conversation_black_switch);
        // The switch's listener is set some time after the screen opens, so the private field is
        // polled through reflection before the tap.
        assertTrue(waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(black, "mOnCheckedChangeListener") != null, 5000));
        black.performClick();
        assertEquals("20008", UserScreens.call(server, HOST, "/blacklist/add").query("blackUserId"));
        // Success is read from the text of the latest toast's view.
        assertTrue(waitUntil(() -> UserScreens.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("修改成功"), 5000));
        assertTrue(black.isChecked());
    }

    @Test
    public void aFailedBlacklistChangePutsTheSwitchBack() throws Exception {
        // The error answer for the add call stays in place until clearAnswers runs in finally, so
        // later tests get normal answers.
        server.answerError(HOST, "/blacklist/add", 1001, "服务繁忙");
        try {
            RongConversationSettingActivity settings = UserScreens.openRoute(new LorreroRouter().build("rong_group_setting")
                    .with("rong_id", rong("20008")));
            SwitchCompat black = settings.findViewById(R.id.rong_conversation_black_switch);
            assertTrue(waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(black, "mOnCheckedChangeListener") != null, 5000));
            black.performClick();
            // The switch turns on at once when tapped, before the server replies.
            assertTrue(black.isChecked());
            assertEquals("20008", UserScreens.call(server, HOST, "/blacklist/add").query("blackUserId"));
            // After the error reply, it turns back off.
            assertTrue(waitUntil(() -> !black.isChecked(), 5000));
        } finally {
            server.clearAnswers();
        }
    }

    @Test
    public void groupSettingsMuteTheGroup() throws Exception {
        // GROUP_CONVERSATION_TYPE gives the group layout: the blacklist row hidden and the right
        // navigation shown.
        RongConversationSettingActivity settings = UserScreens.openRoute(new LorreroRouter().build("rong_group_setting")
                .with("rong_id", rong("124")).with("conversation_type", RongConversationSettingActivity.GROUP_CONVERSATION_TYPE));

        assertEquals(View.GONE, settings.findViewById(R.id.black_container).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.right_navigation).getVisibility());
        settings.findViewById(R.id.switchCompat_group_silent).performClick();
        // A 200 ms settle lets the mute request reach the IM before the status is read back.
        UserScreens.settle(200);
        List<ConversationNotificationStatus> status = new ArrayList<>();
        // The callback must have run by the assert, or status.get(0) throws on the empty list.
        RongIMClient.getInstance().getConversationNotificationStatus(ConversationType.GROUP, rong("124"),
                new RongIMClient.ResultCallback<ConversationNotificationStatus>() {
                    public void onSuccess(ConversationNotificationStatus s) {
                        status.add(s);
                    }

                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        assertEquals(ConversationNotificationStatus.DO_NOT_DISTURB, status.get(0));
    }

    @Test
    public void settingsNeedAnIdThatDecodes() throws Exception {
        // With no rong_id at all, the settings screen finishes at once.
        Activity none = UserScreens.openRoute(new LorreroRouter().build("rong_group_setting"));
        assertTrue(none.isFinishing());

        // Earlier blacklist checks are counted first, so only calls from this screen are compared.
        int before = server.calls(HOST, "/blacklist/checkIfInBlacklist").size();
        Activity bad = UserScreens.openRoute(new LorreroRouter().build("rong_group_setting").with("rong_id", "not-a-rong-id"));
        UserScreens.settle(300);
        // An id that does not decode leaves the screen open but sends no blacklist check.
        assertFalse(bad.isFinishing());
        assertEquals(before, server.calls(HOST, "/blacklist/checkIfInBlacklist").size());
    }

    @Test
    public void aTappedChatNotificationOpensThatChat() {
        // An offline-message push for a private chat is handled and opens that chat, titled with
        // the push's sender name.
        assertTrue(clicked(RongPushClient.ConversationType.PRIVATE, rong("20005"), PushSourceType.FROM_OFFLINE_MESSAGE));
        Intent chat = chatIntent();
        assertEquals(rong("20005"), chat.getData().getQueryParameter("targetId"));
        assertEquals("小赵", chat.getData().getQueryParameter("title"));

        // The same push from the admin source is not handled.
        assertFalse(clicked(RongPushClient.ConversationType.PRIVATE, rong("20005"), PushSourceType.FROM_ADMIN));
    }

    @Test
    public void aTappedSystemNotificationOpensTheMessagesLink() throws Exception {
        // Sent first, so the system conversation holds a message whose link is the garage app
        // link.
        RongIM.getInstance().sendMessage(Message.obtain("rc_sys_user", ConversationType.SYSTEM,
                new SystemMessage("新车库", "看看", "", "lorrero://car?car_garages_id=5001")), null, null, null);
        assertTrue(clicked(RongPushClient.ConversationType.SYSTEM, "rc_sys_user", PushSourceType.LOCAL_MESSAGE));
        assertEquals("com.lorrero.garage.ui.garage.GarageDetailActivity", UserScreens.started().getComponent().getClassName());

        // the system chat shows the card and no input
        ConversationActivity chat = openChat(ConversationType.SYSTEM, "rc_sys_user", null);
        assertNotNull(findText(decor(chat), "新车库"));
        assertEquals(View.GONE, chat.findViewById(io.rong.imkit.R.id.rc_extension).getVisibility());
    }

    @Test
    public void recentChatsListPrivateAndGroupConversations() {
        RongYunRPCImpl rpc = new RongYunRPCImpl();
        // The three sends go to a private user by number, to a group by rong id with user 0, and
        // to neither, with an empty target id.
        rpc.sendRongYunTextMsg(20006, null, "你好");
        rpc.sendRongYunTextMsg(0, rong("125"), "大家好");
        rpc.sendRongYunTextMsg(0, "", "nobody");
        // Caching a name for 20006 gives its recent entry that title.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(rong("20006"), "小周", Uri.parse("")));

        List<RenctConversation> privateOnly = new ArrayList<>();
        // false leaves groups out; true includes them.
        rpc.getRecentChat(false, privateOnly::addAll);
        List<RenctConversation> all = new ArrayList<>();
        rpc.getRecentChat(true, all::addAll);
        assertEquals(RenctConversation.Companion.getGROUP_CONVERSATION(), find(all, rong("125")).getConsationType());
        assertNull(find(privateOnly, rong("125")));
        assertEquals("小周", find(privateOnly, rong("20006")).getConversationTitle());
        // The send with an empty target id leaves no entry in the full list.
        assertNull(find(all, ""));
    }

    /** A tapped chat push: the IM's link opens the app, which passes its start and opens that chat. */
    @Test
    public void aChatLinkFromAPushOpensTheMainScreenAndThenTheChat() throws Exception {
        // The agreement is accepted before the splash runs; the flow below expects the main screen
        // next.
        UserManager.setUserAgreementOk();
        // the app starts anew: no screen of the earlier tests is alive in it
        java.lang.reflect.Field alive = ActivityHelper.class.getDeclaredField("activities");
        alive.setAccessible(true);
        ((List<?>) alive.get(ActivityHelper.get())).clear();
        // The IM's push link targets the conversation list; options names the chat by
        // conversationType and the rong id of 20002.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.lorrero.lorrero/conversationlist?isFromPush=true"))
                .putExtra("options", "{\"rc\":{\"conversationType\":1,\"targetId\":\"" + rong("20002")
                        + "\",\"objectName\":\"RC:TxtMsg\"}}");
        // Resolved through the manifest's intent filters, and it must land on
        // ConversationListActivity.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(ConversationListActivity.class.getName(), target.name);
        // The list screen is set up and destroyed at once; the splash intent it started is read
        // next.
        Robolectric.buildActivity(ConversationListActivity.class, link.setClassName(target.packageName, target.name))
                .setup().destroy();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, UserScreens.started());
        AppProcess.onTop(splash.get());
        splash.setup();
        Intent[] next = new Intent[1];
        // The splash starts the next screen later, so the started intent is polled for and kept in
        // a one-slot array that the lambda can assign.
        assertTrue(waitUntil(() -> (next[0] = UserScreens.started()) != null, 5000));
        MainActivityV2 main = UserScreens.open(next[0]);
        // The main screen opens on the Message tab, and the chat for the pushed conversation is
        // started after it.
        assertEquals(MainActivityV2.Tab.Message, main.getCurrentTab());

        Intent chat = chatIntent();
        assertEquals(rong("20002"), chat.getData().getQueryParameter("targetId"));
        ConversationActivity screen = UserScreens.open(chat);
        // A private chat opened this way shows its text input.
        assertEquals(View.VISIBLE, screen.findViewById(io.rong.imkit.R.id.rc_edit_text).getVisibility());
    }

    private static RenctConversation find(List<RenctConversation> list, String id) {
        // Returns the first conversation whose target id equals id, or null; calling id.equals
        // skips entries with a null target id without error.
        return list.stream().filter(c -> id.equals(c.getTargetId())).findFirst().orElse(null);
    }

    private static boolean clicked(RongPushClient.ConversationType type, String targetId, PushSourceType source) {
        // Builds a push with a fixed sender name and text and the given type, target and source,
        // and returns whether the receiver handled the click.
        return new RongNotificationReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), PushType.RONG,
                new PushNotificationMessage(type, targetId, "小赵", "", "在吗", source));
    }

    /** The next started intent, which must be the chat screen's (resolved by its intent filter). */
    private static Intent chatIntent() {
        Intent intent = UserScreens.started();
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The intent is made explicit for ConversationActivity once the filter check has passed.
        return intent.setClassName(RuntimeEnvironment.getApplication(), ConversationActivity.class.getName());
    }

    private static ConversationActivity openChat(ConversationType type, String targetId, Bundle extras) throws Exception {
        // The IM kit starts the chat; the intent it produced is opened and laid out.
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), type, targetId, null, extras);
        ConversationActivity chat = UserScreens.open(chatIntent());
        layout(decor(chat));
        return chat;
    }

    private static String rong(String id) {
        // IDs given to the IM and to routes pass through EasyAES.encryptString; the server is
        // later seen receiving the plain numbers.
        return EasyAES.encryptString(id);
    }
}

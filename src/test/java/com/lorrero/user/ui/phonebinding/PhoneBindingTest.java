/*
 * Exercises phone binding in kind 2 through PhoneBindingActivityV2, and in one test through
 * PhoneBindPresenter on its own. A number held by another account makes the screen check the
 * number, then add a PhoneChangeBindFragment that fetches and shows that account. A number equal
 * to the signed-in account's own is refused without any request, and a different number tried
 * afterwards is checked. The presenter test checks that the MD5 of the password is sent in the
 * form body only.
 */
package com.lorrero.user.ui.phonebinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.util.StringUtils;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * Binding a phone (route "bindPhone", kind 2): a number another account holds brings up the
 * sheet that shows that account and asks to move the number; the SMS code is the stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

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
    public void aNumberOfAnotherAccountShowsThatAccountBeforeMovingIt() throws Exception {
        // Kind 2 is passed as the phone_bind_type extra, and the title 绑定手机号 confirms the screen
        // took that mode.
        PhoneBindingActivityV2 screen = UserScreens.openRoute(new LorreroRouter().build("bindPhone").with("phone_bind_type", 2));
        assertTrue(UserScreens.texts(screen).contains("绑定手机号"));

        ((EditText) screen.findViewById(R.id.user_phone_number)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.edittext_verify_code)).setText("1234");
        UserScreens.click(screen.findViewById(R.id.textview_submit));

        // Submit first checks the number; the getAccountInfo call that follows shows the check
        // reported the number as held by another account.
        RecordedCall check = UserScreens.call(server, "api.app.example", "/user/checkIfPhoneIsUsed");
        assertNotNull(check);
        assertEquals("13900000000", check.query("phone"));
        RecordedCall account = UserScreens.call(server, "api.app.example", "/user/getAccountInfo");
        assertNotNull("the sheet asks who holds the number", account);
        assertEquals("13900000000", account.query("phone"));
        // The sheet is found by type among the activity's fragments; get() throws if no
        // PhoneChangeBindFragment was added, which fails the test.
        View sheet = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhoneChangeBindFragment).findFirst().get().getView();
        // The holder's name arrives with the getAccountInfo reply, so it is polled for in the
        // sheet's own view.
        assertTrue(UserScreens.waitUntil(() -> UserScreens.texts(sheet).contains("露营的小周"), 5000));

        UserScreens.click(sheet.findViewById(R.id.textview_change_phone_bind));
        // Polls until any toast appears before its text is compared.
        assertTrue(UserScreens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 3000));
        // 1234 is no code the SMS stand-in sent to that number
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAccountsOwnNumberIsRefusedAndAnotherCanThenBeTried() throws Exception {
        PhoneBindingActivityV2 screen = UserScreens.openRoute(new LorreroRouter().build("bindPhone").with("phone_bind_type", 2));

        ((EditText) screen.findViewById(R.id.user_phone_number)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.edittext_verify_code)).setText("1234");
        // 13800000000 is treated here as the signed-in account's own number.
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        // A refusal gives nothing to wait for, so settle allows 300 ms in which a check request
        // would have been recorded if one were made.
        UserScreens.settle(300);
        // calls lists every recorded request to that path, so an empty list shows the refusal
        // happens before any request is sent.
        assertTrue("the own number is not checked", server.calls("api.app.example", "/user/checkIfPhoneIsUsed").isEmpty());

        ((EditText) screen.findViewById(R.id.user_phone_number)).setText("13900000000");
        // The same screen accepts a second attempt after the refusal; the code field still holds
        // 1234 from before.
        UserScreens.click(screen.findViewById(R.id.textview_submit));
        assertNotNull("a second number is checked", UserScreens.call(server, "api.app.example", "/user/checkIfPhoneIsUsed"));
    }

    @Test
    public void aPhoneBindSendsThePasswordInTheFormBody() throws Exception {
        // The presenter is driven on its own with a view whose callbacks do nothing, so only the
        // request it records is checked.
        new PhoneBindPresenter(new PhoneBindingContract.View() {
            @Override
            public void onBindSuccess() {
            }

            @Override
            public void onError(String msg) {
            }
        }).bindPhone("13900000000", "86", "secret1");

        RecordedCall bind = UserScreens.call(server, "api.app.example", "/user/bindPhone");
        // Unlike the login test, the hash is compared without toLowerCase, and it must be in the
        // form body and absent from the query.
        assertEquals(StringUtils.getMD5("secret1"), bind.form("md5_pwd"));
        assertNull(bind.query("md5_pwd"));
    }
}

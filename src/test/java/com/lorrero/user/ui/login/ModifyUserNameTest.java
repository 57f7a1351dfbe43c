/*
 * Checks that saving a new nickname first asks whether the name already exists, then posts the
 * update with the signed-in user's id. Afterwards the screen must close and UserManager must hold
 * the new name. setUp signs in, which supplies the present name 车友小李 and the uid 10001 that the
 * asserts expect.
 */
package com.lorrero.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.R;
import com.lorrero.user.UserScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import stubserver.RecordedCall;
import stubserver.StubServer;

/** Changing the user name, opened by its route as the profile check opens it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserNameTest {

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
    public void aFreeNameIsSavedAndKept() throws Exception {
        ModifyUserNameActivity screen = UserScreens.openRoute(new LorreroRouter().build("modify_user_name"));
        EditText name = screen.findViewById(R.id.edittext_edit_name);
        // The field is prefilled from the signed-in user before any edit.
        assertEquals("the present name is filled in", "车友小李", name.getText().toString());

        name.setText("跑山车友老张");
        UserScreens.click(screen.findViewById(R.id.textview_finish));

        // Both calls must be recorded. The existence check sends the name as a query parameter,
        // while the update sends the name and the uid as form fields.
        RecordedCall check = UserScreens.call(server, "api.app.example", "/user/checkIfNicknameIsExist");
        assertNotNull(check);
        assertEquals("跑山车友老张", check.query("nickname"));
        RecordedCall update = UserScreens.call(server, "api.app.example", "/user/updateNickname");
        assertNotNull(update);
        assertEquals("跑山车友老张", update.form("nickname"));
        assertEquals("10001", update.form("uid"));
        // Polled because the screen finishes only after the update's reply is handled; checking
        // UserManager after this ensures the stored user is read once that has happened.
        assertTrue(UserScreens.waitUntil(screen::isFinishing, 3000));
        assertEquals("跑山车友老张", UserManager.getInstance().getUser().getNickname());
    }
}

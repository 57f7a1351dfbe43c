/*
 * Checks that UserManager keeps the signed-in user across a simulated process restart. Each test
 * saves through the singleton, then clears its static instance by reflection so the next
 * getInstance() builds a new manager from stored state, and asserts what that new instance
 * reports. setUp runs before every test: it sets the app context, registers RPC proxies that do
 * nothing and clears both singletons before any UserManager is built.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.db.LorreroDBHelper;
import com.lorrero.base.rpc.MainRpcInter;
import com.lorrero.base.rpc.RpcService;
import com.lorrero.base.rpc.StoreRPCInter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import app.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Before
    public void setUp() throws Exception {
        // Set first, so the context is in place before the RPC registrations and before any
        // UserManager a test builds.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The modules the user state reports to (crash reporter, push, shop login) answer nothing here.
        RpcService.addApi(RpcService.MAIN_MODULE_AUTHORITY, silent(MainRpcInter.class));
        RpcService.addApi(RpcService.STORE_AUTHORITY, silent(StoreRPCInter.class));
        // Each test gets a new app data folder, so the database helper is opened anew.
        clearStatic(LorreroDBHelper.class, "instance");
        // Clearing the UserManager singleton too means no test sees an instance left over from the
        // test before.
        forgetInstance();
    }

    @Test
    public void storedUserWithSidIsLoggedInAfterRestartUntilLogout() throws Exception {
        User user = new User();
        user.setId(42);
        user.setSid("sid-42");
        user.setNickname("小明");
        UserManager.getInstance().saveLoginUser(user);

        // Simulates a restart, so the user below must come back from storage and not from the
        // instance that saved it.
        forgetInstance();
        UserManager restarted = UserManager.getInstance();
        // Logged in because the stored user has a sid; compare storedUserWithoutSidIsNotLoggedIn.
        assertTrue(restarted.isLoggedIn());
        assertEquals(42, restarted.getUserId());
        assertEquals("小明", restarted.getUser().getNickname());

        restarted.logout();
        assertFalse(restarted.isLoggedIn());
        // After logout a new instance finds no stored user, so getUser() is null and
        // getCurrentUserId() falls to 0.
        forgetInstance();
        assertNull(UserManager.getInstance().getUser());
        assertEquals(0, UserManager.getInstance().getCurrentUserId());
    }

    @Test
    public void storedUserWithoutSidIsNotLoggedIn() throws Exception {
        User user = new User();
        user.setId(7);
        UserManager.getInstance().saveLoginUser(user);

        forgetInstance();
        // The id still comes back from storage; only the login check depends on the sid being set.
        assertEquals(7, UserManager.getInstance().getUserId());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void agreementFlagIsKeptAcrossLogout() {
        // Starts false in a fresh test; logout below must leave it set, unlike the stored user.
        assertFalse(UserManager.isUserAgreementOk());
        UserManager.setUserAgreementOk();
        UserManager.getInstance().logout();
        assertTrue(UserManager.isUserAgreementOk());
    }

    /** The next getInstance() builds a new UserManager, as a new process would. */
    private static void forgetInstance() throws Exception {
        clearStatic(UserManager.class, "instance");
    }

    /**
     * getDeclaredField throws NoSuchFieldException for a wrong name, which fails the test where it
     * is called.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T silent(Class<T> type) {
        // Every method of the proxy returns null, so each call into the registered module does
        // nothing; a method with a primitive return type would throw NullPointerException on
        // unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> null);
    }
}

package im;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.rpc.MainRpcInter;

import app.user.UserManager;
import session.UserSession;

/**
 * Hands the stored user's name and picture on to the chat client, so that the chat shows the
 * user as the app does (after a login, and at each start of a logged-in user).
 */
public final class ImUserInfoUpdater {

    private ImUserInfoUpdater() {
    }

    public static void update() {
        User user = UserManager.getInstance().getUser();
        MainRpcInter tracker = UserSession.getMainRPC();
        if (user != null && tracker != null) {
            tracker.updataRongIMUserName(user);
        }
    }
}

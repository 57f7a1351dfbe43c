package com.lorrero.lorrero.model.rest.helper;

import android.content.Context;
import android.net.Uri;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.lorrero.ui.main.notification.MessagePresenter;
import com.lorrero.rongyun.ui.MyGroupConversationItemProvider;
import com.lorrero.rongyun.ui.MyPrivateConversationProvider;
import com.lorrero.rongyun.ui.MySystemConversationListProvider;
import com.lorrero.rongyun.ui.conversation.MyLocationMessageItemProvider;
import com.lorrero.rongyun.ui.conversation.MyTextMessageItemProvider;
import com.lorrero.rongyun.ui.conversation.PassThroughMessageItemProvider;
import com.lorrero.rongyun.ui.conversation.SystemCoversationItemProvider;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import app.context.AppContextHolder;
import app.im.IMManager;
import app.user.UserManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Starts and stops the two channels a signed-in user has: the push channel and the chat (IM)
 * connection. They start after login or when a saved user is loaded, and stop at logout.
 */
public class NotificationPushHelper {

    /**
     * The app's own conversation rows and message bubbles are registered once per process.
     */
    private static boolean imTemplatesRegistered;

    /**
     * Registers the device for push, once the user has accepted the user agreement.
     */
    public static void tryInit(Context context) {
        if (UserManager.isUserAgreementOk()) {
            IMManager.initUPushInBackground(context);
        }
    }

    /**
     * Connects the user to chat: registers the app's conversation and message views, makes the
     * user the current chat user (the encrypted id, as conversations name it), then fetches a chat
     * token and connects. The token is fetched anew each time, so reConnect needs no other step.
     */
    public static void initIm(Context context, User user, boolean reConnect) {
        if (user == null || user.getId() == 0) {
            return;
        }
        if (!imTemplatesRegistered) {
            RongIM.registerConversationTemplate(new MyPrivateConversationProvider());
            RongIM.registerConversationTemplate(new MyGroupConversationItemProvider());
            RongIM.registerConversationTemplate(new MySystemConversationListProvider());
            RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
            RongIM.registerMessageTemplate(new MyLocationMessageItemProvider());
            RongIM.registerMessageTemplate(new PassThroughMessageItemProvider());
            RongIM.registerMessageTemplate(new SystemCoversationItemProvider());
            imTemplatesRegistered = true;
        }
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(EasyAES.encryptString(String.valueOf(user.getId())),
                user.getNickname(), Uri.parse(user.getAvatar() == null ? "" : user.getAvatar())));
        new MessagePresenter(null).connect2RongCloud();
    }

    public static void deinitIM() {
        RongIM.getInstance().logout();
    }

    /**
     * Stops push messages to this device until the next login registers it again.
     */
    public static void deinitUpush() {
        PushAgent.getInstance(AppContextHolder.getContext()).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }
}

package com.lorrero.lorrero.ui.main.notification;

import android.net.Uri;
import android.util.Log;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.lorrero.model.rest.bean.RongToken;
import com.lorrero.lorrero.model.rest.service.MessageService;
import com.lorrero.user.model.UserProfileDataCenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;

/**
 * Keeps the RongIM connection in step with the app's login state while a view is attached.
 */
public class MessagePresenter implements MessageContract.Presenter {

    private MessageService service;
    private MessageContract.View view;
    private boolean connected = false;

    public MessagePresenter(MessageContract.View view) {
        this.view = view;
        service = new LorreroApiRepo().create(MessageService.class);
        // The connected flag mirrors every status the SDK reports. Any status other than CONNECTED
        // counts as disconnected.
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                connected = (connectionStatus == ConnectionStatus.CONNECTED);
            }
        });
    }

    @Override
    public void onAttach(MessageContract.View view) {
        this.view = view;
        // A logged-in user is connected only if not already connected. A logged-out user is
        // disconnected only if still connected.
        if (UserProfileDataCenter.getInstance().isLogin()) {
            if (!connected) {
                connect2RongCloud();
                Log.d("onAttach","connect");
            }
        } else {
            if (connected) {
                logoutRongIM();
                Log.d("onAttach","disconnect");
            }
        }
    }

    @Override
    public void onDetach() {
        view = null;
    }

    private Call<Base<RongToken>> call;
    @Override
    public void connect2RongCloud() {
        // A non-null call means a token request is in flight, so a second request is not started.
        // Both callbacks clear it, so a later attempt can run.
        if (call != null) {
            return;
        }
        if (connected) {
            return;
        }
        call = service.getRongToken(UserProfileDataCenter.getInstance().getUser().getLorreroId());
        call.enqueue(new RestCallback<RongToken>(new BaseCallback<RongToken>() {
            @Override
            public void onError(String errorMessage) {
                call = null;
                if (view != null) view.onError(errorMessage);
            }

            @Override
            public void onSuccess(RongToken data) {
                call = null;
                // The token arrives encrypted and must be decrypted before it is passed to RongIM.
                connect2RongIM(EasyAES.decryptString(data.getRongcloud_token()));
            }
        }));
    }

    private void connect2RongIM(String token){
        User user = UserProfileDataCenter.getInstance().getUser();
        UserInfo userInfo = new UserInfo(EasyAES.encryptString(user.getId() + ""), user.getNickname(), Uri.parse(user.getAvatar()));
        // Current user info is set before connecting, with the id encrypted the same way as chat
        // ids.
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.d("onTokenIncorrect","--");
                // A rejected token is reported to the view as an error with a null message.
                if (view != null) view.onError(null);
            }

            @Override
            public void onSuccess(String s) {
                Log.d("onSuccess","--" + s);
                Log.d("onSuccess","--" + EasyAES.decryptString(s));
                // The flag is set here as well as in the status listener, so it is true as soon as
                // connect succeeds.
                connected = true;
                if (view != null) view.onConnected();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("onError","--" + errorCode.getMessage());
                if (view != null) view.onError(null);
            }
        });
    }

    @Override
    public void logoutRongIM() {
        // The flag is cleared first, so a later attach or connect treats the session as
        // disconnected.
        connected = false;
        RongIM.getInstance().logout();
        if (view != null) view.onLogout();
    }
}

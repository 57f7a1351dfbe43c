/*
 * Holds the signed-in user as a process-wide singleton, restored from local short-content storage
 * under one key and written back by every method here that changes it. Logging in stores the user
 * and asks the author, favorite and watched repositories to fetch that user's data. Logging out
 * clears the user and those three repositories, and tells the server only when the session is
 * still valid. The repositories check isLogin before fetching, so the user must be set before they
 * are asked to fetch.
 */
package com.lorrero.lorrero.model;

import android.text.TextUtils;

import com.lorrero.base.util.StringUtils;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.repository.AuthorRepo;
import com.lorrero.lorrero.model.repository.FavoriteRepo;
import com.lorrero.lorrero.model.repository.WatchedRepo;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.user.User;
import com.lorrero.lorrero.model.rest.service.UserService;

import retrofit2.Call;

public class DataCenter {
    private static final String USER_FILE_NAME = "user";
    private User user;

    private static class SingletonHolder {
        private static final DataCenter INSTANCE = new DataCenter();
    }

    public static DataCenter getInstance() {
        return DataCenter.SingletonHolder.INSTANCE;
    }

    private DataCenter() {
        // A null result from storage leaves the app logged out, because isLogin checks for null.
        user = (User) StringUtils.getShortContent(USER_FILE_NAME, User.class);
    }

    public boolean isLogin() {
        // A user object whose session id is empty still counts as logged out.
        return user != null && !TextUtils.isEmpty(user.getSid());
    }

    public void login(User user) {
        // The field is set and saved before the fetches below because each repository fetch checks
        // isLogin first and otherwise does nothing. If a repository is created here, its
        // constructor may start a request first; the explicit call then finds that request in
        // flight and starts no second one.
        this.user = user;
        StringUtils.storeShortContent(USER_FILE_NAME, this.user);
        // 把这个登录用户的收藏、关注作者数据先抓回来
        AuthorRepo.getInstance().fetchFollowingIds(null);
        FavoriteRepo.getInstance().fetchFavoriteVideos();
        WatchedRepo.getInstance().fetchWatchedVideos(null);
    }

    /**
     * invalidSession is true when the server has already rejected the session, as RestCallback
     * does on code 202, so no logout request is sent.
     */
    public void logout(boolean invalidSession) {
        user = null;
        StringUtils.storeShortContent(USER_FILE_NAME, user); // 清除本地
        // 清除仓库
        AuthorRepo.getInstance().clear();
        FavoriteRepo.getInstance().clear();
        WatchedRepo.getInstance().clear();
        if (!invalidSession) {// 如果正常退出，调服务器的登出
            // The server logout is sent after local state is cleared, and its result is ignored on
            // both success and error.
            UserService userService = RestClient.getInstance().createRESTfulService(UserService.class);
            Call<Base<Object>> call = userService.logout();
            call.enqueue(new RestCallback<>(new BaseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onError(String msg) {
                }
            }));
        }
    }

    /**
     * Replaces the whole user object. The partial updates below change fields of the current
     * object in place and do nothing when no user is set.
     */
    public void updateUser(User user) {
        this.user = user;
        StringUtils.storeShortContent(USER_FILE_NAME, this.user);
    }

    public User getUser() {
        return user;
    }
    public String getUID() {
        // Returns the numeric id as text, for example 42 becomes "42", or null when there is no
        // user.
        return user != null ? String.valueOf(user.getId()) : null;
    }
    public String getSID() {
        return user != null ? user.getSid() : null;
    }

    public void updateUserName(String username) {
        if (user != null) {
            user.setNickname(username);
            StringUtils.storeShortContent(USER_FILE_NAME, this.user);
        }
    }

    public void updateUserAvatar(String avatarUrl) {
        if (user != null) {
            user.setAvatar(avatarUrl);
            StringUtils.storeShortContent(USER_FILE_NAME, this.user);
        }
    }

    public void updateUserPhone(String zone, String phone) {
        if (user != null) {
            user.setPhone(phone);
            // The zone is stored without a leading plus, so "+86" becomes "86" and "86" stays as
            // it is; zone must not be null.
            String realZone = zone.startsWith("+") ? zone.substring(1) : zone;
            user.setZone(realZone);
            StringUtils.storeShortContent(USER_FILE_NAME, this.user);
        }
    }

    public void bindWechat(String openId) {
        if (user != null) {
            // Binding and unbinding change only the locally saved user; no request is made here.
            user.setWx_open_id(openId);
            StringUtils.storeShortContent(USER_FILE_NAME, this.user);
        }
    }
    public void unbindWechat() {
        if (user != null) {
            user.setWx_open_id(null);
            StringUtils.storeShortContent(USER_FILE_NAME, this.user);
        }
    }
}

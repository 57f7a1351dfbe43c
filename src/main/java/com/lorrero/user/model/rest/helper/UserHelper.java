/*
 * Refreshes the logged-in user's profile from the server. Each public static method first checks
 * the login state in UserProfileDataCenter and does nothing when no user is logged in. Otherwise
 * it builds a UserPresenterV2 and asks it to load the stored UID. refresh passes a null view, so
 * no result handling is attached here. getUserInfo attaches a view that writes the loaded user
 * back into the data center and sends the user to the rename screen when the nickname fails
 * validation.
 */
package com.lorrero.user.model.rest.helper;

import com.blankj.utilcode.util.ToastUtils;
import app.context.AppContextHolder;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.user.model.UserProfileDataCenter;
import com.lorrero.user.presenter.UserPresenterV2;
import com.lorrero.user.view.UserView;

public class UserHelper {
    public static void refresh(){
        if(UserProfileDataCenter.getInstance().isLogin()){
            UserPresenterV2 userPresenterV2 = new UserPresenterV2(null);
            // The UID is passed as returned by getUID, with null as the second argument.
            userPresenterV2.loadUserInfo(UserProfileDataCenter.getInstance().getUID(),null);
        }
    }

    public static void getUserInfo(){
        if(UserProfileDataCenter.getInstance().isLogin()){
            UserPresenterV2 userPresenterV2 = new UserPresenterV2(new UserView(){
                @Override
                public void onLoadUserProfileSuccess(User user) {
                    // Calling the base implementation first keeps UserView's default success
                    // handling before the extra steps below.
                    super.onLoadUserProfileSuccess(user);
                    //用返回的用户资料更新当前登录用户的信息
                    UserProfileDataCenter.getInstance().updateProfileWithUser(user);
                    // The profile is stored before the check. The data center therefore holds the
                    // new user even when the nickname is rejected, and the user is only prompted
                    // to rename it.
                    if(!UserProfileDataCenter.validateNickname(user.getNickname())) {
                        ToastUtils.showLong("你的昵称存在非法字符，会影响app的正常使用");
                        // Routes using the context from AppContextHolder rather than an activity,
                        // since this anonymous view holds no screen of its own.
                        new LorreroRouter()
                                .build("modify_user_name")
                                .go(AppContextHolder.getContext());
                    }
                }
            });
            userPresenterV2.loadUserInfo(Integer.valueOf(UserProfileDataCenter.getInstance().getUID()),null);
        }
    }
}

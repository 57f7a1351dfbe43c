/*
 * Keeps one lazily created instance that forwards follow requests to a UserPresenterV2 built with
 * a null view, so callers reach the follow operation without creating a presenter themselves.
 */
package com.lorrero.user.presenter;

/**
 * 单例 模式 统一处理 关注 操作
 */
public class FocusUserHelper {

    private static volatile FocusUserHelper instance;
    private UserPresenterV2 userPresenterV2;

    public static FocusUserHelper getInstance(){

        if (instance == null){
            synchronized (FocusUserHelper.class){
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null){
                    instance = new FocusUserHelper();
                }
            }
        }

        return instance;
    }

    private FocusUserHelper(){
        userPresenterV2 = new UserPresenterV2(null);
    }

    public void focusUser(int userId, int userType) {
        userPresenterV2.followUser( userId, userType);
    }
}

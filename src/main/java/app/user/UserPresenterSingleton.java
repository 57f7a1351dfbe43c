/*
 * Keeps one process-wide UserPresenterV2 behind a lazily created singleton, so any caller can send
 * follow-state changes through the same presenter.
 */
package app.user;

import com.lorrero.user.presenter.UserPresenterV2;

/**
 * 提供一份UserPresenter实例
 **/
public class UserPresenterSingleton {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance. The
     * inner null check stops two threads that both passed the outer one from each creating an
     * instance.
     */
    private static volatile UserPresenterSingleton instance;

    private UserPresenterSingleton() {
    }

    /**
     * Created with a null argument along with the single instance.
     */
    private UserPresenterV2 presenter = new UserPresenterV2(null);

    public static UserPresenterSingleton getInstance() {
        if (instance == null) {
            synchronized (UserPresenterSingleton.class) {
                if (instance == null) {
                    instance = new UserPresenterSingleton();
                }
            }
        }
        return instance;
    }


    public void updateState(int userId, int newState) {
        presenter.followUser(userId, newState);
    }
}

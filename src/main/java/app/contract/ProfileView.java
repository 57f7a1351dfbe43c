package app.contract;

import com.lorrero.base.entity.user.User;

import java.io.File;

/**
 * The register screen's view as its presenter drives it: the picked avatar, the registered user,
 * errors and the loading, retry and progress states.
 */
public interface ProfileView {

    void onImageLoaded(File file);

    void onUserLoaded(User user);

    void onError(String message);

    void onLoadStart();

    void onLoadEnd();

    void onRetry();

    void onRefresh();

    void showProgress();

    void hideProgress();
}

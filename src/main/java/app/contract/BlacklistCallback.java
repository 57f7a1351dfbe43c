package app.contract;

import com.lorrero.rongyun.bean.BlacklistUser;

import java.util.List;

/**
 * Results of BlacklistPresenter: a page of blacklisted users, or the error message of a failed
 * load.
 */
public interface BlacklistCallback {

    void onBlacklistLoaded(List<BlacklistUser> users);

    void onBlacklistRemoved(String message);
}

/*
 * Empty callbacks for a user's blacklist and disturb state or an error, each overridable.
 */
package com.lorrero.rongyun.view;

public class BlockSettingView {

    public void userInBlacklist(String targetUserId, boolean isInBlacklist) {
    }

    public void userInDisturb(String targetUserId, boolean isInDisturb) {
    }

    public void onError(String msg) {
    }
}

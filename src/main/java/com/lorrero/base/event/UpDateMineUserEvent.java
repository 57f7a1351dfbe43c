package com.lorrero.base.event;

import com.lorrero.base.entity.user.User;

/**
 * The signed-in user's profile changed (channel "update_mine_user"); carries the new user.
 */
public class UpDateMineUserEvent extends BaseLiveDataEvent {

    private User user;

    public UpDateMineUserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}

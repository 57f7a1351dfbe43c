package com.lorrero.base.event;

import com.lorrero.base.entity.user.User;

import java.util.List;

/**
 * Event carrying a list of recommended users; the list is kept as given, including null.
 */
public class LoadFeedRecUserEvent extends BaseLiveDataEvent {
    private List<User> recUserList;

    public LoadFeedRecUserEvent(List<User> recUserList) {
        this.recUserList = recUserList;
    }

    public List<User> getRecUserList() {
        return recUserList;
    }
}

package com.lorrero.base.entity.garage;

import com.lorrero.base.entity.user.User;
import java.util.ArrayList;
import java.util.List;

/**
 * The car friends of a garage car (other users with the same car).
 */
public class CarFriendBean {

    private List<User> users = new ArrayList<>();

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

}

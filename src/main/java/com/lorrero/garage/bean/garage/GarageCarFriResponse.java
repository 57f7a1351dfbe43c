package com.lorrero.garage.bean.garage;

import com.lorrero.base.entity.user.User;

import java.util.List;

/**
 * One page of car friends (garage/carFriends): the users whose garages hold a car of the asked
 * garage or series.
 */
public class GarageCarFriResponse {

    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}

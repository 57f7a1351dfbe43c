/*
 * Carries one integer follow flag, exposed only through its getter.
 */
package com.lorrero.user.entity;

public class FollowState {

    private int is_followed;

    public int getIs_followed() {
        return is_followed;
    }
}

/*
 * A mutable holder with four String fields behind plain accessors. No setter checks, trims or
 * copies its argument, and no getter converts its field. A field that was never set reads back as
 * null, so callers must handle null on every getter.
 */
package com.lorrero.rongyun.bean;

/**
 * One user of the blacklist (blacklist/list): id, nickname, avatar and home location.
 */
public class BlacklistUser {

    private String id;
    private String nickname;
    private String avatar;
    private String location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}

/*
 * Holds a count plus a list of friend entries, each carrying id, nickname, avatar, zone, sex,
 * location and a follow flag. Only the follow flag has a setter, so it is the one value callers
 * can change after an object is filled in.
 */
package com.lorrero.user.entity;

import java.util.List;

public class CarFriend {

    private int num;
    /**
     * Stays null until something fills it, since no constructor or setter sets it here.
     */
    private List<Friend> rows;

    public int getNum() {
        return num;
    }

    public List<Friend> getRows() {
        return rows;
    }

    /**
     * Non-static inner class, so each Friend instance is bound to an enclosing CarFriend instance.
     */
    public class Friend {

        private String id;
        private String nickname;
        private String avatar;
        private int zone;
        private int sex;
        private String location;
        private int is_followed;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public String getLocation() {
            return location;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getZone() {
            return zone;
        }

        /**
         * Lets a caller update the follow flag locally, for example after a follow or unfollow.
         */
        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }
    }
}

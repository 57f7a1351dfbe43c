package com.lorrero.user.entity;

public class UnRead {

    private int followers_num;
    private int likes_num;
    private int replies_num;

    public int getFollowers_num() {
        return followers_num;
    }

    public int getLikes_num() {
        return likes_num;
    }

    public int getReplies_num() {
        return replies_num;
    }

    public void setFollowers_num(int followers_num) {
        this.followers_num = followers_num;
    }

    public void setLikes_num(int likes_num) {
        this.likes_num = likes_num;
    }

    public void setReplies_num(int replies_num) {
        this.replies_num = replies_num;
    }

    /**
     * The newest message of the shop's customer service, shown as the shop-service row of the
     * conversation list: its text, its time in seconds and how many messages are unread.
     */
    public static class ShopServiceMsg {
        private String msg;
        private long created_time;
        private int unReadCount;

        public String getMsg() {
            return msg;
        }

        public long getCreated_time() {
            return created_time;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}

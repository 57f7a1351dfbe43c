package com.lorrero.user.entity;

/**
 * Has the same fields as com.lorrero.user.bean.PushSet but is a separate type, so values must be
 * copied one field at a time.
 */
public class PushSet {

    private int chat;

    private int fans;

    private int id;

    private int likes;

    private int replies;

    private int userId;

    public int getChat() {
        return chat;
    }

    public int getFans() {
        return fans;
    }

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public int getReplies() {
        return replies;
    }

    public int getUserId() {
        return userId;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}

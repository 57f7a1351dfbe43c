/*
 * Plain mutable holder of six int values, an id, a userId, and four more named chat, fans, likes
 * and replies, each read and written only through its getter and setter; nothing is validated, so
 * every field is 0 until set.
 */
package com.lorrero.user.bean;

/** 消息策略中的某个条目的基本信息 */
public class PushSet {
    /**
     * Any int is kept as given, including negatives; no range or allowed set of values is enforced
     * here.
     */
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

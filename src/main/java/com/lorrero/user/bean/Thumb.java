/*
 * Plain mutable holder that pairs a reply id, a message and a creation timestamp string with a
 * list of User objects; setters store and getters return the same references.
 */
package com.lorrero.user.bean;

import com.lorrero.base.entity.user.User;

import java.util.List;

public class Thumb {

    private String created_at;


    private String message;
  
    private int reply_id;
  
    /**
     * Null until setUsers is called; the list is not copied, so the caller and this object share
     * it.
     */
    private List<User> users;

    public String getCreated_at() {
        return created_at;
    }

    public String getMessage() {
        return message;
    }

    public int getReply_id() {
        return reply_id;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}

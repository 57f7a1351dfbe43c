package com.lorrero.lorrero.model.rest.bean;

import com.lorrero.base.entity.user.User;

/**
 * A reply to a video as reply/getVideoReplies and reply/getMyReplies send it: the writer, the
 * text, the time ("yyyy-MM-dd HH:mm:ss"), the like state and, for the user's own replies, the video
 * it belongs to.
 */
public class Comment {
    private int id;
    private User user;
    private String message;
    private String created_at;
    private int likeCount;
    private boolean liked;
    private int videoId;
    private String videoTitle;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }
}

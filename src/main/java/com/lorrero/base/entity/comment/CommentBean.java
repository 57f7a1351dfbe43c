/*
 * Holds one comment or reply as it is read from data: author, the commented object and its owner,
 * text, pictures, like state, reply links and nested replies. Besides the accessors, three methods
 * derive behaviour from these fields: isMainComment from threadId, isMyPost by comparing
 * objectUserId with the user in UserSession, and gotoObjectDetail by routing on objectType.
 */
package com.lorrero.base.entity.comment;

import android.content.Context;

import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import java.util.ArrayList;
import java.util.List;
import session.UserSession;

/**
 * A comment, or a reply to one, on a feed or other object (objectType: CommentType tags). threadId
 * is the id of the top-level comment a reply belongs to, 0 for a top-level comment.
 */
public class CommentBean {

    private int id;
    private int userId;
    private User user;
    private int objectId;
    private int objectType;
    private int objectUserId;
    /**
     * Defaults to an empty string, so the getter returns "" when no message was set.
     */
    private String message = "";
    private int created_time;
    private int likeCount;
    private boolean liked;
    /**
     * Starts as an empty list, so a comment without pictures can be iterated without a null check
     * unless a setter passes null.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Id of the comment being answered; replyToComment holds that comment itself when it is
     * present.
     */
    private int replyToId;
    private CommentBean replyToComment;
    private int threadId;
    /**
     * Nested replies shown under a top-level comment; starts empty rather than null.
     */
    private List<CommentBean> subReplies = new ArrayList<>();
    private boolean topComment;
    private int replyCount;

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getObjectUserId() {
        return objectUserId;
    }

    public void setObjectUserId(int objectUserId) {
        this.objectUserId = objectUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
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

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public int getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(int replyToId) {
        this.replyToId = replyToId;
    }

    public CommentBean getReplyToComment() {
        return replyToComment;
    }

    public void setReplyToComment(CommentBean replyToComment) {
        this.replyToComment = replyToComment;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public List<CommentBean> getSubReplies() {
        return subReplies;
    }

    public void setSubReplies(List<CommentBean> subReplies) {
        this.subReplies = subReplies;
    }

    public boolean isTopComment() {
        return topComment;
    }

    public void setTopComment(boolean topComment) {
        this.topComment = topComment;
    }

    /**
     * A top-level comment, not a reply in a thread.
     */
    public boolean isMainComment() {
        // Any non-zero threadId marks a reply; for example threadId 0 returns true and threadId 15
        // returns false.
        return threadId == 0;
    }

    /**
     * Whether the commented object (the post) belongs to the signed-in user.
     */
    public boolean isMyPost() {
        // When nobody is signed in the current user is null and the result is false; otherwise it
        // is true only when the signed-in user's id equals objectUserId.
        User me = UserSession.getInstance().getCurrentUser();
        return me != null && me.getId() == objectUserId;
    }

    /**
     * Opens the object the comment was made on: the post's page for a comment in a post; other
     * objects have no page to open.
     */
    public void gotoObjectDetail(Context context) {
        // Any objectType not accepted by CommentType.isCommentInFeed makes this method do nothing.
        if (CommentType.isCommentInFeed(objectType)) {
            // Routes to "feedDetail" with objectId as the "id" parameter, so objectId must hold
            // the feed id.
            new LorreroRouter().build("feedDetail").with("id", objectId).go(context);
        }
    }
}

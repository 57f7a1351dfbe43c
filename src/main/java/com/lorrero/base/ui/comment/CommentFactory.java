/*
 * Builds new comment objects authored by the user in the session, filling in the target object's
 * id, type and owner and a creation time in whole seconds. createFeedComment takes those target
 * fields from a feed and passes them to createComment. When a reply target is given, the new
 * comment records it and joins that comment's thread.
 */
package com.lorrero.base.ui.comment;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.user.User;

import session.UserSession;

public class CommentFactory {
    public CommentBean createComment(String message, CommentBean replyTo, int objectId, int objectType, int objectUserId) {
        CommentBean comment = new CommentBean();
        comment.setObjectId(objectId);
        comment.setObjectType(objectType);
        comment.setMessage(message);
        // Milliseconds are divided down to Unix seconds and cast to int, e.g. 1700000000123 ms
        // becomes 1700000000.
        comment.setCreated_time((int) (System.currentTimeMillis() / 1000));
        User user = UserSession.getInstance().getCurrentUser();
        comment.setUser(user);
        // A current user must be in the session, since its id is read here with no null check.
        comment.setUserId(Integer.valueOf(user.getId()));
        comment.setObjectUserId(objectUserId);
        if (replyTo != null) {
            comment.setReplyToId(replyTo.getId());
            comment.setReplyToComment(replyTo);
            // A thread id of 0 marks replyTo as a top-level comment, so it becomes the thread
            // root. Otherwise the reply takes the existing root, so every reply in a chain shares
            // one root id.
            if (replyTo.getThreadId() == 0) {
                comment.setThreadId(replyTo.getId());
            } else {
                comment.setThreadId(replyTo.getThreadId());
            }
        }
        return comment;
    }

    public CommentBean createFeedComment(String message, CommentBean replyTo, FeedBean feed) {
        // The object type is FEED_COMMENT for a top-level comment and FORUM_POST_REPLY when
        // answering another comment.
        return createComment(message, replyTo, feed.getId(), replyTo == null ? CommentType.FEED_COMMENT.getTag() : CommentType.FORUM_POST_REPLY.getTag(), feed.getUser().getId());
    }
}

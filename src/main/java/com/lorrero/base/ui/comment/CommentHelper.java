/*
 * Builds local CommentBean objects for a comment being posted, filling in the current user, the
 * time and the reply threading. Also toggles a feed row's visibility from its delete flag.
 */
package com.lorrero.base.ui.comment;

import android.view.View;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.rpc.RpcService;

public class CommentHelper {

    public CommentBean getAddFeedComment(String message, CommentBean replyToComment, FeedBean forumBean) {
        // With no reply target this is a plain feed comment; a reply uses the forum post reply
        // type.
        int objType =
                replyToComment==null? CommentType.FEED_COMMENT.getTag():CommentType.FORUM_POST_REPLY.getTag();
        return getAddComment(message,replyToComment,forumBean.getId(),objType,forumBean.getUser().getId());
    }

    public CommentBean getAddComment(String message, CommentBean replyToComment, int objectId, int objType, int objectUserId) {
        CommentBean commentBean = new CommentBean();
        commentBean.setObjectId(objectId);
        commentBean.setObjectType(objType);
        commentBean.setMessage(message);
        // Creation time is stored in whole seconds since the epoch, cast to int.
        commentBean.setCreated_time((int) (System.currentTimeMillis() / 1000));
        User me = RpcService.getUserRPC().getMyInfo();
        commentBean.setUser(me);
        commentBean.setUserId(me.getId());
        commentBean.setObjectUserId(objectUserId);
        if(replyToComment !=null){
            commentBean.setReplyToId(replyToComment.getId());
            commentBean.setReplyToComment(replyToComment);
            // A thread id of 0 marks the replied-to comment as a thread root, so its own id
            // becomes the thread. Otherwise the existing thread id is inherited, so a reply to a
            // reply stays in the root's thread.
            if(replyToComment.getThreadId()==0){
               commentBean.setThreadId(replyToComment.getId());
            }else {
                commentBean.setThreadId(replyToComment.getThreadId());
            }
        }

        return commentBean;
    }

    public static void setFeedItemShowState(View itemViewParent, FeedBean currentFeedBean) {
        // Only a delete flag of exactly 1 hides the row; any other value shows it.
        if(currentFeedBean.getDel_flag()==1){
            itemViewParent.setVisibility(View.GONE);
        }else{
            itemViewParent.setVisibility(View.VISIBLE);
        }
    }
}

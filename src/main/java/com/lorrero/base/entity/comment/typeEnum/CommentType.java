/*
 * Maps comment kinds to integer tags through IntTagEnum. isCommentInFeed tests a raw tag against
 * the two kinds that belong to feeds.
 */
package com.lorrero.base.entity.comment.typeEnum;

import com.lorrero.base.entity.IntTagEnum;

public enum CommentType implements IntTagEnum {
    // unsupport
    UNSUPPORT(-1),

    // Feed评论(动态评论)
    FEED_COMMENT(2),

    // Feed评论(论坛评论)
    FORUM_POST_REPLY(5),

    // 活动评论
    ACTIVITY_COMMENT(3);

    private int tag;

    CommentType(int tag) {
        this.tag = tag;
    }


    /**
     * Takes a raw int rather than an enum value and returns true only for tags 2 and 5, so 3 or -1
     * give false.
     */
    public static boolean isCommentInFeed(int commentType){
            return commentType == FEED_COMMENT.getTag() || commentType == FORUM_POST_REPLY.getTag();
    }
    @Override
    public int getTag() {
        return tag;
    }
}

/*
 * Lists the kinds of mention by int tag and lets callers test whether a raw tag belongs to a feed.
 */
package com.lorrero.base.entity.mention;

import com.lorrero.base.entity.IntTagEnum;

public enum MentionType implements IntTagEnum {

    FEED_TYPE (2),
    EVENT_TYPE(3),
    FEED_COMMENT_TYPE (5),
    EVENT_COMMENT_TYPE(6),
    ;

    int tag;
    MentionType(int i) {
        this.tag = i;
    }

    @Override
    public int getTag()
    {
        return tag;
    }

    /**
     * Returns true only for tags 2 and 5, so the event tags 3 and 6 give false.
     */
    public static boolean isMentionInFeed(int type) {
        return type == FEED_TYPE.tag || type == FEED_COMMENT_TYPE.tag;
    }
}

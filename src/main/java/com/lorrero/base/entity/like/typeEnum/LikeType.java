/*
 * Int tags that identify what kind of item a like refers to.
 */
package com.lorrero.base.entity.like.typeEnum;

import com.lorrero.base.entity.IntTagEnum;

public enum LikeType implements IntTagEnum {
    /**
     * Tags are not in declaration order, and none is 3.
     */
    UNSUPPORT(-1),GARAGE(1),SPORT_EVENT_REPLY(6),VIDEO_REPLY(4),FORUM_POST(2),FORUM_POST_REPLY(5);
    LikeType(int tag) {
        this.tag = tag;
    }

    private int tag;

    @Override
    public int getTag() {
        return tag;
    }
}

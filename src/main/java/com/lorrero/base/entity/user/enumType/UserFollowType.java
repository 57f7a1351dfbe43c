/*
 * Maps integer tags onto follow-state constants through typeForTagInt and reduces each state to
 * two flags: isFollowed is true for BE_FOCUED and FOCUS_EACH, and isFollowing is true for FOCUS_TO
 * and FOCUS_EACH.
 */
package com.lorrero.base.entity.user.enumType;

import com.lorrero.base.entity.IntTagEnum;

public enum UserFollowType implements IntTagEnum {

    NOT_SUPPORT(-1),
    NOT_FOCUS(0),
    FOCUS_TO(1),
    BE_FOCUED(2),
    //3—互相关注
    FOCUS_EACH(3);

    private int tag;

    UserFollowType(int i) {
        this.tag=i;
    }

    @Override
    public int getTag() {
        return tag;
    }

    /**
     * Scans values() linearly. A tag with no match, such as 7, returns NOT_SUPPORT, and -1 also
     * maps to NOT_SUPPORT.
     */
    public static UserFollowType typeForTagInt(int tagInt) {
        UserFollowType type;
        type = NOT_SUPPORT;
        for (UserFollowType userFollowType : UserFollowType.values()) {
            if (userFollowType.tag == tagInt) {
                type = userFollowType;
                break;
            }
        }
        return type;
    }

    /**
     *      已被关注
     */
    public boolean isFollowed() {
        switch (this){
            //互相关注 已关注
            case FOCUS_EACH:
            case BE_FOCUED:
                return true;
            case FOCUS_TO:
            case NOT_FOCUS:
            // NOT_SUPPORT reaches default here and counts as false.
            default:
                return false;
        }
    }

    /**
     *      已经关注对方
     */
    public boolean isFollowing() {
        switch (this){
            //互相关注 关注中
            case FOCUS_EACH:
            case FOCUS_TO:
                return true;
            case BE_FOCUED:
            case NOT_FOCUS:
            // NOT_SUPPORT also falls to default here and yields false.
            default:
                return false;
        }
    }
}

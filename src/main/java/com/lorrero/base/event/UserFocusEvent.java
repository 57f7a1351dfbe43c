package com.lorrero.base.event;

/**
 * 关注品牌/车主事件
 */

public class UserFocusEvent extends BaseLiveDataEvent {

    private int uid;//品牌id/车主id
    private int follow_type;//关注类型
    private int is_followed;//关注/取消

    /**
     * All values are fixed at construction; there are no setters.
     */
    public UserFocusEvent(int uid, int follow_type, int is_followed) {
        this.uid = uid;
        this.follow_type = follow_type;
        this.is_followed = is_followed;
    }

    public int getUid() {
        return uid;
    }

    public int getFollow_type() {
        return follow_type;
    }

    public int getIs_followed() {
        return is_followed;
    }
}

/*
 * Describes why a feed is unavailable, using an integer status decoded by getEnum, and derives
 * display text and access rules from it. shortTitle gives a short label, which commonTitle extends
 * with a prefix. viewable picks either the owner rule or the rule for other users, and reEditable
 * says whether editing may resume.
 */
package com.lorrero.base.entity.feed.enumType;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.IntTagEnum;

/**
 * Feed不可用分类
 */
public enum FeedUnavailableType implements IntTagEnum {
    /**
     * 未知
     */
    UNKNOWN(-1),
    /**
     * 非不可用状态
     */
    NONE(0),
    /**
     * 已删除
     */
    DELETED(1),
    /**
     * 已违规
     */
    VIOLATED(2),
    /**
     * 待审核
     */
    UNDER_REVIEW(3);
    int tag;

    FeedUnavailableType(int tag) {
        this.tag = tag;
    }

    /**
     * Scans every value without breaking early. Because the tags are distinct, the result is the
     * single match, or UNKNOWN for an unmatched status such as 4.
     */
    public static FeedUnavailableType getEnum(int status) {
        FeedUnavailableType state = UNKNOWN;
        for (FeedUnavailableType c : values()) {
            if (c.getTag() == status) {
                state = c;
            }
        }
        return state;
    }

    @Override
    public int getTag() {
        return tag;
    }

    /**
     * @return 文案,简单标题为空时返回空串
     */
    @NonNull
    public String commonTitle() {
        // Builds on shortTitle, so NONE gives an empty string rather than the prefix with nothing
        // after it.
        String title = shortTitle();
        title = title.length() > 0 ? "该内容" + title : "";
        return title;
    }

    /**
     * 简单标题,可用状态返回空串
     *
     * @return 文案
     */
    @NonNull
    public String shortTitle() {
        String title = "";
        switch (this) {
            case UNKNOWN:
                title = "暂不支持";
                break;
            case DELETED:
                title = "已删除";
                break;
            case UNDER_REVIEW:
                title = "待审核";
                break;
            case VIOLATED:
                title = "已违规";
                break;
            case NONE:
            default:
                title = "";
                break;
        }
        return title;
    }

    /**
     * @param myself 是否本人
     * @return 可否浏览
     */
    public boolean viewable(boolean myself) {
        return myself ? viewableByOwner() : viewableByOthers();
    }

    /**
     * @return 其他人是否可见
     */
    public boolean viewableByOthers() {
        // Only NONE is visible to other users, while deleted, violated, under-review and unknown
        // feeds are hidden from them.
        boolean viewable = false;
        switch (this) {
            case NONE:
                viewable = true;
                break;
        }
        return viewable;
    }

    /**
     * @return 本人是否可见
     */
    public boolean viewableByOwner() {
        // The owner can still see violated, under-review and unknown feeds, and only DELETED
        // returns false.
        boolean viewable = false;
        switch (this) {
            case UNKNOWN:
            case NONE:
            case VIOLATED:
            case UNDER_REVIEW:
                viewable = true;
                break;
        }
        return viewable;
    }

    /**
     * @return 是否可重新编辑
     */
    public boolean reEditable() {
        // Only NONE and VIOLATED allow editing again, so UNDER_REVIEW, DELETED and UNKNOWN return
        // false.
        boolean reEditable = false;
        switch (this) {
            case NONE:
            case VIOLATED:
                reEditable = true;
                break;
        }
        return reEditable;
    }
}

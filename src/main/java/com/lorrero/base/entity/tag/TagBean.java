/*
 * Holds one tag with plain getters and setters and adds two derived checks. isFollowed compares
 * follow_type with the follow enum, and isTopicTag scans the comma-separated class string for the
 * topic class. Two nested enums give the int codes used by follow_type and level. Strings start
 * empty, ints start at 0 and user starts null.
 */
package com.lorrero.base.entity.tag;

import com.google.gson.annotations.SerializedName;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.tag.enumType.TagClassType;
import com.lorrero.base.entity.user.User;

/**
 * A tag (topic, car, activity ...) as the server sends it; user (user_id) is the user in charge of a
 * topic tag. The JSON key "class" (a comma list of
 * TagClassType tags) is held in classX.
 */
public class TagBean {

    private int id;
    private String name = "";
    private String cover = "";
    private String icon = "";
    private String details = "";
    @SerializedName("class")
    private String classX = "";
    private int level;
    /**
     * countNum, view_count and follow_num are plain counters that stay 0 until set; no method here
     * updates them when the follow state changes.
     */
    private int countNum;
    private int view_count;
    private int follow_num;
    /**
     * isFollowed reads this value against the TagFollowType tags; any other value is kept as is
     * but reads as not followed.
     */
    private int follow_type;
    private String active_text = "";
    private boolean notifyPush;
    /**
     * user may stay null even when user_id is set; the two are stored separately and never
     * cross-checked.
     */
    private User user;
    private int user_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(int follow_type) {
        this.follow_type = follow_type;
    }

    public String getActive_text() {
        return active_text;
    }

    public void setActive_text(String active_text) {
        this.active_text = active_text;
    }

    public boolean isNotifyPush() {
        return notifyPush;
    }

    public void setNotifyPush(boolean notifyPush) {
        this.notifyPush = notifyPush;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Followed by the signed-in user (follow_type is FOLLOW_TYPE).
     */
    public boolean isFollowed() {
        // Only the exact FOLLOW_TYPE tag counts; 0 and any other value, for example 2, give false.
        return follow_type == TagFollowType.FOLLOW_TYPE.getTag();
    }

    /**
     * A topic tag: its class list holds TagClassType.TOPIC.
     */
    public boolean isTopicTag() {
        // A null class string means no classes, so the tag is not a topic.
        if (classX == null) {
            return false;
        }
        // Each comma-separated piece is trimmed and then matched as text against TOPIC's tag, so "
        // a, b " is tested as "a" and "b". The match is exact string equality, so a piece that
        // differs only by a leading zero does not match.
        for (String c : classX.split(",")) {
            if (TagClassType.TOPIC.getTag().equals(c.trim())) {
                return true;
            }
        }
        // Reached when no piece matched, including the case where the string has no comma and its
        // single trimmed value differs from TOPIC's tag.
        return false;
    }

    /**
     * follow_type values, also the argument of the follow call.
     */
    public enum TagFollowType implements IntTagEnum {
        UN_FOLLOW_TYPE(0),
        FOLLOW_TYPE(1);

        private final int tag;

        TagFollowType(int tag) {
            this.tag = tag;
        }

        @Override
        public int getTag() {
            return tag;
        }
    }

    /**
     * level values; the same numbers as TagClassType.
     */
    public enum TagType implements IntTagEnum {
        /**
         * ACTIVITY's int is parsed from TagClassType.ACTIVITY's string tag when this enum is first
         * loaded. A tag that is not a decimal integer would make that load fail with a
         * NumberFormatException.
         */
        ACTIVITY(Integer.parseInt(TagClassType.ACTIVITY.getTag()));

        private final int tag;

        TagType(int tag) {
            this.tag = tag;
        }

        @Override
        public int getTag() {
            return tag;
        }
    }
}

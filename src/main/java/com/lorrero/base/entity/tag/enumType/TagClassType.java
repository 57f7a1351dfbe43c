/*
 * Maps tag categories to the string codes "1" through "10", which callers read through getTag.
 */
package com.lorrero.base.entity.tag.enumType;

import com.lorrero.base.entity.StringTagEnum;

public enum TagClassType implements StringTagEnum {
    ENGLISH_CAR_BRAND ("1"),
    CHINESE_CAR_BRAND ("2"),
    MODEL ("3"),
    MODIFIED_BRAND ("4"),
    MODIFIED_STYLE ("5"),
    ACTIVITY("6"),
    EDITOR_CHOICE("7"),
    DEFAULT("8"),
    VIDEO_TAG("9"),
    TOPIC("10"),
    ;

    TagClassType(String tag) {
        this.tag = tag;
    }

    private String tag;

    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Rewrites the code on the shared enum constant, so every later getTag call on it returns the
     * new value.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}

/*
 * Holds a text tag placed on an album image and fills itself from a JSON object through the
 * CustomConvertBean hook.
 */
package com.lorrero.base.entity.feed;

import com.google.gson.JsonObject;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.util.JsonUtil;

/**
 * 图集上的文字标签: a text tag placed on an album image at pixel (x, y), pointing left or right
 * (direction: PicTextTagBean.PicTagDirection tag).
 */
public class AblumTextTag extends CustomConvertBean<AblumTextTag> {

    private String title = "";
    private String direction = "";
    private int x;
    private int y;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Reads the "title", "direction", "x" and "y" keys through JsonUtil into the setters and
     * returns this instance, so the filled object is the result of the conversion.
     */
    @Override
    protected AblumTextTag convertJsonObjectToThis(JsonObject jsonObject) {
        setTitle(JsonUtil.getStringValue(jsonObject, "title"));
        setDirection(JsonUtil.getStringValue(jsonObject, "direction"));
        setX(JsonUtil.getIntValue(jsonObject, "x"));
        setY(JsonUtil.getIntValue(jsonObject, "y"));
        return this;
    }
}

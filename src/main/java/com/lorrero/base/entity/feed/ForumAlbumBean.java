/*
 * Holds one picture of a picture feed and fills itself from a JSON object, including the nested
 * extend data that is parsed into FeedBean.Extend.
 */
package com.lorrero.base.entity.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.util.JsonUtil;

/**
 * One picture of a picture feed: its address, size in pixels and the tags placed on it (extend).
 * extend arrives either as an object or as a JSON string.
 */
public class ForumAlbumBean extends CustomConvertBean<ForumAlbumBean> {

    /**
     * Starts as an empty string so the address is never null unless set so.
     */
    private String album = "";
    private double width;
    private double height;
    private FeedBean.Extend extend;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public FeedBean.Extend getExtend() {
        return extend;
    }

    public void setExtend(FeedBean.Extend extend) {
        this.extend = extend;
    }

    /**
     * Reads album, width and height directly; extend needs the extra handling below because it can
     * arrive in two shapes.
     */
    @Override
    protected ForumAlbumBean convertJsonObjectToThis(JsonObject jsonObject)
            throws InstantiationException, IllegalAccessException {
        setAlbum(JsonUtil.getStringValue(jsonObject, "album"));
        setWidth(JsonUtil.getDoubleValue(jsonObject, "width"));
        setHeight(JsonUtil.getDoubleValue(jsonObject, "height"));
        JsonElement extendElement = jsonObject.get("extend");
        JsonObject extendObject = null;
        // A JSON object is used as is; a string is parsed only when JsonUtil.isJsonObject accepts
        // it, for example a string holding an object literal.
        if (extendElement != null && extendElement.isJsonObject()) {
            extendObject = extendElement.getAsJsonObject();
        } else if (extendElement != null && extendElement.isJsonPrimitive()
                && JsonUtil.isJsonObject(extendElement.getAsString())) {
            extendObject = JsonUtil.jsonStr2JsonObj(extendElement.getAsString());
        }
        // When extend is missing, JSON null, an array or a string that is not an object,
        // extendObject stays null and extend is set to null.
        setExtend(extendObject == null ? null : new FeedBean.Extend().jsonObjToInstance(extendObject));
        return this;
    }
}

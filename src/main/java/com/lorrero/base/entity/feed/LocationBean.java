package com.lorrero.base.entity.feed;

import com.google.gson.JsonObject;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.util.JsonUtil;

/**
 * The place a feed was posted from; title is the name shown under the feed.
 */
public class LocationBean extends CustomConvertBean<LocationBean> {

    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected LocationBean convertJsonObjectToThis(JsonObject jsonObject) {
        setTitle(JsonUtil.getStringValue(jsonObject, "title"));
        return this;
    }
}

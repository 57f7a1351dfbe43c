/*
 * Holds the video of a feed and fills itself from a JSON object through the convert hook inherited
 * from CustomConvertBean. convertJsonObjectToThis reads each key through JsonUtil and passes the
 * value to the matching setter. The qualities list starts empty, and the hook never leaves it
 * null.
 */
package com.lorrero.base.entity.feed;

import com.google.gson.JsonObject;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.entity.video.QualityBean;
import com.lorrero.base.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The video of a video feed: its address, cover, size in pixels, length in seconds, file size in
 * bytes and the playable qualities.
 */
public class VideoBean extends CustomConvertBean<VideoBean> {

    private String url = "";
    private String cover = "";
    private int width;
    private int height;
    private int duration;
    private int size;
    private List<QualityBean> qualities = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<QualityBean> getQualities() {
        return qualities;
    }

    public void setQualities(List<QualityBean> qualities) {
        this.qualities = qualities;
    }

    /**
     * Mutates and returns this same instance rather than building a new bean, so the caller gets
     * back the object it called on.
     */
    @Override
    protected VideoBean convertJsonObjectToThis(JsonObject jsonObject) {
        setUrl(JsonUtil.getStringValue(jsonObject, "url"));
        setCover(JsonUtil.getStringValue(jsonObject, "cover"));
        setWidth(JsonUtil.getIntValue(jsonObject, "width"));
        setHeight(JsonUtil.getIntValue(jsonObject, "height"));
        // duration is read as a double and cast, so a fractional length is cut toward zero: 12.9
        // seconds becomes 12.
        setDuration((int) JsonUtil.getDoubleValue(jsonObject, "duration"));
        setSize(JsonUtil.getIntValue(jsonObject, "size"));
        // qualities is first read as a string and only then parsed into QualityBean objects in a
        // second step.
        String qualitiesStr = JsonUtil.getStringValue(jsonObject, "qualities");
        List<QualityBean> qualityList = JsonUtil.jsonStr2InstanceList(qualitiesStr, QualityBean.class);
        // A null parse result is replaced with an empty list, so callers can iterate qualities
        // without a null check.
        setQualities(qualityList == null ? new ArrayList<QualityBean>() : qualityList);
        return this;
    }
}

/*
 * Describes one media item attached to a saved post: file path, optional video cover, duration,
 * mime type code, size, a sticker list and a filter. getVideoCoverPath falls back to the main path
 * when no cover is set. The all-fields constructor leaves the stickers and the filter at their
 * defaults, so they are attached through setters afterwards.
 */
package com.lorrero.base.db.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SavePostMediaBean {
    private Long id;
    private Long mediaId; //Media文件id
    private Long feedSaveId;
    private String path = "";
    private String videoCoverPath = "";
    private long duration = 0;
    private int mimeType = 0;
    private int width = 0;
    private int height = 0;
    /**
     * Not a constructor argument, so it starts as an empty list; the setter may replace it with
     * null.
     */
    private List<SavePostPicStickerBean> savePostPicStickerBeanList = new ArrayList<>();

    /**
     * Public as well as exposed by getter and setter, so it can be set either way; it stays null
     * until assigned.
     */
    public SavePostPicFilterBean savePostPicFilterBean;

    public String getVideoCoverPath() {
        // TextUtils.isEmpty is true for null as well as "", so a cover cleared either way returns
        // path instead; with cover "" and path "x.jpg" the result is "x.jpg".
        if(TextUtils.isEmpty(videoCoverPath)){
            return path;
        }
        return videoCoverPath;
    }

    public void setVideoCoverPath(String videoCoverPath) {
        this.videoCoverPath = videoCoverPath;
    }

    public SavePostMediaBean(){

    }

    /**
     * Assigns its arguments as given; a null path or videoCoverPath replaces the empty-string
     * defaults.
     */
    public SavePostMediaBean(Long id, Long mediaId, Long feedSaveId, String path, long duration,
            int mimeType, int width, int height, String videoCoverPath) {
        this.id = id;
        this.mediaId = mediaId;
        this.feedSaveId = feedSaveId;
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.videoCoverPath = videoCoverPath;
    }

    public int getWidth() {
        return this.width;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public Long getFeedSaveId() {
        return this.feedSaveId;
    }

    public void setFeedSaveId(Long feedSaveId) {
        this.feedSaveId = feedSaveId;
    }

    public SavePostPicFilterBean getSavePostPicFilterBean() {
        return this.savePostPicFilterBean;
    }

    public void setSavePostPicFilterBean(SavePostPicFilterBean savePostPicFilterBean) {
        this.savePostPicFilterBean = savePostPicFilterBean;
    }

    public int getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<SavePostPicStickerBean> getSavePostPicStickerBeanList() {
        return this.savePostPicStickerBeanList;
    }

    public void setSavePostPicStickerBeanList(List<SavePostPicStickerBean> savePostPicStickerBeanList) {
        this.savePostPicStickerBeanList = savePostPicStickerBeanList;
    }
}

/*
 * Records one sticker placed on a picture of a saved post: a rotation, a width and a height ratio,
 * a start position given as ratios, the sticker's StickerBean and an image file path, plus an id
 * and two Long keys, mediaId and feedSaveId. The full constructor and the setters store each value
 * as given, with no checks. With the no-arg constructor every float is 0, the path is an empty
 * string, and the id fields and stickerBean are null.
 */
package com.lorrero.base.db.bean;

import com.lorrero.base.entity.feed.StickerBean;

/**
 * 本地记录动态 图片贴纸的信息
 */

public class SavePostPicStickerBean {
    /**
     * Boxed Long ids stay null under the no-arg constructor until set.
     */
    private Long id;

    private Long mediaId;
    private Long feedSaveId;

    private float rotate = 0;

    /**
     * Width and height ratios both default to 0, so a bean from the no-arg constructor describes a
     * sticker of zero size until both are set.
     */
    private float widthRatio = 0;

    private float heightRatio = 0;

    /**
     * Has no initializer, so it is null after the no-arg constructor; callers of getStickerBean
     * need to handle that case.
     */
    private StickerBean stickerBean;

    private String imageFilePath = "";

    private float startXRatio = 0;//宽的比例
    private float startYRatio = 0;//高的比例
    /**
     * Assigns every argument unchanged; the StickerBean is kept by reference, so later changes to
     * that object are visible through this bean.
     */
    public SavePostPicStickerBean(Long id, Long mediaId, Long feedSaveId,
            float rotate, float widthRatio, float heightRatio, StickerBean stickerBean,
            String imageFilePath, float startXRatio, float startYRatio) {
        this.id = id;
        this.mediaId = mediaId;
        this.feedSaveId = feedSaveId;
        this.rotate = rotate;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.stickerBean = stickerBean;
        this.imageFilePath = imageFilePath;
        this.startXRatio = startXRatio;
        this.startYRatio = startYRatio;
    }
    public SavePostPicStickerBean() {
    }
    public Long getFeedSaveId() {
        return this.feedSaveId;
    }
    public float getHeightRatio() {
        return this.heightRatio;
    }
    public Long getId() {
        return this.id;
    }
    public String getImageFilePath() {
        return this.imageFilePath;
    }
    public Long getMediaId() {
        return this.mediaId;
    }
    public float getRotate() {
        return this.rotate;
    }
    public float getStartXRatio() {
        return this.startXRatio;
    }
    public float getStartYRatio() {
        return this.startYRatio;
    }
    public StickerBean getStickerBean() {
        return this.stickerBean;
    }
    public float getWidthRatio() {
        return this.widthRatio;
    }
    public void setFeedSaveId(Long feedSaveId) {
        this.feedSaveId = feedSaveId;
    }
    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }
    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
    public void setStartXRatio(float startXRatio) {
        this.startXRatio = startXRatio;
    }
    public void setStartYRatio(float startYRatio) {
        this.startYRatio = startYRatio;
    }
    public void setStickerBean(StickerBean stickerBean) {
        this.stickerBean = stickerBean;
    }
    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }


}

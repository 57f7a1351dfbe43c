/*
 * Holds the editing steps saved for one picture of a post: a crop rectangle kept both as ratios
 * and as offsets, a rotation angle, a zoom scale, the source picture path, a filter name, and
 * lists of text tags and product tags. It also carries its own id plus two further Long keys,
 * mediaId and feedSaveId. The no-arg constructor leaves the field defaults in place, which
 * describe an untouched edit: zero offsets and rotation, width and height ratios and zoom of 1.0,
 * empty strings and empty lists. The full constructor and the setters store values exactly as
 * given, with no checks, so any field can later hold null or an out-of-range number.
 */
package com.lorrero.base.db.bean;

import com.lorrero.base.widget.tag.PicProductTagBean;
import com.lorrero.base.widget.tag.PicTextTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地记录的 动态各图片编辑步骤
 */

public class SavePostPicFilterBean {
    /**
     * Boxed Long, so it stays null after the no-arg constructor until set; mediaId and feedSaveId
     * behave the same way.
     */
    private Long id;

    private Long mediaId;
    private Long feedSaveId;

    /**
     * These defaults apply only with the no-arg constructor: offset ratios of 0 with width and
     * height ratios of 1.0, for example, a picture that keeps its full width and height.
     */
    private float cropOffsetXRatio = 0;
    private float cropOffsetYRatio = 0;
    private float cropWidthRatio = 1.0f;
    private float cropHeightRatio = 1.0f;
    private float rotateAngle = 0;
    /**
     * The pixel-style offsets are stored apart from the ratio fields above, and nothing in this
     * class derives one from the other, so code that changes one form must update the other
     * itself.
     */
    private float cropOffsetX = 0;
    private float cropOffsetY = 0;

    /**
     * Starts at 1.0 rather than 0, so a bean made with the no-arg constructor does not scale the
     * picture by zero.
     */
    private float zoomScale = 1.0f;

    private String srcPicPath = "";

    private String filterName = "";

    /**
     * Both tag lists start empty, but the full constructor and the setters may replace them with
     * null, so readers should not assume a non-null list.
     */
    private List<PicTextTagBean> picTextTagList = new ArrayList<>();
    private List<PicProductTagBean> picProductTagList = new ArrayList<>();

    /**
     * Assigns every argument unchanged, with no validation and no defensive copy, so the two lists
     * passed in are shared with the caller and later changes on either side show up in both.
     */
    public SavePostPicFilterBean(Long id, Long mediaId, Long feedSaveId,
            float cropOffsetXRatio, float cropOffsetYRatio, float cropWidthRatio,
            float cropHeightRatio, float rotateAngle, float cropOffsetX,
            float cropOffsetY, float zoomScale, String srcPicPath, String filterName,
            List<PicTextTagBean> picTextTagList, List<PicProductTagBean> picProductTagList) {
        this.id = id;
        this.mediaId = mediaId;
        this.feedSaveId = feedSaveId;
        this.cropOffsetXRatio = cropOffsetXRatio;
        this.cropOffsetYRatio = cropOffsetYRatio;
        this.cropWidthRatio = cropWidthRatio;
        this.cropHeightRatio = cropHeightRatio;
        this.rotateAngle = rotateAngle;
        this.cropOffsetX = cropOffsetX;
        this.cropOffsetY = cropOffsetY;
        this.zoomScale = zoomScale;
        this.srcPicPath = srcPicPath;
        this.filterName = filterName;
        this.picTextTagList = picTextTagList;
        this.picProductTagList = picProductTagList;
    }

    /**
     * Leaves every field at its initializer, giving the untouched-edit defaults listed on the
     * fields.
     */
    public SavePostPicFilterBean() {
    }

    public float getCropHeightRatio() {
        return this.cropHeightRatio;
    }
    public float getCropOffsetX() {
        return this.cropOffsetX;
    }
    public float getCropOffsetXRatio() {
        return this.cropOffsetXRatio;
    }
    public float getCropOffsetY() {
        return this.cropOffsetY;
    }
    public float getCropOffsetYRatio() {
        return this.cropOffsetYRatio;
    }
    public float getCropWidthRatio() {
        return this.cropWidthRatio;
    }
    public Long getFeedSaveId() {
        return this.feedSaveId;
    }
    public String getFilterName() {
        return this.filterName;
    }
    public Long getId() {
        return this.id;
    }
    public Long getMediaId() {
        return this.mediaId;
    }
    /**
     * Returns the stored list itself, not a copy, so adding or removing product tags through the
     * result changes this bean's state.
     */
    public List<PicProductTagBean> getPicProductTagList() {
        return this.picProductTagList;
    }
    /**
     * Same as the product list: the live text tag list is returned, or null if one was set.
     */
    public List<PicTextTagBean> getPicTextTagList() {
        return this.picTextTagList;
    }
    public float getRotateAngle() {
        return this.rotateAngle;
    }
    public String getSrcPicPath() {
        return this.srcPicPath;
    }
    public float getZoomScale() {
        return this.zoomScale;
    }
    public void setCropHeightRatio(float cropHeightRatio) {
        this.cropHeightRatio = cropHeightRatio;
    }
    public void setCropOffsetX(float cropOffsetX) {
        this.cropOffsetX = cropOffsetX;
    }
    public void setCropOffsetXRatio(float cropOffsetXRatio) {
        this.cropOffsetXRatio = cropOffsetXRatio;
    }
    public void setCropOffsetY(float cropOffsetY) {
        this.cropOffsetY = cropOffsetY;
    }
    public void setCropOffsetYRatio(float cropOffsetYRatio) {
        this.cropOffsetYRatio = cropOffsetYRatio;
    }
    public void setCropWidthRatio(float cropWidthRatio) {
        this.cropWidthRatio = cropWidthRatio;
    }
    public void setFeedSaveId(Long feedSaveId) {
        this.feedSaveId = feedSaveId;
    }
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }
    /**
     * Stores the given reference as is; passing null replaces the empty default list with null.
     */
    public void setPicProductTagList(List<PicProductTagBean> picProductTagList) {
        this.picProductTagList = picProductTagList;
    }
    public void setPicTextTagList(List<PicTextTagBean> picTextTagList) {
        this.picTextTagList = picTextTagList;
    }
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }
    public void setSrcPicPath(String srcPicPath) {
        this.srcPicPath = srcPicPath;
    }
    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
    }

}

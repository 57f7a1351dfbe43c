/*
 * Serializable record of one picture in a multi-crop: UCropMulti puts a list of these into the
 * request for UCropActivity and reads a list of them back from the result. Every field is a plain
 * get/set pair with no checks.
 */
package com.lorrero.ucrop.model;

import java.io.Serializable;

/**
 * One picture of a multi-crop: its file, and after the crop the cropped file and where the crop
 * lay in the picture.
 */
public class CutInfo implements Serializable {
    private String path;
    private String cutPath;
    /**
     * The offset and size fields stay 0 until their setters run.
     */
    private int offsetX;
    private int offsetY;
    private int imageWidth;
    private int imageHeight;
    /**
     * Set only by the constructor or setCut; nothing here ties it to cutPath being filled in.
     */
    private boolean isCut;

    /**
     * Leaves both paths null, every number 0 and isCut false.
     */
    public CutInfo() {
    }

    /**
     * cutPath, the offsets and the sizes keep their defaults.
     */
    public CutInfo(String path, boolean isCut) {
        this.path = path;
        this.isCut = isCut;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }
}

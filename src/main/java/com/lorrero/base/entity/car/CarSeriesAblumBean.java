/*
 * Holds one picture of a car series album: its address and its width and height in pixels.
 */
package com.lorrero.base.entity.car;

/**
 * One picture of a car series album: its address and size in pixels.
 */
public class CarSeriesAblumBean {

    /**
     * Starts as an empty string, so the getter returns "" rather than null until a value is set.
     */
    private String objectUrl = "";
    private int imageWidth;
    private int imageHeight;

    public String getObjectUrl() {
        return objectUrl;
    }

    public void setObjectUrl(String objectUrl) {
        this.objectUrl = objectUrl;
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

}

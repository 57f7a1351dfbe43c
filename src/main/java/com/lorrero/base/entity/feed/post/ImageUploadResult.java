package com.lorrero.base.entity.feed.post;

/**
 * The result of uploading a picture, with the picture's size in pixels as the host reports it
 * (0 when unknown).
 */
public class ImageUploadResult extends PostResultBean {

    private int imagewidth;
    private int imageheight;

    public int getImagewidth() {
        return imagewidth;
    }

    public void setImagewidth(int imagewidth) {
        this.imagewidth = imagewidth;
    }

    public int getImageheight() {
        return imageheight;
    }

    public void setImageheight(int imageheight) {
        this.imageheight = imageheight;
    }

}

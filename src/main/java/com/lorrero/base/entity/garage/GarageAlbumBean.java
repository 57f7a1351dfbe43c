/*
 * Plain holder for one album picture, with no logic. image starts as an empty string, and id,
 * width and height start at 0, so a picture whose size was never set reports 0 by 0.
 */
package com.lorrero.base.entity.garage;

/**
 * One picture of a garage album: its id, address and size in pixels.
 */
public class GarageAlbumBean {

    private int id;
    private String image = "";
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

}

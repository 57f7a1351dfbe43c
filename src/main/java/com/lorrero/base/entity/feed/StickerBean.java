package com.lorrero.base.entity.feed;

import com.lorrero.base.module.db.Object2JsonConverter;

/**
 * A sticker that can be put on a picture: its id, image address and category.
 */
public class StickerBean {

    private int id;
    private String image = "";
    private int categoryId;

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

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Stores one StickerBean in a database column as JSON.
     */
    public static class StickerBeanListConverter extends Object2JsonConverter<StickerBean> {
    }
}

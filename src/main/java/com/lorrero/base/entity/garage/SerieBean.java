/*
 * Plain holder for one car series, read and written only through its getters and setters, with no
 * logic. Every String field starts empty rather than null and every int starts at 0, so a series
 * built with the no-argument constructor can be shown without null checks.
 */
package com.lorrero.base.entity.garage;

/**
 * A car series as the server sends it. categoryId and categoryText group the series of a brand
 * (lists are sent grouped by category).
 */
public class SerieBean {

    private int id;
    private String name = "";
    private String name_en = "";
    /**
     * These are three separate picture addresses, each empty until set; no getter falls back to
     * another when one is empty.
     */
    private String image = "";
    private String bigImage = "";
    private String bgImage = "";
    /**
     * price is text, not a number, so this class never sums, compares or formats it.
     */
    private String price = "";
    /**
     * categoryId and categoryText are set independently, and nothing here checks that they name
     * the same category.
     */
    private int categoryId;
    private String categoryText = "";
    /**
     * Count of forum posts for the series, 0 until set.
     */
    private int forum_posts_num;
    /** Number of pictures in the series album (the car series page shows it on its header). */
    private int albumsCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public void setCategoryText(String categoryText) {
        this.categoryText = categoryText;
    }

    public int getForum_posts_num() {
        return forum_posts_num;
    }

    public void setForum_posts_num(int forum_posts_num) {
        this.forum_posts_num = forum_posts_num;
    }


    public int getAlbumsCount() {
        return albumsCount;
    }

    public void setAlbumsCount(int albumsCount) {
        this.albumsCount = albumsCount;
    }
}

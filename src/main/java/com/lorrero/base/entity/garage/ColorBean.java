/*
 * Holds one colour option for a car, linked to that car by carId and ordered among its options by
 * sort. Each option has a main and a minor colour, each with a name and a value, plus front, back
 * and side view image paths. Every string field starts as "" rather than null, so a getter returns
 * null only after a setter has stored null.
 */
package com.lorrero.base.entity.garage;

public class ColorBean {
    private int id;
    private int carId;
    private int sort;
    /**
     * The colour name and its value are kept as separate strings, one pair for the main colour and
     * one for the minor colour.
     */
    private String mainColor = "";
    private String mainColorValue = "";
    private String minorColor = "";
    private String minorColorValue = "";
    /**
     * The three view images are independent paths, and any of them may stay "" when not provided.
     */
    private String frontViewImage = "";
    private String backViewImage = "";
    private String sideViewImage = "";
    public String getBackViewImage() {
        return backViewImage;
    }

    public int getCarId() {
        return carId;
    }

    public String getFrontViewImage() {
        return frontViewImage;
    }

    public int getId() {
        return id;
    }

    public String getMainColor() {
        return mainColor;
    }

    public String getMainColorValue() {
        return mainColorValue;
    }

    public String getMinorColor() {
        return minorColor;
    }

    public String getMinorColorValue() {
        return minorColorValue;
    }

    public String getSideViewImage() {
        return sideViewImage;
    }

    public int getSort() {
        return sort;
    }

    public void setBackViewImage(String backViewImage) {
        this.backViewImage = backViewImage;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setFrontViewImage(String frontViewImage) {
        this.frontViewImage = frontViewImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setMainColorValue(String mainColorValue) {
        this.mainColorValue = mainColorValue;
    }

    public void setMinorColor(String minorColor) {
        this.minorColor = minorColor;
    }

    public void setMinorColorValue(String minorColorValue) {
        this.minorColorValue = minorColorValue;
    }

    public void setSideViewImage(String sideViewImage) {
        this.sideViewImage = sideViewImage;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

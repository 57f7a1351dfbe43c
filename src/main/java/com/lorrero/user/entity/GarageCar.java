/*
 * Describes a garage car by id, year, Chinese and English names and side-view image. Equality and
 * hashing both use all five fields, so two cars count as equal only when every field matches.
 */
package com.lorrero.user.entity;

public class GarageCar {

    private int garageId;
    private String year;
    private String name;
    private String name_en;
    private String sideViewImage;

    /**
     * Accepts any GarageCar, subclasses included, via instanceof. Each string field matches only
     * when both sides are null or both are equal by equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GarageCar)) return false;

        GarageCar garageCar = (GarageCar) o;

        if (garageId != garageCar.garageId) return false;
        if (year != null ? !year.equals(garageCar.year) : garageCar.year != null) return false;
        if (name != null ? !name.equals(garageCar.name) : garageCar.name != null) return false;
        if (name_en != null ? !name_en.equals(garageCar.name_en) : garageCar.name_en != null)
            return false;
        return sideViewImage != null ? sideViewImage.equals(garageCar.sideViewImage) : garageCar.sideViewImage == null;
    }

    public int getGarageId() {
        return garageId;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getSideViewImage() {
        return sideViewImage;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields as equals with the multiply-by-31 scheme, counting null
        // strings as 0, so equal cars hash alike. With garageId 7 and all strings null, the result
        // is 7*31^4 = 6464647.
        int result = garageId;
        result = 31 * result + (year != null ? year.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (name_en != null ? name_en.hashCode() : 0);
        result = 31 * result + (sideViewImage != null ? sideViewImage.hashCode() : 0);
        return result;
    }
}

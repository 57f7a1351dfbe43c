/*
 * Read-only summary of the car in a garage: garage id, year, names and side image. Value equality
 * covers all five fields. The nested converter specializes the list-to-JSON base for this type.
 */
package com.lorrero.base.entity.garage;

import com.lorrero.base.module.db.ObjectList2JsonConverter;

public class GarageCar {
    private int garageId;
    private String year = "";
    private String name = "";
    private String name_en = "";
    private String sideViewImage = "";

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

    /**
     * Empty body, so it uses ObjectList2JsonConverter as is.
     */
    public static class GarageCarListConverter extends ObjectList2JsonConverter<GarageCar> {
    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31, counting a null string as 0. Example: garageId 3
        // with all strings "" gives 3*31^4 = 2770563. Null and "" hash the same, though equals
        // tells them apart.
        int result = garageId;
        result = 31 * result + (year != null ? year.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (name_en != null ? name_en.hashCode() : 0);
        result = 31 * result + (sideViewImage != null ? sideViewImage.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GarageCar)) return false;

        GarageCar car = (GarageCar) o;

        if (garageId != car.garageId) return false;
        if (year != null ? !year.equals(car.year) : car.year != null) return false;
        if (name != null ? !name.equals(car.name) : car.name != null) return false;
        if (name_en != null ? !name_en.equals(car.name_en) : car.name_en != null) return false;
        return sideViewImage != null ? sideViewImage.equals(car.sideViewImage) : car.sideViewImage == null;

    }
}

package com.lorrero.base.entity.garage;

import com.lorrero.base.entity.IntTagEnum;
import java.util.ArrayList;
import java.util.List;

/**
 * The tuning parts of one category (TuningCategoryType tag) of a garage car.
 */
public class TuningPartBean {

    private int categoryId;
    private String name = "";
    private List<PartBean> parts = new ArrayList<>();

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PartBean> getParts() {
        return parts;
    }

    public void setParts(List<PartBean> parts) {
        this.parts = parts;
    }

    /**
     * The tuning categories, in the order the fill dialog shows them.
     */
    public enum TuningCategoryType implements IntTagEnum {
        PERFORMANCE_TYPE(1),
        CONTROL_TYPE(2),
        APPEARANCE_TYPE(3),
        INTERIOR_TYPE(4);

        private final int tag;

        TuningCategoryType(int tag) {
            this.tag = tag;
        }

        @Override
        public int getTag() {
            return tag;
        }
    }
}

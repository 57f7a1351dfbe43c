package com.lorrero.garage.ui.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.garage.R;

public enum GarageAblumItemType implements IntTagEnum {

    /**
     * The tag is read from resources at class load, so AppContextHolder must have a context
     * before first use.
     */
    ABLUM_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.garage_ablum_type));

    private int tag;

    GarageAblumItemType(int tag) {
        this.tag = tag;
    }

    @Override
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}

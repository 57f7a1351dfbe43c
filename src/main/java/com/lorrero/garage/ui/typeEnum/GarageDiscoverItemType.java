package com.lorrero.garage.ui.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.garage.R;

public enum GarageDiscoverItemType implements IntTagEnum {

    /**
     * Reading the tag needs AppContextHolder's context at class load. Earlier use fails enum
     * initialization.
     */
    CAR_FRIEND_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.car_friend_type));

    private int tag;

    GarageDiscoverItemType(int tag) {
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

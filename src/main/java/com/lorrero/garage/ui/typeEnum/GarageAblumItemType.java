package com.lorrero.garage.ui.typeEnum;

import com.lorrero.base.AppContextProvider;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.garage.R;

public enum GarageAblumItemType implements IntTagEnum {

    /**
     * The tag is read from resources at class load, so AppContextProvider must have a context
     * before first use.
     */
    ABLUM_TYPE(AppContextProvider.getContext().getResources().getInteger(R.integer.garage_ablum_type));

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

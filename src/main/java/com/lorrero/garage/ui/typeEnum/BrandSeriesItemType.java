/*
 * Names the item kinds of a brand series list. Each has an int tag read from integer resources
 * when the enum loads, so AppContextHolder must already hold a context; setTag replaces a
 * constant's tag for the whole process.
 */
package com.lorrero.garage.ui.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.garage.R;

public enum BrandSeriesItemType implements IntTagEnum {

    NOT_SUPPORT_ITEM(AppContextHolder.getContext().getResources().getInteger(R.integer.unSupport_type)),
    BRAND_SERIES_TITLE_ITEM(AppContextHolder.getContext().getResources().getInteger(R.integer.brand_series_title_type)),
    BRAND_SERIES_CAR_ITEM(AppContextHolder.getContext().getResources().getInteger(R.integer.brand_series_car_type));

    private int tag;

    BrandSeriesItemType(int tag) {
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

/*
 * Gives the three tuning list item kinds int tags read from integer resources when the enum loads,
 * so AppContextHolder's context is needed at that point. The constants are shared singletons, so
 * setTag changes a tag everywhere it is read.
 */
package com.lorrero.garage.ui.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.garage.R;

public enum GaragrTuningPartItemType implements IntTagEnum {

    TUNING_TOTAL_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.tuning_total_type)),
    TUNING_PART_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.tuning_part_type)),
    TUNING_PART_DETAIL_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.tuning_part_detail_type)),
    ;

    private int tag;

    GaragrTuningPartItemType(int tag) {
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

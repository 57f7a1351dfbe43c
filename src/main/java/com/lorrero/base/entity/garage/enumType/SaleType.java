/*
 * Maps a garage's sale state to int tags compared against GarageBean.isSaled.
 */
package com.lorrero.base.entity.garage.enumType;

import com.lorrero.base.entity.IntTagEnum;

public enum SaleType implements IntTagEnum {
    /**
     * -1 marks the unsupported case; only 1 means sold.
     */
    UNSUPPOORT(-1), NOT_SALE_TYPE(0), SALED_TYPE(1);
    private int tag;

    SaleType(int tag) {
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

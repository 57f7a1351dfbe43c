/*
 * Maps garage review states to int tags read from GarageBean.status.
 */
package com.lorrero.base.entity.garage.enumType;

import com.lorrero.base.entity.IntTagEnum;

public enum GarageAuthorType implements IntTagEnum {
    /**
     * Tags follow review meaning, not declaration order, so ordinal() differs from getTag().
     */
    AUTHON_GARAGE(2), UNAUTHOM_GARAGE(0), REJECT_GARAGE(3), INREVIEW_GARAGE(1);
    private int tag;

    GarageAuthorType(int tag) {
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

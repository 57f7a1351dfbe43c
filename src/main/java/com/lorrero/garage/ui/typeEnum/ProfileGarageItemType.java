/*
 * Lists the profile garage item kinds, each tagged with an int from integer resources read when
 * the enum first loads, so AppContextHolder must already hold a context.
 * ProfileGarageAdapterHelper compares view types against these tags to choose a holder.
 */
package com.lorrero.garage.ui.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.garage.R;

public enum ProfileGarageItemType implements IntTagEnum {

    UNSUPPORT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.unSupport_type)),
    SORT_BTN_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.sort_btn_type)),
    AUTHON_GARAGE(AppContextHolder.getContext().getResources().getInteger(R.integer.authon_garage_type)),
    UNAUTHOM_GARAGE(AppContextHolder.getContext().getResources().getInteger(R.integer.unauthom_garage_type)),
    INREVIEW_GARAGE(AppContextHolder.getContext().getResources().getInteger(R.integer.inreview_garage_type)),
    REJECT_GARAGE(AppContextHolder.getContext().getResources().getInteger(R.integer.reject_garage_type)),
    ADD_GARAGE(AppContextHolder.getContext().getResources().getInteger(R.integer.add_garage_type)),
    SELLED_GARAGE(AppContextHolder.getContext().getResources().getInteger(R.integer.selled_garage_type)),
    ADD_NEXT_CAR(AppContextHolder.getContext().getResources().getInteger(R.integer.add_next_garage_type)),
    FIRST_ADD_GARAGE_CAR(AppContextHolder.getContext().getResources().getInteger(R.integer.first_add_garage_type));

    private int tag;

    ProfileGarageItemType(int tag) {
        this.tag = tag;
    }

    @Override
    public int getTag() {
        return tag;
    }

    /**
     * Each constant is a single shared instance, so a new tag is seen by every later getTag call,
     * including the holder lookup in ProfileGarageAdapterHelper.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }
}

/*
 * Turns an integer view type into a concrete holder by comparing it with the tag of each
 * ProfileGarageItemType constant in turn. Every holder is built from the same parent and inflater,
 * so the caller passes nothing specific to the item kind.
 */
package com.lorrero.garage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.garage.ui.holder.AddNextCarViewHolder;
import com.lorrero.garage.ui.holder.FirstAddGarageHolder;
import com.lorrero.garage.ui.userProfile.holder.AddGarageHolder;
import com.lorrero.garage.ui.userProfile.holder.AuthenGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.InReviewGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.SellGarageHolder;
import com.lorrero.garage.ui.userProfile.holder.SortCarBtnHolder;
import com.lorrero.garage.ui.userProfile.holder.UnAuthenGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.UnsupportHolder;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

/**
 * Maps a ProfileGarageItemType view type tag to the holder that renders it.
 */
public class GarageHolderFactory {
    /**
     * Comparisons run top to bottom and the first matching tag wins, so two constants sharing a
     * tag would always resolve to the earlier branch. An if chain is used because getTag() is a
     * method call, and Java switch labels must be compile-time constants.
     */
    public BaseVH createHolder(ViewGroup parent, int viewType, LayoutInflater layoutInflater) {
        if(viewType == ProfileGarageItemType.ADD_GARAGE.getTag()) {
            return new AddGarageHolder(parent, layoutInflater);
        } else if(viewType == ProfileGarageItemType.AUTHON_GARAGE.getTag()) {
            return new AuthenGarageCarHolder(parent, layoutInflater);
        } else if(viewType == ProfileGarageItemType.INREVIEW_GARAGE.getTag()) {
            return new InReviewGarageCarHolder(parent, layoutInflater);
        } else if(viewType == ProfileGarageItemType.SELLED_GARAGE.getTag()) {
            return new SellGarageHolder(parent, layoutInflater);
        } else if(viewType == ProfileGarageItemType.SORT_BTN_TYPE.getTag()) {
            return new SortCarBtnHolder(parent, layoutInflater);
        } else if(viewType == ProfileGarageItemType.UNAUTHOM_GARAGE.getTag()) {
            return new UnAuthenGarageCarHolder(parent, layoutInflater);
        } else if(viewType == ProfileGarageItemType.ADD_NEXT_CAR.getTag()) {
            return new AddNextCarViewHolder(parent, layoutInflater);
        }else if(viewType == ProfileGarageItemType.FIRST_ADD_GARAGE_CAR.getTag()){
            return new FirstAddGarageHolder(parent, layoutInflater);
        } else {
            // Any tag not matched above falls through to UnsupportHolder rather than null, so the
            // caller always receives a holder.
            return new UnsupportHolder(parent, layoutInflater);
        }
    }
}

/*
 * Turns an integer view type into a new holder for the profile garage list. The single method
 * compares the type against tags from ProfileGarageItemType, which are read from integer
 * resources, and builds the matching holder from the given parent and inflater. Any type without a
 * branch, including UNSUPPORT_TYPE and REJECT_GARAGE, gets an UnsupportHolder.
 */
package com.lorrero.garage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.garage.ui.holder.AddNextCarViewHolder;
import com.lorrero.garage.ui.holder.FirstAddGarageHolder;
import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;
import com.lorrero.garage.ui.userProfile.holder.AddGarageHolder;
import com.lorrero.garage.ui.userProfile.holder.AuthenGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.InReviewGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.SellGarageHolder;
import com.lorrero.garage.ui.userProfile.holder.SortCarBtnHolder;
import com.lorrero.garage.ui.userProfile.holder.UnAuthenGarageCarHolder;
import com.lorrero.garage.ui.userProfile.holder.UnsupportHolder;

public class ProfileGarageAdapterHelper {

    public BaseVH createBaseVH(ViewGroup parent, int viewType, LayoutInflater inflater) {

        // Branches are tested from top to bottom, so if two resources share a value the earlier
        // branch wins. For example, if add_garage_type and sort_btn_type were both 5, type 5 would
        // build an AddGarageHolder. Tags are fetched through getTag on every call, so a tag
        // changed with setTag changes the mapping.
        return (viewType == ProfileGarageItemType.ADD_GARAGE.getTag())? new AddGarageHolder(parent, inflater):
                (viewType == ProfileGarageItemType.AUTHON_GARAGE.getTag())? new AuthenGarageCarHolder(parent, inflater):
                        (viewType == ProfileGarageItemType.INREVIEW_GARAGE.getTag())? new InReviewGarageCarHolder(parent, inflater):
                                (viewType == ProfileGarageItemType.SELLED_GARAGE.getTag())? new SellGarageHolder(parent, inflater):
                                        (viewType == ProfileGarageItemType.SORT_BTN_TYPE.getTag())? new SortCarBtnHolder(parent, inflater):
                                                (viewType == ProfileGarageItemType.UNAUTHOM_GARAGE.getTag())? new UnAuthenGarageCarHolder(parent, inflater):
                                                        (viewType == ProfileGarageItemType.ADD_NEXT_CAR.getTag())? new AddNextCarViewHolder(parent, inflater):
                                                                (viewType == ProfileGarageItemType.FIRST_ADD_GARAGE_CAR.getTag())? new FirstAddGarageHolder(parent, inflater):
                                                                new UnsupportHolder(parent, inflater);

    }
}

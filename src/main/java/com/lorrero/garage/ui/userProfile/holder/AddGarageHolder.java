/*
 * Shows the add-garage button in a profile garage list. Both constructors end in the View-based
 * one, which finds the button container and wires a click. That click sets AddMyGarage as the
 * current add type and navigates using the clicked view's context. The item's GarageBean is not
 * read anywhere in this class.
 */
package com.lorrero.garage.ui.userProfile.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrero.base.entity.car.enumType.AddGarageType;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

public class AddGarageHolder extends BaseVH<AddGarageHolder.AddGarageItem> {
    /**
     * Public so that code which inflates the view itself can use the same layout and pass the
     * result to the View constructor.
     */
    public static int layoutRes = R.layout.item_profile_garage_add;
    LinearLayout addBtnContainer;

    public AddGarageHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        this(layoutInflater.inflate(layoutRes, parent, false));
    }
    public AddGarageHolder(View itemView) {
        super(itemView);
        addBtnContainer = (LinearLayout) itemView.findViewById(R.id.linearlayout_add_btn_container);
        addBtnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddGarageType.Companion.goAndSetCurrentAddGarageType(AddGarageType.AddMyGarage,v.getContext());
            }
        });

    }

    public static class AddGarageItem extends BaseHolderItem<GarageBean, ProfileGarageItemType> {

        public AddGarageItem(GarageBean objectBean, ProfileGarageItemType baseContext) {
            super(objectBean, baseContext);
        }
    }
}

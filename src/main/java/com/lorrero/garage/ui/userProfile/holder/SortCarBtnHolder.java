/*
 * Shows a button in the profile garage list that opens the garage sorting screen. The item holds
 * the whole list of garages. A tap serializes that list to JSON and routes to "sort_garage" with
 * it, so the sorting screen receives the garages as text rather than as objects.
 */
package com.lorrero.garage.ui.userProfile.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

import java.util.List;

public class SortCarBtnHolder extends  BaseVH<SortCarBtnHolder.SortCarBtnItem>{


    public SortCarBtnHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_sort_garage_btn_layout, parent, false));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is serialized at tap time, so the JSON reflects the list bound when the
                // button is tapped, not when the holder was created.
                String jsonStr  = JsonUtil.instance2JsonStr(getBaseItemBean().getObjectBean());

                new LorreroRouter()
                        .build("sort_garage")
                        .with("garage_list_json",jsonStr)
                        .go(v.getContext());
            }
        });
    }




    public static class SortCarBtnItem extends  BaseHolderItem<List<GarageBean>,ProfileGarageItemType>{

        public SortCarBtnItem(List<GarageBean> objectBean, ProfileGarageItemType baseContext) {
            super(objectBean, baseContext);
        }
    }
}

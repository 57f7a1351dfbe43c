/*
 * Shows a sold garage in a profile list as a single line of year and car name. Tapping the
 * container calls openCarDetail, which routes to the car page with the bound garage's id and car
 * series id. The row must therefore be bound before it can be tapped.
 */
package com.lorrero.garage.ui.userProfile.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

public class SellGarageHolder extends BaseVH<SellGarageHolder.SellGarageItem> implements View.OnClickListener {
    TextView nameView;

    public SellGarageHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_profile_garage_selled, parent, false));
        nameView = (TextView) itemView.findViewById(R.id.textview_garage_name);
        // Only the container has a listener, and onClick checks its id before opening the detail
        // page.
        itemView.findViewById(R.id.relativelayout_selled_garage_container).setOnClickListener(this);

    }

    public void openCarDetail() {
        new LorreroRouter()
                .build("car")
                .with("car_garages_id", baseItemBean.getObjectBean().getId())
                .with("car_series_id", baseItemBean.getObjectBean().getCar().getSeriesId())
                .go(itemView.getContext());
    }

    @Override
    public void setBaseItemBean(SellGarageItem item) {
        super.setBaseItemBean(item);
        // Year and name are joined with one space; for example, year 2018 and name "GT" give "2018
        // GT".
        nameView.setText(item.getObjectBean().getCar().getYear() + " " + item.getObjectBean().getCar().getName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relativelayout_selled_garage_container) {
            openCarDetail();
        }
    }


    public static class SellGarageItem extends BaseHolderItem<GarageBean, ProfileGarageItemType> {

        public SellGarageItem(GarageBean objectBean, ProfileGarageItemType baseContext) {
            super(objectBean, baseContext);
        }
    }
}

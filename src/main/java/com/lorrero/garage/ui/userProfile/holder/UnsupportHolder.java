/*
 * Placeholder cell that only inflates the not-supported feed layout. It overrides no binding and
 * adds no click handling, so every item shows the same fixed layout.
 */
package com.lorrero.garage.ui.userProfile.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

public class UnsupportHolder extends BaseVH<UnsupportHolder.UnsupportItem> {


    public UnsupportHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_not_support, parent, false));
    }

    /**
     * Wraps a GarageBean like the other profile items, although this holder never reads it.
     */
    public static class UnsupportItem extends BaseHolderItem<GarageBean, ProfileGarageItemType> {

        public UnsupportItem(GarageBean objectBean, ProfileGarageItemType baseContext) {
            super(objectBean, baseContext);
        }
    }
}

/*
 * Renders a profile garage card that is still under review. It inflates its own review layout and
 * hands all view lookup, binding and click routing to AuthenGarageCarHolder's GarageCarViewHelper.
 * Unlike the verified card, it shows no engine-sound marker.
 */
package com.lorrero.garage.ui.userProfile.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

public class InReviewGarageCarHolder extends BaseVH<InReviewGarageCarHolder.InReviewGarageCarItem> {

    private AuthenGarageCarHolder.GarageCarViewHelper garageCardHelper;

    public InReviewGarageCarHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_profile_user_garage_inreview, parent, false));
        // The helper is built on this holder's layout, so that layout must contain every view id
        // the helper looks up.
        garageCardHelper = new AuthenGarageCarHolder.GarageCarViewHelper(itemView);
    }

    @Override
    public void setBaseItemBean(InReviewGarageCarItem item) {
        super.setBaseItemBean(item);
        GarageBean garage = item.getObjectBean();
        garageCardHelper.bindGarage(garage);
    }

    public static class InReviewGarageCarItem extends BaseHolderItem<GarageBean, ProfileGarageItemType> {

        public InReviewGarageCarItem(GarageBean objectBean, ProfileGarageItemType baseContext) {
            super(objectBean, baseContext);
        }
    }


}

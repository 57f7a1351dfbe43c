/*
 * Renders a profile garage card whose car is not yet verified. Like the in-review card, it
 * inflates its own layout and leaves view lookup, binding, and cover or friend-area taps to
 * AuthenGarageCarHolder's GarageCarViewHelper. It shows no engine-sound marker.
 */
package com.lorrero.garage.ui.userProfile.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType;

// 未认证的车
public class UnAuthenGarageCarHolder extends BaseVH<UnAuthenGarageCarHolder.UnAuthenGarageCarItem> {

    private AuthenGarageCarHolder.GarageCarViewHelper garageCardHelper;

    public UnAuthenGarageCarHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_profile_user_garage_unauthon, parent, false));
        garageCardHelper = new AuthenGarageCarHolder.GarageCarViewHelper(itemView);
    }

    @Override
    public void setBaseItemBean(UnAuthenGarageCarItem item) {
        super.setBaseItemBean(item);
        GarageBean garage = item.getObjectBean();
        // Binding is passed straight to the helper, which keeps the garage for later clicks.
        garageCardHelper.bindGarage(garage);
    }

    public static class UnAuthenGarageCarItem extends BaseHolderItem<GarageBean, ProfileGarageItemType> {

        public UnAuthenGarageCarItem(GarageBean objectBean, ProfileGarageItemType baseContext) {
            super(objectBean, baseContext);
        }
    }


}

/*
 * Renders the summary row of the tuning list with the garage's total tuning cost. setBaseItemBean
 * reads getTuningPartsCost from the GarageTuningBean in the item. It formats that value with the
 * same price string the part detail rows use, so totals and per-part prices look alike.
 */
package com.lorrero.garage.ui.garage.holder.tuning;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.GaragrTuningPartItemType;

public class GarageTningTotalHolder extends BaseVH<GarageTningTotalHolder.TuningTotalItem> {
    TextView totalPriceView;

    public GarageTningTotalHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_garage_tuning_total, parent, false));
        totalPriceView = (TextView) itemView.findViewById(R.id.textview_total_price);
    }

    @Override
    public void setBaseItemBean(TuningTotalItem item) {
        super.setBaseItemBean(item);
        GarageTuningBean garage = item.getObjectBean();
        // Unlike the part rows, the total stays visible even when it is zero.
        totalPriceView.setText(itemView.getContext().getString(R.string.garage_tuning_detail_price, garage.getTuningPartsCost()));
    }


    public static class TuningTotalItem extends BaseHolderItem<GarageTuningBean, GaragrTuningPartItemType> {

        public TuningTotalItem(GarageTuningBean objectBean, GaragrTuningPartItemType baseContext) {
            super(objectBean, baseContext);

        }

    }
}

/*
 * Renders the header row of a tuning category, showing only its name. The adapter wraps a
 * TuningPartBean in a TuningPartItem, and setBaseItemBean copies the bean's name into the single
 * text view. The row has no click handling.
 */
package com.lorrero.garage.ui.garage.holder.tuning;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.garage.TuningPartBean;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.R;

import com.lorrero.garage.ui.typeEnum.GaragrTuningPartItemType;

public class GarageTningPartHolder extends BaseVH<GarageTningPartHolder.TuningPartItem> {
    TextView nameView;

    public GarageTningPartHolder(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_garage_tuning_part, parent, false));
        nameView = (TextView) itemView.findViewById(R.id.textview_tuning_part_name);
    }

    @Override
    public void setBaseItemBean(TuningPartItem item) {
        super.setBaseItemBean(item);
        // Set on every bind, so a recycled row does not keep the previous category's name.
        nameView.setText(item.getObjectBean().getName());
    }


    public static class TuningPartItem extends BaseHolderItem<TuningPartBean, GaragrTuningPartItemType> {

        public TuningPartItem(TuningPartBean objectBean, GaragrTuningPartItemType baseContext) {
            super(objectBean, baseContext);

        }

    }
}

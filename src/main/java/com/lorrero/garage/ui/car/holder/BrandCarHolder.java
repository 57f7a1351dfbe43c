/*
 * Binds a SerieBean, carried in a BrandCarItem, into a name line and a price line. The name shown
 * is either the Chinese or the English form, depending on a flag.
 */
package com.lorrero.garage.ui.car.holder;

import android.view.View;
import android.widget.TextView;

import com.lorrero.base.entity.garage.SerieBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;

public class BrandCarHolder extends BaseVH<BrandCarHolder.BrandCarItem> implements View.OnClickListener{
    TextView nameView;
    TextView priceView;
    private boolean showChineseName;
    @Override
    public void setBaseItemBean(BrandCarItem baseHolderItem) {
        super.setBaseItemBean(baseHolderItem);
        SerieBean carInfoBean = baseHolderItem.getObjectBean();
        // When showChineseName is true, getName() is shown; otherwise getName_en(). The field's
        // Java default is false, so the English name appears unless it is set.
        if(showChineseName){
            nameView.setText(carInfoBean.getName());
        }else{
            nameView.setText(carInfoBean.getName_en());
        }

        priceView.setText(carInfoBean.getPrice());
    }

    @Override
    public void onClick(View v) {

    }

    protected BrandCarHolder() {
        super(null);
    }

    public static class BrandCarItem extends BaseHolderItem<SerieBean, Object> {
        protected BrandCarItem() {
            super(null, null);
        }
    }
}

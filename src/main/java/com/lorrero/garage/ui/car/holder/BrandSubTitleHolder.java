/*
 * Binds a SerieBean wrapped in a BrandSubTitleItem into a single title line, used as a section
 * heading in the brand car list.
 */
package com.lorrero.garage.ui.car.holder;

import android.widget.TextView;

import com.lorrero.base.entity.garage.SerieBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;

public class BrandSubTitleHolder extends BaseVH<BrandSubTitleHolder.BrandSubTitleItem> {
    TextView titleView;
    @Override
    public void setBaseItemBean(BrandSubTitleItem subTitleItem) {
        super.setBaseItemBean(subTitleItem);
        SerieBean title =  subTitleItem.getObjectBean();
        // The heading text is the bean's category text, not its name, so section rows and car rows
        // can share the same SerieBean type.
        titleView.setText(title.getCategoryText());
    }

    protected BrandSubTitleHolder() {
        super(null);
    }

    public static class BrandSubTitleItem extends BaseHolderItem<SerieBean,Object> {
        protected BrandSubTitleItem() {
            super(null, null);
        }
    }
}

/*
 * Base holder item for linear feed lists whose constructor sets marginInsets from the base_padding
 * dimension plus fixed 10dp and 0dp values, giving subclasses the same spacing.
 */
package com.lorrero.feed.ui.feed.list;

import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.CBInsets;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.feed.R;

public class FeedLinearBaseItem<O,T> extends BaseHolderItem<O,T>  {

    public FeedLinearBaseItem(O data, T type) {
            super(data, type);
        //设置item间的上下间距
            marginInsets = CBInsets.of((int) AppUtils.px(R.dimen.base_padding),(int) DensityUtils.dp2px(10),(int) AppUtils.px(R.dimen.base_padding),(int) DensityUtils.dp2px(0));
        }
}

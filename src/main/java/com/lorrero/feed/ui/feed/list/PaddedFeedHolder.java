/*
 * Holder item base that gives every row built from it the same marginInsets: base_padding as the
 * first and third values, 10dp as the second and 0dp as the fourth, all converted to whole pixels.
 */
package com.lorrero.feed.ui.feed.list;

import com.lorrero.feed.R;

import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.CBInsets;
import com.lorrero.base.util.DensityUtils;

public class PaddedFeedHolder<O,T> extends BaseHolderItem<O,T>{


    public PaddedFeedHolder(O object, T type) {
        super(object, type);
        marginInsets = CBInsets.of((int)AppUtils.px(R.dimen.base_padding), (int)DensityUtils.dp2px(10), (int)AppUtils.px(R.dimen.base_padding),
                (int)DensityUtils.dp2px(0));
    }

}

/*
 * Declares a view holder with no view (null is passed to its base class), plus an item bean that
 * pairs any object with an IntTagEnum type tag.
 */
package com.lorrero.video.ui.detail.holder;

import com.lorrero.base.ui.holder.BaseVH;

public class SeparatorVH extends BaseVH<Object> {
    protected SeparatorVH() {
        super(null);
    }

    public static class SeparatorItemBean extends com.lorrero.base.ui.holder.BaseHolderItem<Object, com.lorrero.base.entity.IntTagEnum> {
        public SeparatorItemBean(Object bean, com.lorrero.base.entity.IntTagEnum type) { super(bean, type); }
    }
}

/*
 * Declares a view holder with no view of its own, passing null to its base class, together with an
 * item bean that pairs any object with an IntTagEnum type tag.
 */
package com.lorrero.video.ui.detail.holder;

import com.lorrero.base.ui.holder.BaseVH;

public class RecomVideoTitleVH extends BaseVH<VideoDetailDesVH.VideoDetailItemBean> {

    protected RecomVideoTitleVH() {
        super(null);
    }

    public static class RecomVideoTitleItemBean extends com.lorrero.base.ui.holder.BaseHolderItem<Object, com.lorrero.base.entity.IntTagEnum> {
        public RecomVideoTitleItemBean(Object bean, com.lorrero.base.entity.IntTagEnum type) { super(bean, type); }
    }
}

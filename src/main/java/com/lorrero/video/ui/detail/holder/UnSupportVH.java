/*
 * A fallback holder that inflates the item_feed_not_support layout and binds nothing to it. Its
 * bean carries no object and no type.
 */
package com.lorrero.video.ui.detail.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.video.R;

public class UnSupportVH extends BaseVH<UnSupportVH.UnSupportItemBean> {
    public UnSupportVH(ViewGroup parent, LayoutInflater inflater) {
        // Inflates with attachToRoot false so the list can attach the view itself while still
        // using the parent's layout params.
        super(inflater.inflate(R.layout.item_feed_not_support, parent, false));
    }

    public static class UnSupportItemBean extends BaseHolderItem<CommentBean, IntTagEnum> {

        /**
         * Both the wrapped object and the type tag are null, so readers of this bean must not rely
         * on either.
         */
        protected UnSupportItemBean() {
            super(null, null);
        }
    }

    @Override
    public void setBaseItemBean(UnSupportItemBean baseItemBean) {
        // Only delegates to the base class; no view is updated.
        super.setBaseItemBean(baseItemBean);
    }
}

/*
 * View holder for a deleted feed entry. It inflates item_feed_delete and binds only through the
 * base class, while DeleteHolderItemBean carries the FeedBean and FeedItemType for it.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.typeEnum.FeedItemType;

/**
 * desc: 删除
 */
public class DeleteVH extends FeedLinearItemBaseVH<DeleteVH.DeleteHolderItemBean> {

    public DeleteVH(ViewGroup viewGroup, LayoutInflater inflater) {
        // Passing the parent with attachToRoot false applies its layout params without attaching
        // the view.
        super(inflater.inflate(R.layout.item_feed_delete,viewGroup,false));
    }

    @Override
    public void bindView(DeleteHolderItemBean item) {
        super.bindView(item);
    }

    public static class DeleteHolderItemBean extends BaseHolderItem<FeedBean, FeedItemType> {
        public DeleteHolderItemBean(FeedBean data, FeedItemType type) {
            super(data, type);
        }
    }
}

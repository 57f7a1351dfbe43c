/*
 * Provides the view holder for the divider row that CommentItemBuilder places before the first
 * page of comments. It inflates the separator layout and binds nothing beyond the base behaviour.
 * SeparatorItem is the row type and carries no data of its own.
 */
package com.lorrero.base.ui.comment.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.base.R;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType;

public class DetailCommentSeparatorVH extends BaseVH<DetailCommentSeparatorVH.SeparatorItem> {
    View separatorView;

    public DetailCommentSeparatorVH(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_detail_comment_separator_layout, parent, false));
        this.separatorView = itemView.findViewById(R.id.view_separator);
    }

    @Override
    public void setBaseItemBean(SeparatorItem itemBean) {
        super.setBaseItemBean(itemBean);
    }

    /**
     * CommentItemBuilder creates this with null data, so only its enum type matters, since that
     * picks the view type.
     */
    public static class SeparatorItem extends BaseHolderItem<Object, DetailCommentType> {
        public SeparatorItem(Object data, DetailCommentType itemType) {
            super(data, itemType);
        }
    }
}

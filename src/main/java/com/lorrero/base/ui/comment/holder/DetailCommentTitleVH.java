/*
 * Provides the view holder for the heading row above the comments. It inflates the title layout
 * and looks up two separators, a count view and the title view. Binding sets only the title text.
 * TitleItem carries the page's comment list as its data, plus a title string in which null becomes
 * empty.
 */
package com.lorrero.base.ui.comment.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.R;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType;

import java.util.List;

public class DetailCommentTitleVH extends BaseVH<DetailCommentTitleVH.TitleItem> {
    public TextView titleView;

    View topSeparator;
    TextView commentCountView;
    View bottomSeparator;

    public DetailCommentTitleVH(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_detail_comment_title_layout, parent, false));
        this.topSeparator = itemView.findViewById(R.id.top_separator);
        this.commentCountView = (TextView) itemView.findViewById(R.id.textview_comment_count);
        this.titleView = (TextView) itemView.findViewById(R.id.textview_comment_title);
        this.bottomSeparator = itemView.findViewById(R.id.bottom_separator);
    }

    /**
     * Returns the top separator view to callers. Nothing in this class changes it.
     */
    public View getTopSeparator() {
        return topSeparator;
    }

    @Override
    public void setBaseItemBean(TitleItem itemBean) {
        super.setBaseItemBean(itemBean);
        // Uses the title stored in TitleItem, which is never null.
        titleView.setText(itemBean.title);
    }

    public static class TitleItem extends BaseHolderItem<List<CommentBean>, DetailCommentType> {

        private String title;

        public TitleItem(List<CommentBean> data, DetailCommentType itemType, String title) {
            super(data, itemType);
            // TextUtils.isEmpty is true for both null and "", so title always ends up as a
            // non-null string before setText receives it.
            if (TextUtils.isEmpty(title)){
                this.title = "";
            }else {
                this.title=title;
            }
        }

    }

}

/*
 * Keeps two lists side by side: comments holds the loaded CommentBean objects, and items holds the
 * display rows, which drive binding, view types and item count. appendComments adds a page and
 * builds rows only for that page. removeCommentItems drops the separator, title and comment rows,
 * and clearAll empties both lists. View holders are chosen by the integer tag of each row's enum
 * type, and each comment row gets the listener that is current when its holder is created.
 */
package com.lorrero.base.ui.comment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.R;
import com.lorrero.base.entity.IntTagEnum;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.ui.comment.holder.DetailCommentSeparatorVH;
import com.lorrero.base.ui.comment.holder.DetailCommentTitleVH;
import com.lorrero.base.ui.comment.holder.DetailCommentVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiCommentAdapter extends LoadMoreAdapter<BaseVH> {
    protected List<BaseHolderItem> items = new ArrayList<>();
    protected List<CommentBean> comments = new ArrayList<>();
    protected OnCommentClickListener listener;

    public MultiCommentAdapter(Activity activity) {
        super(activity);
    }

    public void appendComments(List<CommentBean> comments) {
        // A page counts as first only when nothing has been loaded yet, and only then are the
        // separator and title rows added.
        boolean isFirstPage = this.comments.size() == 0;
        // Skip a page whose last comment is already the last loaded one
        if (!comments.isEmpty() && (this.comments.isEmpty() || comments.get(comments.size() - 1).getId() != this.comments.get(this.comments.size() - 1).getId())) {
            this.comments.addAll(comments);
            List<BaseHolderItem> itemList = new CommentItemBuilder().buildItems(comments, isFirstPage);
            items.addAll(itemList);
            notifyDataSetChanged();
        }
        // An empty page after earlier pages means the end of the list was reached, so a short
        // toast says so. An empty first page shows nothing.
        if (comments.isEmpty() && !isFirstPage) {
            ToastUtils.showShort(R.string.list_footer_end);
        }
    }

    public void removeCommentItems() {
        comments.clear();
        List<BaseHolderItem> itemList = new ArrayList<>();
        int position = 0;
        // Collects every separator, title and comment row. position ends as the index of the last
        // separator seen, or 0 if there is none.
        for (int i = 0, size = items.size(); i < size; i++) {
            BaseHolderItem itemBean = items.get(i);
            if (itemBean instanceof DetailCommentSeparatorVH.SeparatorItem) {
                position = i;
                itemList.add(itemBean);
            }
            if (itemBean instanceof DetailCommentTitleVH.TitleItem || itemBean instanceof DetailCommentVH.CommentItemBean) {
                itemList.add(itemBean);
            }
        }
        // The removal notice treats the collected rows as one block that starts at the separator.
        // For example, items [other, separator, title, c1, c2] gives position 1 and a count of 4.
        notifyItemRangeRemoved(position, itemList.size());
        items.removeAll(itemList);
    }

    public void clearAll() {
        comments.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public List<BaseHolderItem> getItems() {
        return items;
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseVH holder, int position) {
        holder.setBaseItemBean(items.get(position));
    }

    @Override
    public int getItemType(int position) {
        BaseHolderItem item = items.get(position);
        // Every row's enum type must implement IntTagEnum. Its tag is the view type that
        // onCreateItemViewHolder matches against.
        return ((IntTagEnum) item.getEnumType()).getTag();
    }

    @Override
    public int getItemViewCount() {
        return items.size();
    }

    @Override
    public BaseVH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type that matches none of the three tags leaves the holder null.
        BaseVH viewHolder = null;
        if (viewType == DetailCommentType.DETAIL_COMMENT_TITLE_TYPE.getTag()) {
            viewHolder = new DetailCommentTitleVH(parent, layoutInflater);
        } else if (viewType == DetailCommentType.DETAIL_COMMENT_SEPARATOR_TYPE.getTag()) {
            viewHolder = new DetailCommentSeparatorVH(parent, layoutInflater);
        } else if (viewType == DetailCommentType.DETAIL_COMMENT_TYPE.getTag()) {
            viewHolder = new DetailCommentVH(parent, layoutInflater);
            ((DetailCommentVH) viewHolder).setCommentListener(listener);
        }
        return viewHolder;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(View v, CommentBean comment, int position);
    }
}

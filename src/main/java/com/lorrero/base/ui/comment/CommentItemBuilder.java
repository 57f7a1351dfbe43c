/*
 * Turns one page of comments into adapter rows, and returns an empty list for an empty page. The
 * first page is prefixed with a separator row and a title row showing the latest-comment string
 * resource. One comment row per comment then follows, in input order.
 */
package com.lorrero.base.ui.comment;

import com.lorrero.base.R;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.ui.comment.holder.DetailCommentSeparatorVH;
import com.lorrero.base.ui.comment.holder.DetailCommentTitleVH;
import com.lorrero.base.ui.comment.holder.DetailCommentVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;

public class CommentItemBuilder {

    public List<BaseHolderItem> buildItems(List<CommentBean> comments, boolean isFirstPage) {
        List<BaseHolderItem> itemList = new ArrayList<>();
        if (comments.size() > 0) {
            if (isFirstPage) {
                itemList.add(new DetailCommentSeparatorVH.SeparatorItem(null, DetailCommentType.DETAIL_COMMENT_SEPARATOR_TYPE));
                // The title row holds this page's comment list as its data, along with the
                // resolved title text.
                itemList.add(new DetailCommentTitleVH.TitleItem(comments, DetailCommentType.DETAIL_COMMENT_TITLE_TYPE, AppContextHolder.getContext().getString(R.string.lastest_comment)));
            }
            for (CommentBean comment : comments) {
                itemList.add(new DetailCommentVH.CommentItemBean(comment, DetailCommentType.DETAIL_COMMENT_TYPE));
            }
        }
        return itemList;
    }
}

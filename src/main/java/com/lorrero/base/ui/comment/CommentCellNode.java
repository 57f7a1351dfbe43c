/*
 * Builds the flat list of typed holder items a comment list is drawn from. An optional separator
 * and title come first, then one item per comment, in input order. The list is rebuilt on each
 * call, with no state kept between calls.
 */
package com.lorrero.base.ui.comment;

import app.context.AppContextHolder;
import com.lorrero.base.R;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.ui.comment.holder.DetailCommentSeparatorVH;
import com.lorrero.base.ui.comment.holder.DetailCommentTitleVH;
import com.lorrero.base.ui.comment.holder.DetailCommentVH;
import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType;
import com.lorrero.base.ui.holder.BaseHolderItem;

import java.util.ArrayList;
import java.util.List;

public class CommentCellNode {
    /**
     * 将评论转换为ListItem，列表非空且需要显示标题时，前面加分隔和标题
     * @param commentBeenList
     * @param isTitleDisplay
     * @return
     */
    public List<BaseHolderItem> getMultiCommentItemList(
            List<CommentBean> commentBeenList,boolean isTitleDisplay){
        List<BaseHolderItem> items = new ArrayList<>();
        // An empty list yields an empty result even when the title is asked for. For example,
        // three comments with the title on give five items: separator, title, then three comments.
        if(commentBeenList.size()>0&&isTitleDisplay){
             DetailCommentSeparatorVH.SeparatorItem separatorItem =
                    new DetailCommentSeparatorVH.SeparatorItem(null,DetailCommentType.DETAIL_COMMENT_SEPARATOR_TYPE);
            items.add(separatorItem);

            DetailCommentTitleVH.TitleItem titleItem =
                    new DetailCommentTitleVH.TitleItem(commentBeenList,DetailCommentType.DETAIL_COMMENT_TITLE_TYPE, AppContextHolder.getContext().getString(R.string.lastest_comment));
            items.add(titleItem);
        }

        for (CommentBean bean:commentBeenList){
            DetailCommentVH.CommentItemBean item=new DetailCommentVH.CommentItemBean(bean, DetailCommentType.DETAIL_COMMENT_TYPE);
            items.add(item);
        }

        return items;
    }
}

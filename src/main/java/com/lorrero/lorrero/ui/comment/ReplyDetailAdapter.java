/*
 * Renders the reply detail list with the main comment as a header row at position 0 and its
 * replies below. setHeaderComment clears all rows, stores the comment and inserts its header item.
 * removeCommentItems re-adds that header, so clearing the replies keeps it. Reply rows hide the
 * per-comment actions and the source link, and show both the author and the replied-to author
 * highlighted.
 */
package com.lorrero.lorrero.ui.comment;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.ui.comment.MultiCommentAdapter;
import com.lorrero.base.ui.comment.holder.DetailCommentTitleVH;
import com.lorrero.base.ui.comment.holder.DetailCommentVH;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.ucrop.R;
import com.lorrero.video.ui.detail.holder.UnSupportVH;

import app.context.AppContextHolder;

import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType;

public class ReplyDetailAdapter extends MultiCommentAdapter implements View.OnClickListener{


    /**
     * Color for both nicknames in a reply row's label, read once from the application context when
     * the adapter is built.
     */
    int highlightColor  = AppContextHolder.getContext().getResources().getColor(R.color.color_7290B1);
    /**
     * Set only through setHeaderComment and null before the first call; onBindItemViewHolder and
     * onClick dereference it.
     */
    private CommentBean currentComment;

    public ReplyDetailAdapter(Activity context) {
        super(context);
    }

    @Override
    public void removeCommentItems() {
        super.removeCommentItems();
        // Passes the stored comment back in, so the header row is rebuilt after the replies are
        // cleared.
        setHeaderComment(currentComment);
    }

    @Override
    public void clearAll() {
        super.clearAll();
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseVH baseVH, int position) {
        super.onBindItemViewHolder(baseVH, position);
        if(baseVH instanceof DetailCommentVH){
            DetailCommentVH detailCommentVH = (DetailCommentVH)baseVH;
            // This is the main comment's own row, so it shows the link to its source object, which
            // onClick handles.
            if(detailCommentVH.getBaseItemBean().getObjectBean().getId() == currentComment.getId() ){
                detailCommentVH.viewFeedView.setOnClickListener(this);
                detailCommentVH.viewFeedView.setVisibility(View.VISIBLE);
            } else {
                detailCommentVH.viewFeedView.setVisibility(View.GONE);
                CommentBean commentBean = detailCommentVH.getBaseItemBean().getObjectBean();
                // Builds "A 回复B" and colors both names; names "Ann" and "Bo" give spans 0–3 and
                // 6–8, since " 回复" is three characters.
                SpannableString spannableString = new SpannableString(commentBean.getUser().getNickname() + " 回复" + commentBean.getReplyToComment().getUser().getNickname());
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, commentBean.getUser().getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), commentBean.getUser().getNickname().length()+" 回复".length(), commentBean.getUser().getNickname().length()+" 回复".length()+commentBean.getReplyToComment().getUser().getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                detailCommentVH.userNameView.setText(spannableString);
            }
        }
    }

    @Override
    public BaseVH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseVH baseVH = super.onCreateItemViewHolder(parent, viewType);
        // Reply rows get no action buttons, and the section title shows the all-replies string.
        if (baseVH instanceof DetailCommentVH) {
            ((DetailCommentVH) baseVH).setShowActions(false);
        }
        if (baseVH  instanceof DetailCommentTitleVH){
            ((DetailCommentTitleVH)baseVH).titleView.setText(R.string.comment_all_reply);
        }
        // Falls back to an UnSupportVH when the base class returns no holder for the view type.
        if (baseVH != null) return baseVH;
        return new UnSupportVH(parent, layoutInflater);
    }

    public void setHeaderComment(CommentBean commentBean) {
        // clearAll runs first, so the earlier header and replies are removed and the new header
        // goes in at index 0.
        this.clearAll();
        this.currentComment = commentBean;
        DetailCommentVH.CommentItemBean commentItemBean = new DetailCommentVH.CommentItemBean(commentBean, DetailCommentType.DETAIL_COMMENT_TYPE);
        this.items.add(0, commentItemBean);
        notifyDataSetChanged();
    }

    public CommentBean getCurrentComment() {
        return currentComment;
    }

    @Override
    public void onClick(View v) {
        // Calls gotoObjectDetail on the main comment with the clicked view's context; only the
        // header row's link view gets this listener.
        currentComment.gotoObjectDetail(v.getContext());
    }
}

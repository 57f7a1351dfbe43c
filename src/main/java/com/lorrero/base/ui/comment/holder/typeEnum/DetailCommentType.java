package com.lorrero.base.ui.comment.holder.typeEnum;

import app.context.AppContextHolder;
import com.lorrero.base.R;
import com.lorrero.base.entity.IntTagEnum;

/**
 * Tags are read from integer resources when the enum is first loaded. AppContextHolder must
 * therefore already hold a context by then.
 */
public enum DetailCommentType implements IntTagEnum {
    DETAIL_COMMENT_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.detail_comment_type)),
    DETAIL_COMMENT_TITLE_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.detail_comment_title_type)),
    DETAIL_COMMENT_SEPARATOR_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.detail_comment_separator_type));

    int tag;

    DetailCommentType(int i) {
       this.tag=i;
    }

    @Override
    public int getTag() {
        return tag;
    }

    /**
     * This changes the shared constant, so the new tag applies everywhere the constant is used.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }
}

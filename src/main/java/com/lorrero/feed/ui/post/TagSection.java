package com.lorrero.feed.ui.post;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.feed.R;

import ea.a_2;

import java.util.List;

public class TagSection extends ea.b_2 {
    private List<TagBean> tags;
    private String title;
    private OnTagClickListener tagClickListener;

    /**
     * With an empty title, no header holder is created; see m and I.
     */
    public TagSection(String title, List<TagBean> tags) {
        // the header layout is only used when a title is given
        super(TextUtils.isEmpty(title) ? a_2.a()
                .o(R.layout.item_select_tag)
                .m() : a_2.a()
                .o(R.layout.item_select_tag)
                .n(R.layout.item_tag_section_header)
                .m()
        );
        this.tags = tags;
        this.title = title;
    }

    @Override
    public int a() {
        // One row per tag. The tags list must be non-null.
        return tags.size();
    }

    @Override
    public RecyclerView.ViewHolder p(View itemView) {
        return new TagItemHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder m(View view) {
        // An empty title falls through to the superclass for the header view.
        if(!TextUtils.isEmpty(title))
            return new TagListSectionHolder(view);
        return super.m(view);
    }

    @Override
    public void J(RecyclerView.ViewHolder holder, final int position) {
        TagItemHolder itemHolder = ((TagItemHolder) holder);
        itemHolder.bind(tags.get(position));
        // The position is relative to this section's tags list. The click handler requires
        // setTagClickListener to have been called; it is used without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagClickListener.onTagClick(tags.get(position));
            }
        });
        new m8.a_2.a_3(o1.b_2.a()).a().i(holder.itemView);
    }

    @Override
    public void I(RecyclerView.ViewHolder holder) {
        // A header is bound only when it is a TagListSectionHolder, which happens only for titled
        // sections.
        if(holder.getClass().equals(TagListSectionHolder.class)){
            ((TagListSectionHolder)holder).bind(title);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagBean tag);
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }
}

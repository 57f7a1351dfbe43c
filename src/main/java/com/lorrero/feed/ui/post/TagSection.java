/*
 * Adapts a list of TagBean into one section of a SectionedRecyclerViewAdapter. Each row is a
 * TagItemHolder, and the optional header is a TagListSectionHolder showing the section title. Each
 * bound row gets a click handler that passes its tag to the OnTagClickListener and gets a ripple
 * effect. The listener must be set before any row is clicked.
 */
package com.lorrero.feed.ui.post;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.feed.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import com.keven.ripple.ripple.RippleCreator;
import app.context.AppContextHolder;

import java.util.List;

public class TagSection extends StatelessSection {
    /**
     * Held by reference and must not be null, since getContentItemsTotal calls size() on it.
     */
    private List<TagBean> tags;
    private String title;
    private OnTagClickListener tagClickListener;

    /**
     * With an empty title, no header holder is created; see getHeaderViewHolder and onBindHeaderViewHolder.
     */
    public TagSection(String title, List<TagBean> tags) {
        // the header layout is only used when a title is given
        super(TextUtils.isEmpty(title) ? SectionParameters.builder()
                .itemResourceId(R.layout.item_select_tag)
                .build() : SectionParameters.builder()
                .itemResourceId(R.layout.item_select_tag)
                .headerResourceId(R.layout.item_tag_section_header)
                .build()
        );
        this.tags = tags;
        this.title = title;
    }

    @Override
    public int getContentItemsTotal() {
        return tags.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View itemView) {
        return new TagItemHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        if(!TextUtils.isEmpty(title))
            return new TagListSectionHolder(view);
        return super.getHeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TagItemHolder itemHolder = ((TagItemHolder) holder);
        itemHolder.bind(tags.get(position));
        // The position is captured when the row is bound, and the listener is called without a
        // null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagClickListener.onTagClick(tags.get(position));
            }
        });
        // A ripple is applied to the row on every bind.
        new RippleCreator.Builder(AppContextHolder.getContext()).build().applyTo(holder.itemView);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // Only the titled holder is bound; any other header holder is left unchanged.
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

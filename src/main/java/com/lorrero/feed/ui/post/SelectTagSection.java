/*
 * Supplies one section of a sectioned RecyclerView adapter that lists TagBean rows and, when given
 * a non-empty title, a header row showing that title. The constructor picks the layout set, each
 * bound row forwards its click to the registered listener with that row's TagBean, and every bind
 * attaches a ripple effect to the row.
 */
package com.lorrero.feed.ui.post;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.feed.R;
import com.keven.ripple.ripple.RippleCreator;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class SelectTagSection extends StatelessSection {
    /**
     * Stores the caller's list itself; the item count and the clicked item are read from it at
     * call time.
     */
    private List<TagBean> mBeanList;
    private OnItemClickListener mOnItemClickListener;
    private String title;

    public void setOnItemClickListener(SelectTagSection.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    /**
     * A null or empty title builds parameters without a header layout, so the section has no
     * header row; any other title adds item_tag_section_header.
     */
    public SelectTagSection(String title, List<TagBean> items) {
        super(TextUtils.isEmpty(title) ? SectionParameters.builder()
                .itemResourceId(R.layout.item_select_tag)
                .build() :
                SectionParameters.builder()
                        .itemResourceId(R.layout.item_select_tag)
                        .headerResourceId(R.layout.item_tag_section_header)
                        .build());
        this.mBeanList = items;
        this.title = title;
    }


    @Override
    public int getContentItemsTotal() {
        return mBeanList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new TagItemHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TagItemHolder itemHolder = (TagItemHolder) holder;
        itemHolder.bind(mBeanList.get(position));

        // setOnItemClickListener must have been called before a row is clicked, since the click
        // calls the listener without a null check; position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(mBeanList.get(position));
            }
        });

        new RippleCreator.Builder(AppContextHolder.getContext())
                .build()
                .setBindView(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        if(!TextUtils.isEmpty(title)){
            return new TagListSectionHolder(view);
        }
        return super.getHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // Exact class comparison, so a subclass of TagListSectionHolder would not receive the
        // title.
        if(holder.getClass().equals(TagListSectionHolder.class)){
            ((TagListSectionHolder)holder).bind(title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TagBean tagBean);
    }
}

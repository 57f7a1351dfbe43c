/*
 * Adapter for a horizontal card list of recommended tags. setTags replaces the list and refreshes
 * it, and getItemCount shows at most five cards. Each RecTagVH sizes its card from the screen
 * width, binds a cover image and a name, and on click routes to the tag detail page by name.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.pageRecyclerview.alignLeft.CardAdapter;
import com.lorrero.feed.R;

import java.util.ArrayList;
import java.util.List;

public class RecTagListVHAdapter extends CardAdapter {

    protected LayoutInflater inflater;
    /**
     * Starts empty so getItemCount works before setTags is called. setTags keeps the caller's list
     * as is, so that list must not be null.
     */
    protected List<TagBean> tags = new ArrayList<>();

    public RecTagListVHAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }

    public void setTags(List<TagBean> tags){
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the visible cards at five: eight tags show five cards and three tags show three.
        return tags.size() > 5 ? 5 : tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecTagVH vh = (RecTagVH)holder;
        vh.bind(tags.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_feed_rec_tag_layout, viewGroup, false);
        return new RecTagVH(view);
    }


    public static class RecTagVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        LoadUriSimpleDraweeView cover;
        TextView name;
        TagBean tag;
        int width;
        int height;

        public RecTagVH(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.simpledraweeview_tag_cover);
            name = itemView.findViewById(R.id.textview_tag_name);
            itemView.setOnClickListener(this);

            // Uses integer math on the screen width. At 1080 px wide the card is 1080*40/75 = 576
            // px, and the height keeps a 400:225 ratio, 576*225/400 = 324 px.
            width = ScreenUtils.getScreenWidth(itemView.getContext()) * 40 / 75;
            height = width * 225 / 400;

            // Set once per holder, since every card has the same size. This works because
            // inflating with the parent gives the view its layout params.
            itemView.getLayoutParams().width = width;
            itemView.getLayoutParams().height = height;
        }

        public void bind(TagBean tag){
            this.tag = tag;
            cover.setImageSize320Webp(tag.getCover());
            name.setText(tag.getName());
        }

        @Override
        public void onClick(View v) {
            new LorreroRouter().build("tagDetail").with("name", tag.getName()).go(v.getContext());
        }
    }
}

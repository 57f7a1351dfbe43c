/*
 * Binds one TagBean to a list row: the name always, the feed count only when it is positive, and
 * the topic label and text only for tags at the ACTIVITY level.
 */
package com.lorrero.feed.ui.post;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.util.StringUtils;
import com.lorrero.feed.R;

public class TagItemHolder extends RecyclerView.ViewHolder{
    TextView nameView;
    TextView feedCountView;
    TextView topicView;
    TextView topicLabelView;
    private TagBean tag;

    public TagItemHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.textview_name);
        topicLabelView = itemView.findViewById(R.id.textview_topic_label);
        feedCountView = itemView.findViewById(R.id.textview_feedcount);
        topicView = itemView.findViewById(R.id.textview_topic);
    }

    public void bind(TagBean tag){
        this.tag = tag;
        nameView.setText(tag.getName());
        // The count is formatted by StringUtils.numString and inserted into the feed_count string.
        if(tag.getCountNum()>0){
            feedCountView.setText(itemView.getContext().getString(R.string.feed_count, StringUtils.numString(tag.getCountNum())));
            feedCountView.setVisibility(View.VISIBLE);
        }else{
            // Each branch sets visibility explicitly because recycled rows keep the previous tag's
            // state.
            feedCountView.setVisibility(View.GONE);
        }

        // Tags at any other level hide both topic views.
        if(tag.getLevel() == TagBean.TagType.ACTIVITY.getTag()){
            topicLabelView.setVisibility(View.VISIBLE);
            topicView.setVisibility(View.VISIBLE);
            topicView.setText(tag.getActive_text());
        }else{
            topicView.setVisibility(View.GONE);
            topicLabelView.setVisibility(View.GONE);
        }
    }
}

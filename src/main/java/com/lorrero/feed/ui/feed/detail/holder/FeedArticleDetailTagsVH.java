/*
 * Shows a feed's tag strings in an AddPostTagView and collapses the whole row when the feed has
 * none. TagsItem copies the bean's tag array into a list once; bindView passes that list to the
 * view and switches the row's visibility and height.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import com.lorrero.feed.widget.postFeed.AddPostTagView;
import app.feedtype.FeedType2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedArticleDetailTagsVH extends FeedLinearItemBaseVH<FeedArticleDetailTagsVH.TagsItem> {
    public AddPostTagView tagView;



    public FeedArticleDetailTagsVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_article_detail_tags, parent, false));
        tagView = (AddPostTagView)itemView.findViewById(R.id.flexboxlayout_content_tags);
    }

    @Override
    public void bindView(TagsItem object) {
        super.bindView(object);
        tagView.addTagList(object.tags);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // GONE together with height 0 makes the row take no space. The params can be null before
        // the view is attached, so they are only set when present.
        if(object.tags.isEmpty()){
            //隐藏标签栏
            itemView.setVisibility(View.GONE);
            if(layoutParams != null){
                layoutParams.height = 0;
                itemView.setLayoutParams(layoutParams);
            }
        }else{
            // A recycled holder may have been collapsed earlier, so visibility and WRAP_CONTENT
            // height are restored here.
            itemView.setVisibility(View.VISIBLE);
            if(layoutParams != null){
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }

    public static class TagsItem extends BaseHolderItem<FeedBean,FeedType2>{
        /**
         * Starts empty, so a null or empty tag array gives a hidden row.
         */
        private List<String> tags = new ArrayList<>();
        public TagsItem(FeedBean object, FeedType2 type) {
            super(object, type);
            if(object.getTags() != null && object.getTags().length > 0){
                // Arrays.asList gives a fixed-size list backed by the bean's array.
                tags = Arrays.asList(object.getTags());
            }
        }
    }


}

/*
 * Shows one article bean as a cover image, a title, and a view and reply count line, and opens the
 * bean's detail page on tap. Both constructors end in the View constructor, which finds the child
 * views and registers the click listener. setBaseItemBean fills the views, and onClick reads the
 * same item back through getBaseItemBean. bindFeed lets a caller bind a bare bean without building
 * an item first.
 */
package com.lorrero.feed.ui.profile.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feedtype.FeedType2;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.feed.R;

public class ProfileArticleHolder extends BaseVH<ProfileArticleHolder.ProfileArticleItem> implements View.OnClickListener {

    LoadUriSimpleDraweeView coverView;
    TextView titleView;
    TextView readTimeView;

    public ProfileArticleHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.simpledraweeview_article_ablum);
        titleView = itemView.findViewById(R.id.textview_article_title);
        readTimeView = itemView.findViewById(R.id.textview_read_time);

        itemView.setOnClickListener(this);
    }

    public ProfileArticleHolder(ViewGroup parent, LayoutInflater inflater) {
        this(inflater.inflate(R.layout.item_profile_article_layout, parent, false));
    }

    public void bindFeed(FeedBean feedBean) {
        // A null type is enough here because this holder never reads the item's enum type.
        ProfileArticleItem item = new ProfileArticleItem(feedBean, null);
        setBaseItemBean(item);
    }

    @Override
    public void setBaseItemBean(ProfileArticleItem baseHolderItem) {
        // The item is stored in the superclass first so that onClick can read it back later.
        super.setBaseItemBean(baseHolderItem);
        FeedBean feedBean = baseHolderItem.getObjectBean();
        coverView.setImageSize640Webp(feedBean.getArticle_thumbnail());
        titleView.setText(feedBean.getTitle());
        // With 120 views and 3 replies the text reads "120 浏览 · 3 回复". With 0 replies it is just
        // "120 浏览".
        String viewNum = feedBean.getView_count() + " 浏览";
        if (feedBean.getReply_count() > 0) {
            viewNum += " · " + feedBean.getReply_count() + " 回复";
        }
        readTimeView.setText(viewNum);
    }

    @Override
    public void onClick(View v) {
        FeedBean feedBean = getBaseItemBean().getObjectBean();
        // The detail page opens from the item view's own context.
        feedBean.gotoFeedDetail(itemView.getContext());
    }

    public static class ProfileArticleItem extends BaseHolderItem<FeedBean, FeedType2> {

        public ProfileArticleItem(FeedBean feedBean, FeedType2 feedType2) {
            super(feedBean, feedType2);
        }
    }
}

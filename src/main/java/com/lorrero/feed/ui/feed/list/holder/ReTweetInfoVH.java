/*
 * Shows who reposted a feed, as a line of text and an avatar, and opens the feed detail on any tap
 * of the row. ReTweetInfoItem works out the text once when it is built, from the bean's user;
 * bindView then sets that text and the same user's avatar. The user must be non-null when the item
 * is built, because the constructor reads it with no check.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;

public class ReTweetInfoVH extends FeedLinearItemBaseVH<ReTweetInfoVH.ReTweetInfoItem> implements View.OnClickListener {
    TextView retweetInfoView;
    UserSimpleDraweeView retweetAvatar;

    public ReTweetInfoVH(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_retweet_info, parent, false));
        retweetInfoView = (TextView) itemView.findViewById(R.id.textview_retweet_info);
        retweetAvatar = (UserSimpleDraweeView) itemView.findViewById(R.id.useravator_retweet_feed);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(ReTweetInfoItem holder) {
        super.bindView(holder);
        // The text was fixed when the item was built, so a later nickname change on the bean does
        // not show until a new item is made.
        retweetInfoView.setText(holder.retweetText);
        retweetAvatar.setUser(holder.getObjectBean().getUser());
    }

    @Override
    public void onClick(View v) {
        getObject().getObjectBean().gotoFeedDetail(v.getContext());
    }

    public static class ReTweetInfoItem extends PaddedFeedHolder<FeedBean, FeedType2> {

        String retweetText;
        public ReTweetInfoItem(FeedBean feedBean) {
            super(feedBean, FeedType2.RETWEET_TYPE);
            // For the current user the text is the nickname followed by the repost word; for
            // anyone else it also carries a prefix naming the user as someone you follow.
            if (feedBean.getUser().isMe()) {
                retweetText = feedBean.getUser().getNickname() +" 转发";
            } else {
                retweetText = "由你关注的 " + feedBean.getUser().getNickname() +" 转发";
            }
        }
    }
}

/*
 * Shows a feed's post time as text and opens the feed detail on any tap of the row. The bean's
 * add_time is treated as seconds, turned into a Date and formatted through DateUtils on each bind.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DateUtils;
import com.lorrero.feed.R;

import java.util.Date;

public class PostTimeVH extends FeedLinearItemBaseVH<PostTimeVH.PostTimeItem> implements View.OnClickListener {

    TextView timeView;

    public PostTimeVH(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_posttime_and_location, parent, false));
        timeView = (TextView) itemView.findViewById(R.id.textview_feed_post_time);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(PostTimeItem holder) {
        super.bindView(holder);
        FeedBean feedBean = holder.getObjectBean();
        feedBean.getLocation();
        // add_time is in seconds and Date needs milliseconds; the 1000L makes the product a long,
        // e.g. 1700000000 seconds becomes 1700000000000 ms without int overflow.
        long time = feedBean.getAdd_time() * 1000L;
        String timeText = DateUtils.getTimeStringOfDate(new Date(time));
        timeView.setText(timeText);
    }

    @Override
    public void onClick(View v) {
        // Any tap on the row opens the detail of the bound feed.
        getObject().getObjectBean().gotoFeedDetail(v.getContext());
    }

    public static class PostTimeItem extends BaseHolderItem<FeedBean, FeedType2> {

        public PostTimeItem(FeedBean feedBean, FeedType2 feedType2) {
            super(feedBean, feedType2);
        }
    }
}

/*
 * Shows the article title and a line combining the post time, the view count and a read label.
 * TitleItem builds both strings once when it is created, so bindView only copies them into the two
 * TextViews.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DateUtils;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import app.feedtype.FeedType2;

import java.util.Date;

import app.context.AppContextHolder;

public class FeedArticleDetailTitleVH extends FeedLinearItemBaseVH<FeedArticleDetailTitleVH.TitleItem> {
    TextView titleView;
    TextView timeView;

    public FeedArticleDetailTitleVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_article_detail_title, parent, false));
        titleView=(TextView)itemView.findViewById(R.id.textview_article_detail_title);
        timeView=(TextView)itemView.findViewById(R.id.textview_feed_post_time);
    }

    @Override
    public void bindView(TitleItem object) {
        super.bindView(object);
        titleView.setText(object.shareTitle);
        timeView.setText(object.timeText);
    }

    public static class TitleItem extends BaseHolderItem<FeedBean, FeedType2>{
        /**
         * Both start as "", but the constructor replaces shareTitle with the bean's value,
         * whatever that is.
         */
        String shareTitle = "";
        String timeText = "";
        public TitleItem(FeedBean object, FeedType2 type) {
            super(object, type);
           shareTitle = object.getShareTitle();
            long timeStamp = object.getAdd_time();
            // add_time is treated as seconds and multiplied by 1000 for Date. With a view count of
            // 25, the text is the formatted date, a space, then "25" followed by the read_text
            // string. The application context supplies the string because no view exists yet when
            // the item is built.
            timeText =  DateUtils.getTimeStringOfDate(new Date(timeStamp * 1000))+" " +object.getView_count() + AppContextHolder.getContext().getResources().getString(R.string.read_text);
        }
    }
}

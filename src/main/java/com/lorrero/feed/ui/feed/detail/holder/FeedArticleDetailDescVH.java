/*
 * Row that shows an article's description text, hiding the text view when the description is
 * empty, null or the literal string "null".
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;

public class FeedArticleDetailDescVH extends FeedLinearItemBaseVH<FeedArticleDetailDescVH.DescItem>{
    TextView descText;

    public FeedArticleDetailDescVH(ViewGroup viewGroup, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_article_detail_desc, viewGroup, false));
        descText = (TextView) itemView.findViewById(R.id.textview_atricle_desc);
    }

    @Override
    public void bindView(DescItem object) {
        super.bindView(object);
        FeedBean feedBean = object.getObjectBean();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) descText.getLayoutParams();
        // Example: a desc of "" or "null" hides the view, and TextUtils.isEmpty also covers a null
        // desc.
        if (TextUtils.isEmpty(feedBean.getDesc()) || "null".equals(feedBean.getDesc())) {
            descText.setVisibility(View.GONE);

        } else {
            // The text is set only when the view is shown, so a hidden, recycled view may still
            // hold the previous item's text.
            descText.setText(feedBean.getDesc());
            descText.setVisibility(View.VISIBLE);
        }

        // Reapplies the unchanged LayoutParams; the cast above needs descText to sit inside a
        // ConstraintLayout.
        descText.setLayoutParams(layoutParams);
    }

    public static class DescItem extends BaseHolderItem<FeedBean, FeedType2> {

        public DescItem(FeedBean objectBean, FeedType2 itemType) {
            super(objectBean, itemType);
        }
    }
}

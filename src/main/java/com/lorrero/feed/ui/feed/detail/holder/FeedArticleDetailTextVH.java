/*
 * Displays one text block of an article. The font size and text come from the content bean, and
 * the top and bottom padding come from TextItem. That padding defaults to 8dp and can be changed
 * before binding.
 */
package com.lorrero.feed.ui.feed.detail.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.base.entity.feed.ArticleContentBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH;
import app.feedtype.FeedType2;

public class FeedArticleDetailTextVH extends FeedLinearItemBaseVH<FeedArticleDetailTextVH.TextItem> {
    TextView textView;

    public FeedArticleDetailTextVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_article_detail_content_text, parent, false));
        textView=(TextView)itemView.findViewById(R.id.textview_atricle_content);
    }

    @Override
    public void bindView(TextItem object) {
        super.bindView(object);
        // TextView.setTextSize(float) reads the value as scaled pixels.
        textView.setTextSize(object.getObjectBean().getTextSize());
        textView.setText(object.getObjectBean().getValue());
        // Left and right padding stay as set by the layout. Top and bottom are rewritten on every
        // bind, so a recycled row drops the previous item's padding.
        itemView.setPadding(itemView.getPaddingLeft(),object.getVerticalPadding(),itemView.getPaddingRight(),object.getVerticalPadding());
    }

    public static class TextItem extends BaseHolderItem<ArticleContentBean, FeedType2>{
        /**
         * The 8dp default is converted to pixels when the item is created.
         */
        private int verticalPadding = (int)DensityUtils.dp2px(8);

        public TextItem(ArticleContentBean object, FeedType2 type) {
            super(object, type);
        }

        public int getVerticalPadding() {
            return verticalPadding;
        }

        public void setVerticalPadding(int verticalPadding) {
            this.verticalPadding = verticalPadding;
        }
    }
}

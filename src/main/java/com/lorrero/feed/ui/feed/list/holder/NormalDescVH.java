/*
 * Shows a feed's body text, extra content and tags in three expandable text views. NormalDescItem
 * builds the three styled texts when it is created, using the white theme, and bindView rebuilds
 * them only when the host activity's theme differs. The collapsed state is kept on the item:
 * before a new item is bound, the view's current state is written back to the outgoing item, so
 * binding that item again restores it. Taps on the row, or on text outside its links, open the
 * feed detail.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.ClickableTextView;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.ClickableLinkMovementMethod;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.ExpandableTextView;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;

import java.util.Arrays;

public class NormalDescVH extends FeedLinearItemBaseVH<NormalDescVH.NormalDescItem> implements View.OnClickListener, ClickableTextView.ClickListener {

    ExpandableTextView descView;

    ExpandableTextView extraView;
    ExpandableTextView tagsView;

    public NormalDescVH(ViewGroup parent, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_normal_desc, parent, false));
        descView = (ExpandableTextView) itemView.findViewById(R.id.expandabletextview_feed_desc);
        extraView = (ExpandableTextView) itemView.findViewById(R.id.expandabletextview_feed_extra_content);
        tagsView = (ExpandableTextView) itemView.findViewById(R.id.expandabletextview_feed_tags);
        itemView.setOnClickListener(this);
        // Each content text view gets no extra line spacing and a link movement method so
        // clickable spans react. When it is a ClickableTextView, plain clicks are routed to
        // onClick2.
        for (ExpandableTextView view : Arrays.asList(descView, extraView, tagsView)) {
            TextView textView = view.getContentTextView();
            textView.setLineSpacing(DensityUtils.dp2px(0.0f), 1.0f);
            textView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            if (textView instanceof ClickableTextView) {
                ((ClickableTextView) textView).setClickHandler(this);
            }
        }
    }


    @Override
    public void onClick2() {
        getObject().getObjectBean().gotoFeedDetail(itemView.getContext());
    }

    @Override
    public void bindView(NormalDescItem holder) {
        //保存上次展开状态
        if (getObject() != null) {
            // getObject still returns the outgoing item here, because super.bindView has not yet
            // replaced it.
            getObject().collapsed = descView.isCollapsed();
        }
        super.bindView(holder);
        BaseActivity baseActivity = AppUtils.findContextBaseActivity(itemView.getContext());
        if (baseActivity != null) {
            // Theme changes rebuild the item's spans before they are set; without a BaseActivity
            // the item keeps its current theme.
            holder.applyTheme(baseActivity.getThemeStyle());
        }
        // Items default to collapseUnable true, so the description shows in full unless
        // setCollapseUnable(false) was called.
        if (holder.collapseUnable) {
            descView.setCollapseUnable();
            descView.setText(holder.descText);
        } else {
            // Passes the item's stored state, so a description the user expanded stays expanded
            // after scrolling back.
            descView.setText(holder.descText, holder.collapsed);
        }
        descView.postInvalidate();
        extraView.setText(holder.extraText);
        tagsView.setText(holder.tagsText);
    }

    @Override
    public void onClick(View v) {
        getObject().getObjectBean().gotoFeedDetail(v.getContext());
    }


    public static class NormalDescItem extends PaddedFeedHolder<FeedBean, FeedType2> {

        private Spannable descText, extraText, tagsText;
        /**
         * Defaults: collapsing disabled, collapsed when allowed, and the white theme that the
         * constructor builds spans for.
         */
        private boolean collapseUnable = true;
        private boolean collapsed = true;
        private int themeStyle = R.style.LorreroThemeWhite;

        public NormalDescItem(FeedBean feedBean) {
            super(feedBean, FeedType2.NORMAL_DESC_TYPE);
            buildSpans(themeStyle);
        }

        private void buildSpans(int theme) {
            FeedBean feedBean = getObjectBean();

            descText = FeedTextSpans.Companion.buildDisplayContent(feedBean, FeedTextSpans.DisplayMode.Content, theme);
            extraText = FeedTextSpans.Companion.buildDisplayContent(feedBean, FeedTextSpans.DisplayMode.ExtraContent, theme);
            tagsText = FeedTextSpans.Companion.buildDisplayContent(feedBean, FeedTextSpans.DisplayMode.Tags, theme);
        }

        public void setCollapseUnable(boolean collapseUnable) {
            this.collapseUnable = collapseUnable;
        }

        public void applyTheme(int theme) {
            // The same theme returns early, so binding does not rebuild all three spans each time.
            if (themeStyle == theme) {
                return;
            }
            themeStyle = theme;
            buildSpans(theme);

        }
    }
}

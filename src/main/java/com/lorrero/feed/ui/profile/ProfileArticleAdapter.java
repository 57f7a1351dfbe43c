/*
 * Shows a profile page's feed beans as a load-more list of article rows. Other bean types show as
 * placeholder rows. appendFeeds stores the raw beans in feedBeans and wraps each one in a holder
 * item in articleItems. Both lists grow in the same order, one item per bean, so positions match.
 * getItemType reads the FeedType2 tag stored on an item, and onCreateItemViewHolder picks a holder
 * from that tag. onBindItemViewHolder then passes the item at the same position to that holder.
 */
package com.lorrero.feed.ui.profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.feedtype.FeedType2;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.UnSupportVH;
import com.lorrero.feed.ui.profile.holder.ProfileArticleHolder;

import java.util.ArrayList;
import java.util.List;

public class ProfileArticleAdapter extends LoadMoreAdapter<BaseVH> {

    private LayoutInflater inflater;
    private List<FeedBean> feedBeans = new ArrayList<>();
    private List<BaseHolderItem> articleItems = new ArrayList<>();


    public ProfileArticleAdapter(Activity activity) {
        super(activity);
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Maps beans one to one. The bean's int type is checked against the FeedType article tag, and
     * the item is tagged with the matching FeedType2 value, which later serves as the view type.
     * An empty list gives an empty result.
     */
    private List<BaseHolderItem> buildItems(List<FeedBean> list) {
        List<BaseHolderItem> itemList = new ArrayList<>();
        for (FeedBean feedBean : list) {
            if (feedBean.getType() == FeedType.ARTICLE_TYPE.getTag()) {
                itemList.add(new ProfileArticleHolder.ProfileArticleItem(feedBean, FeedType2.ARTICLE_TYPE));
            } else {
                itemList.add(new UnSupportVH.UnSupportItem(feedBean, FeedType2.UNSUPPORT_TYPE));
            }
        }
        return itemList;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the appended ones.
     */
    public void appendFeeds(List<FeedBean> feedList) {
        feedBeans.addAll(feedList);
        List<BaseHolderItem> itemList = buildItems(feedList);
        articleItems.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * This does not notify the adapter, so rows already on screen stay until the next notify, such
     * as the one in appendFeeds.
     */
    public void clear() {
        articleItems.clear();
        feedBeans.clear();
    }

    /**
     * Returns the adapter's own list, so changes made by a caller reach feedBeans but not
     * articleItems.
     */
    public List<FeedBean> getFeeds() {
        return feedBeans;
    }


    @Override
    public void onBindItemViewHolder(@NonNull BaseVH baseHolder, int position) {
        BaseHolderItem item = articleItems.get(position);
        baseHolder.setBaseItemBean(item);
    }

    @Override
    public BaseVH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FeedType2.ARTICLE_TYPE.getTag()) {
            return new ProfileArticleHolder(parent, inflater);
        }
        // Any tag other than the article tag, including UNSUPPORT_TYPE, gets a bare holder over
        // the not-supported layout.
        return new BaseVH<BaseHolderItem>(inflater.inflate(R.layout.item_feed_not_support, parent, false)) {
        };
    }

    @Override
    public int getItemType(int position) {
        // The cast holds because buildItems only builds items tagged with FeedType2.
        FeedType2 feedType2 = (FeedType2) articleItems.get(position).getEnumType();
        return feedType2.getTag();
    }

    @Override
    public int getItemViewCount() {
        return articleItems.size();
    }
}

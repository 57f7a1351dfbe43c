/*
 * Shows a horizontally paged list of recommended tags, with a view-more link that opens the full
 * list screen. The item holds the tag list and the page the user last reached. Before a new item
 * is bound, the list's current page is saved into the outgoing item, and binding scrolls to the
 * new item's saved page. An item with no tags collapses the row to zero height.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.View;
import android.view.ViewGroup;

import app.feedtype.FeedType2;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.widget.pageRecyclerview.alignLeft.PageRecyclerView;
import com.lorrero.feed.R;

import java.util.List;

public class RecTagListVH extends FeedLinearItemBaseVH<RecTagListVH.RecTagListItem> implements View.OnClickListener {

    PageRecyclerView tagListView;
    RecTagListVHAdapter tagAdapter;

    protected RecTagListVH() {
        super(null);
    }

    @Override
    public void bindView(RecTagListItem holder) {
        if (getObject() != null) {
            // getObject is still the outgoing item here, so its page is saved before
            // super.bindView replaces it.
            getObject().setPageIndex(tagListView.getPageIndex());
        }
        super.bindView(holder);
        if (holder.getObjectBean() == null) {
            // A null list sets the row's height to zero rather than changing its visibility; a
            // later bind with tags resets it to wrap content.
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tagAdapter.setTags(getObject().getObjectBean());
            // Restores the saved page, which is 0 for an item never bound before.
            tagListView.getLayoutManager().scrollToPosition(getObject().getPageIndex());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textview_view_more) {
            // The whole tag list is sent to the list screen as a JSON string under
            // "tag_list_json".
            new LorreroRouter().build("rec_tag_list")
                    .with("tag_list_json", JsonUtil.instance2JsonStr(getObject().getObjectBean()))
                    .go(v.getContext());
        }
    }

    public static class RecTagListItem extends BaseHolderItem<List<TagBean>, FeedType2> {
        /**
         * Defaults to 0, the first page, until a bind saves the list's position.
         */
        private int pageIndex;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        protected RecTagListItem() {
            super(null, null);
        }
    }
}

/*
 * Feed row holding a paged horizontal list of recommended users. Each bind saves the page the list
 * was on into the item being replaced, then loads the new item's users and scrolls back to that
 * item's saved position.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.View;
import android.view.ViewGroup;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.widget.pageRecyclerview.alignLeft.PageRecyclerView;

import java.util.List;

import app.feedtype.FeedType2;

public class RecUserListVH extends FeedLinearItemBaseVH<RecUserListVH.RecUserListItem> implements View.OnClickListener {

    PageRecyclerView recyclerView;
    RecUserListVHAdapter adapter;

    protected RecUserListVH() {
        super(null);
    }

    @Override
    public void bindView(RecUserListItem recUserListItem) {
        // Runs before super.bindView while getObject() is still the earlier item, so each item
        // remembers its own page.
        if(getObject() != null){
            getObject().setPosition(recyclerView.getPageIndex());
        }
        super.bindView(recUserListItem);
        if(recUserListItem.getObjectBean() == null){
            // With no users, the row is hidden by collapsing it to zero height.
            itemView.getLayoutParams().height = 0;
        }else {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adapter.setUsers(getObject().getObjectBean());
            recyclerView.getLayoutManager().scrollToPosition(getObject().getPosition());

        }
    }

    @Override
    public void onClick(View v) {

    }

    public static class RecUserListItem extends BaseHolderItem<List<User>, FeedType2>{
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        protected RecUserListItem() {
            super(null, null);
        }
    }
}

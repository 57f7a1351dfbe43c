/*
 * Card-style RecyclerView adapter that shows each entry of its holder-item list in a
 * FifthTabForumCarFriHolder; the item count is the list size, and binding hands the item at the
 * given position to the holder's setBaseItemBean.
 */
package com.lorrero.lorrero.ui.fifthTab.carFri;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.pageRecyclerview.alignLeft.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class FifthTabForumCarFriAdapter extends  CardAdapter  {
    private LayoutInflater inflater ;

    private List<BaseHolderItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseVH)holder).setBaseItemBean(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new FifthTabForumCarFriHolder(parent,inflater);
    }
}

/*
 * Lists users for the discover tab. It keeps the users alongside holder items built by
 * GarageCellNode, and binds them through a single holder type.
 */
package com.lorrero.garage.ui.garage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.user.User;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.garage.ui.garage.holder.GarageCarFriendHolder;

import com.lorrero.garage.presenter.helper.GarageCellNode;

import java.util.ArrayList;
import java.util.List;

public class GarageDiscoverAdapter extends LoadMoreAdapter<BaseVH> {

    private List<User> users = new ArrayList<>();
    private List<BaseHolderItem> userItems = new ArrayList<>();
    private LayoutInflater inflater;

    public GarageDiscoverAdapter(Activity activity){
        super(activity);
        inflater = LayoutInflater.from(activity);
    }

    /**
     * newUsers must be non-null, since ArrayList.addAll throws on null. The whole list is redrawn
     * after each append.
     */
    public void addUsers(List<User> newUsers){
        users.addAll(newUsers);

        GarageCellNode holderItemFactory = new GarageCellNode();
        List<BaseHolderItem> userItems = holderItemFactory.getCarFriendItemList(newUsers);
        this.userItems.addAll(userItems);

        notifyDataSetChanged();
    }

    /**
     * The fragment sends this list's size with each load request.
     */
    public List<User> getUsers() {
        return users;
    }

    @Override
    public void onBindItemViewHolder(@NonNull BaseVH holder, int position) {
        holder.setBaseItemBean(userItems.get(position));
    }

    @Override
    public BaseVH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GarageCarFriendHolder(parent,inflater);
    }

    @Override
    public int getItemViewCount() {
        return userItems.size();
    }

    /**
     * All rows share one view type, matching the single holder built in onCreateItemViewHolder.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }
}

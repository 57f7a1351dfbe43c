package com.lorrero.base.widget.swipeRecycler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for the lists that PullLoadMoreRecyclerView pages. Subclasses hold the rows and say how
 * many there are (getItemViewCount, which the screens also use as the offset of the next page),
 * their types and their holders.
 */
public abstract class LoadMoreAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity activity;
    protected LayoutInflater layoutInflater;

    public LoadMoreAdapter(Activity activity) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public abstract int getItemViewCount();

    public abstract int getItemType(int position);

    public abstract VH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(@NonNull VH holder, int position);

    @Override
    public int getItemCount() {
        return getItemViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder((VH) holder, position);
    }
}

/*
 * Recycler adapter for feed items that adds no behavior to CommonRVAdapterV2, since each override
 * only calls its super method. Instances are made through FeedItemAdapterBuilder, whose
 * createAdapter passes the builder itself to the constructor.
 */
package com.lorrero.feed.ui.feed.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.lorrero.base.ui.adapter.CommonViewHolder;

public class FeedItemAdapter extends CommonRVAdapterV2 {

    public FeedItemAdapter(FeedItemAdapterBuilder builder) {
        super(builder);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Binds the generic builder to FeedItemAdapter, so createAdapter returns this adapter type.
     */
    public static class FeedItemAdapterBuilder extends CommonRVAdapterV2.Builder<FeedItemAdapter> {

        public FeedItemAdapterBuilder(Context context) {
            super(context);
        }

        @Override
        public FeedItemAdapter createAdapter() {
            return new FeedItemAdapter(this);
        }
    }
}

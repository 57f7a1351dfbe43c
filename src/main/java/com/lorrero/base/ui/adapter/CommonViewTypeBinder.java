package com.lorrero.base.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder creator for CommonRVAdapterV2.Builder.addItemType that is handed the adapter itself
 * (for its inflater): the parent the adapter creates holders in is its RecyclerView.
 *
 * @param <T> the item class the holder binds
 */
public abstract class CommonViewTypeBinder<T> extends CommonRVAdapterV2.ViewHolderCreator {

    public abstract CommonViewHolder createViewHolder(ViewGroup viewGroup, CommonRVAdapterV2 adapter);

    @Nullable
    @Override
    public CommonViewHolder createVH(ViewGroup parent, LayoutInflater inflater) {
        return createViewHolder(parent, (CommonRVAdapterV2) ((RecyclerView) parent).getAdapter());
    }
}

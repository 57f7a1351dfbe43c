/*
 * Base row holder for the linear feed list; it adds nothing to CommonViewHolder.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.View;

import com.lorrero.base.ui.adapter.CommonViewHolder;

public class FeedLinearItemBaseVH<T> extends CommonViewHolder<T> {


    public FeedLinearItemBaseVH(View itemView) {
        super(itemView);
    }
}

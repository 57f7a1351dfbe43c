/*
 * Row that shows how many related tags exist, bound from an Integer total. A tap goes to a
 * FoldListener so the owner can reveal the hidden tags; with a null listener the tap does nothing.
 */
package com.lorrero.video.ui.search;

import android.view.View;
import android.widget.TextView;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.video.R;

public class ExpandVH extends CommonViewHolder<Integer> implements View.OnClickListener {

    private TextView foldText;
    private FoldListener listener;

    ExpandVH(View v, FoldListener foldClick) {
        super(v);
        listener = foldClick;
        v.setOnClickListener(this);
        foldText = v.findViewById(R.id.fold_text);
    }

    @Override
    public void bindView(Integer integer) {
        foldText.setText(itemView.getContext().getString(R.string.search_result_fold, integer));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onFold();
        }
    }

    interface FoldListener {
        void onFold();
    }
}

/*
 * Binds the row that stands in for hidden related tags in the search list: it shows a count
 * through a formatted string and passes a tap anywhere on the row to an OnExpandClick callback.
 */
package com.lorrero.lorrero.search;

import android.view.View;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.base.ui.adapter.CommonViewHolder;

public class ExpandVH extends CommonViewHolder<Integer> implements View.OnClickListener {
    private TextView foldText;
    private OnExpandClick click;

    ExpandVH(View itemView, OnExpandClick click) {
        super(itemView);
        this.click = click;
        itemView.setOnClickListener(this);
        foldText = (TextView) itemView.findViewById(R.id.fold_text);
    }

    @Override
    public void bindView(Integer integer) {
        // integer is the total number of related tags, substituted into the search_result_fold
        // string.
        foldText.setText(itemView.getContext().getString(R.string.search_result_fold, integer));
    }

    @Override
    public void onClick(View v) {
        if (click != null)
            click.onFoldClick();
    }

    interface OnExpandClick {
        void onFoldClick();
    }
}

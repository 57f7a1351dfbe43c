/*
 * Binds a section heading row in the search results: it sets the heading text and shows the bottom
 * divider only when the bean's bottomLine flag is set.
 */
package com.lorrero.lorrero.search;

import android.view.View;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.base.ui.adapter.CommonViewHolder;

public class SubtitleVH extends CommonViewHolder<SearchActivity.SubtitleBean> {
    private TextView subtitle;
    private View line;

    SubtitleVH(View itemView) {
        super(itemView);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        line = itemView.findViewById(R.id.bottom_line);
    }

    @Override
    public void bindView(SearchActivity.SubtitleBean subtitleBean) {
        subtitle.setText(subtitleBean.subtitle);
        // Both branches set visibility, since a recycled holder may still carry the other state.
        if (subtitleBean.bottomLine)
            line.setVisibility(View.VISIBLE);
        else
            line.setVisibility(View.GONE);
    }
}

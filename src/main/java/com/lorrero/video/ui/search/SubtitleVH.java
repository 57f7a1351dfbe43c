/*
 * Binds a section header in the search results. It sets the title and shows the line beneath only
 * when showDivider is set. Otherwise the line is set to GONE, so a recycled row never keeps an old
 * divider.
 */
package com.lorrero.video.ui.search;

import android.view.View;
import android.widget.TextView;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.video.R;

public class SubtitleVH extends CommonViewHolder<SearchVideoActivity.SubtitleItem> {

    private TextView subtitleView;
    private View bottomLine;

    SubtitleVH(View v) {
        super(v);
        subtitleView = v.findViewById(R.id.subtitle);
        bottomLine = v.findViewById(R.id.bottom_line);
    }

    @Override
    public void bindView(SearchVideoActivity.SubtitleItem item) {
        subtitleView.setText(item.title);
        if (item.showDivider) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }
    }
}

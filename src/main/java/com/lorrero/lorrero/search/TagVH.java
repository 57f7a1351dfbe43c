/*
 * Binds one tag to a row. The first case-insensitive match of the searched text in the tag is
 * coloured, and a tap opens TaggedVideoDialog for the bound tag in the hosting activity.
 */
package com.lorrero.lorrero.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.videopage.TaggedVideoDialog;

/**
 * Tag row of the search result: the tag with the searched keyword marked; a tap opens the videos
 * of that tag.
 */
class TagVH extends CommonViewHolder<SearchActivity.TagBean> implements View.OnClickListener {
    private final TextView tagView;
    private SearchActivity.TagBean bean;

    TagVH(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        tagView = itemView.findViewById(R.id.search_tag);
    }

    @Override
    public void bindView(SearchActivity.TagBean bean) {
        this.bean = bean;
        Spannable text = new SpannableString(bean.tag);
        // Both sides are lowercased, so tag "BMW X5" with highlight "x5" gives start 4 and colours
        // characters 4 to 6; a null highlight gives -1, so nothing is coloured.
        int start = bean.highlight == null ? -1 : bean.tag.toLowerCase().indexOf(bean.highlight.toLowerCase());
        // indexOf of an empty string returns 0, so the length check keeps an empty highlight from
        // adding a zero-width span.
        if (start >= 0 && bean.highlight.length() > 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#5C9EED")), start,
                    start + bean.highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tagView.setText(text);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(TaggedVideoDialog.TAG, bean.tag);
        TaggedVideoDialog dialog = new TaggedVideoDialog();
        dialog.setArguments(bundle);
        dialog.show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), bean.tag);
    }
}

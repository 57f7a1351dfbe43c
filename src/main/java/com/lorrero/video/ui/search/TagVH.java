/*
 * Shows one related tag with the search keyword highlighted, and opens a TaggedVideoDialog for
 * that tag on tap.
 */
package com.lorrero.video.ui.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.video.R;
import com.lorrero.video.ui.videopage.TaggedVideoDialog;

public class TagVH extends CommonViewHolder<SearchVideoActivity.TagItem> implements View.OnClickListener {
    private TextView tagView;

    private SearchVideoActivity.TagItem item;

    TagVH(View v) {
        super(v);
        v.setOnClickListener(this);
        tagView = v.findViewById(R.id.search_tag);
    }

    @Override
    public void bindView(SearchVideoActivity.TagItem item) {
        this.item = item;
        Spannable s = new SpannableString(item.tag);
        // The match is case-insensitive: for tag "Cat Videos" and keyword "video", the match
        // starts at 4 and the span covers 4 to 9.
        int start = item.tag.toLowerCase().indexOf(item.keyword.toLowerCase());
        // highlight only when the keyword actually occurs in the tag
        if (start >= 0) {
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#5C9EED")), start, start + item.keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tagView.setText(s);
    }

    /**
     * Passes the tag in the dialog's arguments and also uses it as the fragment tag. The cast
     * requires the row to sit in an AppCompatActivity, and bindView must have run first.
     */
    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putString("tag", item.tag);
        TaggedVideoDialog dialog = new TaggedVideoDialog();
        dialog.setArguments(args);
        dialog.show(((AppCompatActivity) itemView.getContext()).getSupportFragmentManager(), item.tag);
    }
}

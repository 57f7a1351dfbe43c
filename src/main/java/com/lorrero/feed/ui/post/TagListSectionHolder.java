/*
 * Holds the header row of a tag section and sets its title text.
 */
package com.lorrero.feed.ui.post;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.feed.R;

public class TagListSectionHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    public TagListSectionHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.textview_title);
    }

    public void bind(String title){
        titleView.setText(title);
    }
}

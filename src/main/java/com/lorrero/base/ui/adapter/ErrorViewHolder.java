package com.lorrero.base.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorrero.base.R;

public class ErrorViewHolder extends CommonViewHolder<Object>  {
    public ErrorViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The text changes only for a String or null bound to a TextView; anything else leaves the view as it
     * was.
     */
    @Override
    public void bindView(Object object) {
        if (itemView instanceof TextView && (object == null || object instanceof String)) {

            if (object == null) {
                object = itemView.getContext().getString(R.string.load_failed);
            }
            ((TextView)itemView).setText((String) object);
        }
    }
}

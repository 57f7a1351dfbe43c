/*
 * Builds its rows each time the view is created: one inflated TextView per string of the "list"
 * argument, added in order to the item container, each with a click handler that holds its own
 * index. The listener lives only in a field set through setOnItemClick, so a tap with none set
 * still closes the sheet.
 */
package com.lorrero.lorrero.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorrero.lorrero.R;

import java.util.ArrayList;

/**
 * A sheet from the bottom listing the texts of the "list" argument (a string list) above a cancel
 * row. A tap on a text reports its position and closes the sheet.
 */
public class CommonBottomDialog extends BottomSheetDialogFragment {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClick(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_bottom, container, false);
        LinearLayout itemContainer = view.findViewById(R.id.linearlayout_common_bottom_items);
        // No arguments, or no "list" in them, leaves only the cancel row.
        ArrayList<String> items = getArguments() == null ? null : getArguments().getStringArrayList("list");
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // A final copy is made on each pass, so each row reports its own index, e.g. the
                // third text reports 2.
                final int position = i;
                TextView itemView = (TextView) inflater.inflate(R.layout.item_common_bottom_dialog, itemContainer, false);
                itemView.setText(items.get(i));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                        // The sheet closes after a tap whether or not a listener is set.
                        dismiss();
                    }
                });
                itemContainer.addView(itemView);
            }
        }
        // Cancel only closes the sheet; the listener is not called for it.
        view.findViewById(R.id.textview_common_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

package com.lorrero.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices with an optional title and a cancel button, at the bottom of the screen
 * unless setDialogGravity says otherwise. builder() makes the dialog; addSheetItem adds a choice,
 * which closes the sheet and then tells its listener the choice's number (1 for the first).
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtCancel;
    private LinearLayout lLayoutContent;
    private View lineTitle;
    private boolean showTitle = false;
    private final List<SheetItem> sheetItemList = new ArrayList<>();
    private int titleTextColor = 0xFF8F8F8F;
    private int titleTextSize = 13;
    private int btnTextSize = 17;
    private int btnHeight = 45;
    private int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int dialogGravity = Gravity.BOTTOM;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        lLayoutContent = view.findViewById(R.id.linearlayout_actionsheet_content);
        txtTitle = view.findViewById(R.id.textview_actionsheet_title);
        lineTitle = view.findViewById(R.id.view_actionsheet_title_line);
        txtCancel = view.findViewById(R.id.textview_actionsheet_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        showTitle = true;
        txtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setTitleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public ActionSheetDialog setTitleTextSize(int sizeSp) {
        titleTextSize = sizeSp;
        return this;
    }

    public ActionSheetDialog setBtnTextSize(int sizeSp) {
        btnTextSize = sizeSp;
        return this;
    }

    /**
     * Height of each choice, in dp.
     */
    public ActionSheetDialog setBtnHeight(int heightDp) {
        btnHeight = heightDp;
        return this;
    }

    /**
     * Width of the sheet, in px.
     */
    public ActionSheetDialog setDialogWidth(int width) {
        dialogWidth = width;
        return this;
    }

    public ActionSheetDialog setDialogGravity(int gravity) {
        dialogGravity = gravity;
        return this;
    }

    public ActionSheetDialog setCancelBtnVisibility(boolean visible) {
        txtCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    private void setSheetItems() {
        lLayoutContent.removeAllViews();
        for (int i = 0; i < sheetItemList.size(); i++) {
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSize);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            textView.setTextColor(Color.parseColor((sheetItem.color == null ? SheetItemColor.BLACK : sheetItem.color).getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(btnHeight));
            lp.topMargin = i == 0 ? 0 : 1;
            lLayoutContent.addView(textView, lp);
        }
    }

    public void show() {
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        lineTitle.setVisibility(showTitle && !sheetItemList.isEmpty() ? View.VISIBLE : View.GONE);
        txtTitle.setTextColor(titleTextColor);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        setSheetItems();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dialogWidth;
            lp.gravity = dialogGravity;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public enum SheetItemColor {
        BLACK("#333333"), BLUE("#037BFF"), RED("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

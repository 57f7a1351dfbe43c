/*
 * Builds a title-less platform Dialog from a layout and view ids looked up by string name through
 * Utils, and fills its title, message and two buttons from a Builder. The Builder collects texts,
 * colour resource ids and one listener, then build() hands itself to the private constructor. That
 * constructor reads the texts and colours once, but the click handlers read builder.mListener only
 * when pressed, so setting the listener after build still changes what clicks do. show and dismiss
 * forward to the wrapped Dialog.
 */
package cn.zenvabex.bc.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zenvabex.bc.utils.Utils;

/**
 * A dialog with an optional title, a message and a left and a right button.
 */
public class NormalAlertDialog {
    private final Dialog mDialog;

    private NormalAlertDialog(final Builder builder) {
        Context context = builder.mContext;
        mDialog = new Dialog(context);
        // Must come before setContentView. It removes the platform title bar, so the layout's own
        // title view is the only title.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout and the four ids are looked up by string name, so the resources must exist
        // under exactly these names.
        View root = View.inflate(context, Utils.getLayoutId(context, "bc_dialog_normal_alert"), null);
        mDialog.setContentView(root);

        TextView titleTv = root.findViewById(Utils.getId(context, "tv_dialog_title"));
        TextView contentTv = root.findViewById(Utils.getId(context, "tv_dialog_content"));
        TextView leftTv = root.findViewById(Utils.getId(context, "tv_dialog_left"));
        TextView rightTv = root.findViewById(Utils.getId(context, "tv_dialog_right"));

        // mTitleVisible defaults to true, so the title view shows, even when empty, unless the
        // caller hides it.
        titleTv.setVisibility(builder.mTitleVisible ? View.VISIBLE : View.GONE);
        titleTv.setText(builder.mTitleText);
        contentTv.setText(builder.mContentText);
        leftTv.setText(builder.mLeftButtonText);
        rightTv.setText(builder.mRightButtonText);
        setColor(context, titleTv, builder.mTitleTextColor);
        setColor(context, contentTv, builder.mContentTextColor);
        setColor(context, leftTv, builder.mLeftButtonTextColor);
        setColor(context, rightTv, builder.mRightButtonTextColor);

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, closing is up to it: the dialog stays open unless the listener
                // calls dismiss. Without a listener, either button just closes the dialog.
                if (builder.mListener != null) {
                    builder.mListener.clickLeftButton(NormalAlertDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mListener != null) {
                    builder.mListener.clickRightButton(NormalAlertDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * A colour of 0 means not set, and the layout's colour stays. colorRes is resolved as a
     * resource id with Resources.getColor, so passing a colour value such as Color.RED would be
     * looked up as an id.
     */
    private static void setColor(Context context, TextView tv, int colorRes) {
        if (colorRes != 0) {
            tv.setTextColor(context.getResources().getColor(colorRes));
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Every setter returns this builder for chaining. Colours left at 0 keep the layout's colours,
     * and texts left unset stay null.
     */
    public static class Builder {
        private final Context mContext;
        private boolean mTitleVisible = true;
        private String mTitleText;
        private int mTitleTextColor;
        private String mContentText;
        private int mContentTextColor;
        private String mLeftButtonText;
        private int mLeftButtonTextColor;
        private String mRightButtonText;
        private int mRightButtonTextColor;
        private DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitleVisible(boolean visible) {
            mTitleVisible = visible;
            return this;
        }

        public Builder setTitleText(String text) {
            mTitleText = text;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            mTitleTextColor = colorRes;
            return this;
        }

        public Builder setContentText(String text) {
            mContentText = text;
            return this;
        }

        public Builder setContentTextColor(int colorRes) {
            mContentTextColor = colorRes;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            mLeftButtonText = text;
            return this;
        }

        public Builder setLeftButtonTextColor(int colorRes) {
            mLeftButtonTextColor = colorRes;
            return this;
        }

        public Builder setRightButtonText(String text) {
            mRightButtonText = text;
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            mRightButtonTextColor = colorRes;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> listener) {
            mListener = listener;
            return this;
        }

        public NormalAlertDialog build() {
            // Each call makes a new Dialog from the current field values. All dialogs built from
            // one Builder share its listener field.
            return new NormalAlertDialog(this);
        }
    }
}

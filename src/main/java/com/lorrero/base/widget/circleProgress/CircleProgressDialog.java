package com.lorrero.base.widget.circleProgress;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrero.base.R;

/**
 * Upload progress: a round progress with a title under it. setMax/setProgress take the same units
 * the caller counts in (bytes, or hundredths of a percent).
 */
public class CircleProgressDialog extends Dialog {
    private final CircleProgress mCircleProgress;
    private final TextView mTitleView;

    public CircleProgressDialog(Context context) {
        super(context, R.style.CircleProgressDialogStyle);
        setContentView(R.layout.dialog_circle_progress);
        mCircleProgress = findViewById(R.id.circleprogress_in_dialog);
        mTitleView = findViewById(R.id.textview_circle_progress_title);
        setCancelable(false);
    }

    public void setMax(int max) {
        mCircleProgress.setMaxValue(max);
    }

    public float getmMax() {
        return mCircleProgress.getMaxValue();
    }

    public void setProgress(int progress) {
        mCircleProgress.setValue(progress);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The work is done: the progress shows full and the dialog closes.
     */
    public void complete() {
        mCircleProgress.setValue(mCircleProgress.getMaxValue());
        dismiss();
    }
}

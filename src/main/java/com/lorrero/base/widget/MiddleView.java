/*
 * A view placed over a screen's content area that shows one state at a time: loading, progress,
 * empty, or retry. It inflates one layout with all the sub-views and adds it horizontally centred,
 * a quarter of the screen height from the top. Each state method makes this view visible, shows
 * its own sub-view and hides the rest, and success hides the whole view. Clicks on retry go to the
 * RetryListener, and back finishes the Activity only while the empty state shows.
 */
package com.lorrero.base.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.base.R;
import com.lorrero.base.util.ScreenUtils;

/**
 *
 * 在界面中间显示的内容区域view
 * 包括：loading、空 、无网络等
 *
 */
public class MiddleView extends RelativeLayout implements View.OnClickListener {


    public interface RetryListener {
        void retry();
    }

    TextView loadingText;
    TextView progressText;
    View rootView;
    RelativeLayout loadingLayout;
    Button btnRetry;
    // 空状态显示的view
    TextView emptyView;
    View btnBack;
    /**
     * Cleared by destory so the view stops holding the listener.
     */
    RetryListener mRetryListener;
    int marginTop = 0;

    FrameLayout progressLayout;

    public MiddleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiddleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        rootView = View.inflate(getContext(), R.layout.middleview_layout, null);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loading_layout);
        loadingText = (TextView) rootView.findViewById(R.id.textview_loading_text);
        progressText = (TextView) rootView.findViewById(R.id.progressBar_text);
        progressLayout = (FrameLayout) rootView.findViewById(R.id.progressing_layout);
        // Being clickable makes the progress layout consume taps on it.
        progressLayout.setClickable(true);
        emptyView = (TextView) rootView.findViewById(R.id.empty_layout);
        btnRetry = (Button) rootView.findViewById(R.id.btn_retry);
        btnBack = rootView.findViewById(R.id.image_dialog_back);
        btnBack.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        // setMarginTop must run after addView, since it casts the layout params that addView
        // attached to rootView.
        addView(rootView, layoutParams);
        setMarginTop();
    }

    private void setMarginTop() {
        // For example, a 1920-pixel-high screen gives a top margin of 480.
        marginTop = (int) (ScreenUtils.getScreenHeight(getContext()) / 4f);
        ((LayoutParams) rootView.getLayoutParams()).topMargin = marginTop;
    }

    public void destory() {
        mRetryListener = null;
    }

    public void empty(String msg) {
        setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);

        // An empty or null msg keeps the text already shown, from the layout or an earlier call.
        if (!TextUtils.isEmpty(msg)) {
            emptyView.setText(msg);
        }
    }

    public void loading() {
        setVisibility(View.VISIBLE);
        // The no-argument form always shows the same fixed loading text, while loading(msg) clears
        // the text when msg is empty.
        loadingText.setText("加载中...");
        loadingLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    public void loading(String msg) {
        setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingText.setText(TextUtils.isEmpty(msg) ? "" : msg);
        emptyView.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    // 是否重试
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_dialog_back) {
            Context context = v.getContext();
            // The back button only closes the screen in the empty state and only when the view's
            // context is an Activity; otherwise the click does nothing.
            if (context instanceof android.app.Activity
                    && emptyView.getVisibility() == View.VISIBLE) {
                ((Activity) context).finish();
            }
        } else if (v.getId() == R.id.btn_retry) {
            if (mRetryListener != null) {
                mRetryListener.retry();
            }
        }
    }

    public void progress(String msg) {
        setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        progressText.setText(TextUtils.isEmpty(msg) ? "" : msg);
    }

    /**
     * Only hides the other sub-views and shows the button; the message shown with it comes from
     * the layout.
     */
    public void retry() {
        setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    public void setRetryListener(RetryListener retryListener) {
        mRetryListener = retryListener;
    }

    public void success() {
        setVisibility(View.GONE);
    }

}

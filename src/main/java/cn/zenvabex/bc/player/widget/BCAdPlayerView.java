/*
 * Adds its own controls over the base video view in onCreateControls: a centred state icon that
 * toggles pause and resume, a zoom button at the bottom right and a share button at the top right.
 * setScreenMode and setShareListener both refresh the buttons through updateControls. setData
 * shows the loading animation and plays the ad's media URL, and onVideoPrepared replaces that
 * animation with the playing state.
 */
package cn.zenvabex.bc.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.listeners.OnShareListener;
import cn.zenvabex.bc.manager.BCManager;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CustomerPlayerStateView;

/**
 * Player of a video ad in a feed (screen mode 0) or full screen (mode 1): a play/pause state icon
 * in the middle, a zoom button (full screen, or back from it) and a share button.
 */
public class BCAdPlayerView extends BCPlayerAbstractVideoView {
    public static final int SCREEN_MODE_NORMAL = 0;
    public static final int SCREEN_MODE_FULL = 1;

    private int mScreenMode = SCREEN_MODE_NORMAL;
    private CustomerPlayerStateView mStateView;
    private TextView mZoomTv;
    private TextView mShareTv;

    public BCAdPlayerView(Context context) {
        super(context);
    }

    public BCAdPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onCreateControls() {
        mStateView = new CustomerPlayerStateView(mContext);
        mStateView.setProgressResource(Utils.getDrawableId(mContext, "player_new_loading"));
        // Shows buffering until onVideoPrepared reports the video ready.
        mStateView.setState(CustomerPlayerStateView.PLAYER_STATE_BUFFERING);
        LayoutParams stateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateParams.addRule(CENTER_IN_PARENT);
        addView(mStateView, stateParams);
        mStateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the state after the tap: stopped after pausing, playing after
                // resuming.
                if (isPlaying()) {
                    pause();
                    mStateView.setState(CustomerPlayerStateView.PLAYER_STATE_STOPPED);
                } else {
                    resume();
                    mStateView.setState(CustomerPlayerStateView.PLAYER_STATE_PLAYING);
                }
            }
        });

        mZoomTv = button();
        LayoutParams zoomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        zoomParams.addRule(ALIGN_PARENT_RIGHT);
        zoomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mZoomTv, zoomParams);
        mZoomTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                // Full screen calls onZoomIn and any other mode calls onZoomOut, matching the
                // label updateControls sets.
                if (mScreenMode == SCREEN_MODE_FULL) {
                    mListener.onZoomIn();
                } else {
                    mListener.onZoomOut();
                }
            }
        });

        mShareTv = button();
        mShareTv.setText("分享");
        LayoutParams shareParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareParams.addRule(ALIGN_PARENT_RIGHT);
        shareParams.addRule(ALIGN_PARENT_TOP);
        addView(mShareTv, shareParams);
        mShareTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a listener and data; otherwise the tap is ignored.
                if (mShareListener != null && mData != null) {
                    mShareListener.onShare(mData);
                }
            }
        });
        // Applies a screen mode or share listener that was set before these buttons existed, since
        // updateControls skips views that are still null.
        updateControls();
    }

    private TextView button() {
        TextView tv = new TextView(mContext);
        tv.setTextColor(Color.WHITE);
        // 0x80 alpha over black, which is 128 of 255 and so about half transparent.
        tv.setBackgroundColor(0x80000000);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = Utils.dip2px(mContext, 8);
        // Vertical padding is half the horizontal padding, rounded down by integer division; for
        // example, 17 px gives 8 px.
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }

    private void updateControls() {
        if (mZoomTv != null) {
            mZoomTv.setText(mScreenMode == SCREEN_MODE_FULL ? "退出全屏" : "全屏");
        }
        if (mShareTv != null) {
            // Share is visible only with a listener and without BCManager.mIsHiddenShare set.
            // Otherwise it is GONE and takes no space.
            boolean showShare = mShareListener != null && !BCManager.mIsHiddenShare;
            mShareTv.setVisibility(showShare ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onVideoPrepared() {
        if (mStateView != null) {
            // Stops the loading animation that setData started.
            mStateView.stop();
            mStateView.setState(CustomerPlayerStateView.PLAYER_STATE_PLAYING);
        }
    }

    /**
     * Starts the ad's video.
     */
    @Override
    public void setData(BCData data) {
        super.setData(data);
        // The animation starts only for non-null data once the controls exist, but playback is
        // requested in every case.
        if (data != null && mStateView != null) {
            mStateView.start();
        }
        play(BCApi.getInstance(mContext).getMediaUrl(data));
    }

    public void setScreenMode(int screenMode) {
        // Any value other than SCREEN_MODE_FULL is shown as normal mode.
        mScreenMode = screenMode;
        updateControls();
    }

    @Override
    public void setShareListener(OnShareListener shareListener) {
        super.setShareListener(shareListener);
        // Refreshed after the base call, so share visibility follows the new listener.
        updateControls();
    }
}

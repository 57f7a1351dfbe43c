/*
 * Hosts one VideoView that fills and centers in this layout, and forwards its player events to a
 * single listener. create() must run first: it builds the VideoView, wires the prepared,
 * completion and error callbacks, and then lets a subclass add controls. Until then the playback
 * calls do nothing, and the getters return false or 0. The prepared event reaches the subclass
 * hook before the listener, and the completion event either loops the video or reports onComplete,
 * depending on mIsContinue. Subclasses start playback through play() and detach through
 * removeFromSuperView().
 */
package cn.zenvabex.bc.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import cn.zenvabex.bc.listeners.OnShareListener;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.StringUtils;

/**
 * Base of the ad video players: a VideoView filling the view, driven through create(), setData()
 * and the playback calls, reporting to one BCPlayerAbstractVideoListener.
 */
public abstract class BCPlayerAbstractVideoView extends RelativeLayout {

    public interface BCPlayerAbstractVideoListener {
        void onPrepared();

        void onZoomIn();

        void onZoomOut();

        /** playback failed; the view can be dropped and a new one started */
        void onReload();

        void onComplete();

        void onDestroy();

        void onRemoveFromSuperView();

        void onNetChanged(String net);

        void onEnterHome();
    }

    protected Context mContext;
    protected BCData mData;
    protected OnShareListener mShareListener;
    protected BCPlayerAbstractVideoListener mListener;
    /** replay from the start when the video ends, instead of reporting onComplete */
    protected boolean mIsContinue = true;
    protected VideoView mVideoView;

    public BCPlayerAbstractVideoView(Context context) {
        super(context);
        mContext = context;
    }

    public BCPlayerAbstractVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void create() {
        // Clearing the children first means a second create() swaps in a fresh VideoView instead
        // of stacking a new one over the old.
        removeAllViews();
        mVideoView = new VideoView(mContext);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mVideoView, params);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The subclass hook runs before the listener hears onPrepared, so subclass state
                // is ready by the time the listener reacts.
                onVideoPrepared();
                if (mListener != null) {
                    mListener.onPrepared();
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mIsContinue) {
                    // Looping rewinds and restarts the same source, so onComplete is never
                    // reported while mIsContinue is true.
                    mVideoView.seekTo(0);
                    mVideoView.start();
                } else if (mListener != null) {
                    mListener.onComplete();
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mListener != null) {
                    mListener.onReload();
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not also fire the completion callback.
                return true;
            }
        });
        onCreateControls();
    }

    /** adds the subclass's controls over the video */
    protected void onCreateControls() {
    }

    protected void onVideoPrepared() {
    }

    protected void play(String source) {
        // Does nothing before create() or for a blank path; a path of only whitespace counts as
        // blank.
        if (mVideoView == null || StringUtils.getInstance().isNullOrEmpty(source)) {
            return;
        }
        mVideoView.setVideoPath(source);
        mVideoView.start();
    }

    public void setData(BCData data) {
        mData = data;
    }

    public void setIsContinue(boolean isContinue) {
        mIsContinue = isContinue;
    }

    public void setShareListener(OnShareListener shareListener) {
        mShareListener = shareListener;
    }

    public void setListener(BCPlayerAbstractVideoListener listener) {
        mListener = listener;
    }

    public boolean isPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            mVideoView.pause();
        }
    }

    public void resume() {
        // Restarts whatever path was last set; it does not load a source of its own.
        if (mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    public void seekTo(int millis) {
        if (mVideoView != null) {
            mVideoView.seekTo(millis);
        }
    }

    public int getCurrentPosition() {
        // Before create() this reports 0, the same as the start of a video.
        return mVideoView == null ? 0 : mVideoView.getCurrentPosition();
    }

    /** stops playback and frees the player; no listener call */
    public void release() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    public void enterHome() {
        pause();
        if (mListener != null) {
            mListener.onEnterHome();
        }
    }

    public void removeFromSuperView() {
        // Playback stops before the view is detached, and the listener hears onRemoveFromSuperView
        // last, once this view is out of its parent. A parent that is not a ViewGroup just skips
        // the detach.
        release();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mListener != null) {
            mListener.onRemoveFromSuperView();
        }
    }
}

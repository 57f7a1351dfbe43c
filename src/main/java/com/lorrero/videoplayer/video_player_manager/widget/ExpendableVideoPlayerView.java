/*
 * Wraps a VideoPlayerView in an inflated layout and keeps the overlay views (cover, spinner, play
 * button, control bar, seek bar, times) matched to the player's state. A control call first runs
 * ensureInit, then the inner view, then updateView. The player's main-thread events return through
 * the listener methods here, and most of them call updateView too. A main-looper Handler runs two
 * timers: a 500 ms progress poll while STARTED, and the control bar's auto-hide. Full screen moves
 * the player layout into the activity's content view and saves the orientation and system UI flags
 * for exitFullScreen to restore.
 */
package com.lorrero.videoplayer.video_player_manager.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrero.videoplayer.video_player_manager.PlayerState;
import com.lorrero.videoplayer.video_player_manager.ui.MediaPlayerWrapper;
import com.lorrero.videoplayer.video_player_manager.ui.VideoPlayerView;
import com.priradex.videoplayer.video_player_manager.R;

import java.util.Locale;

/**
 * The inline player: the picture (a VideoPlayerView), the still cover shown until it plays, a
 * play/pause button and a control bar (time, progress, mute, full screen). A tap shows or hides
 * the control bar; with canGestureControl a horizontal drag seeks. Full screen moves the player
 * onto the activity's content view (turned to landscape for a landscape video). Subclasses extend
 * initView, updateView and the player events.
 * <p>
 * The views are made in onFinishInflate (or on first use when the view is made in code), after
 * the subclass' own fields are set.
 */
public class ExpendableVideoPlayerView extends FrameLayout implements VideoInterfaceV2,
        MediaPlayerWrapper.MainThreadMediaPlayerListener, View.OnClickListener {

    /**
     * mHandler's messages: update the progress, hide the control bar.
     */
    protected static final int MSG_UPDATE_PROGRESS = 1;
    protected static final int MSG_HIDE_CONTROL = 2;
    /**
     * Milliseconds the bar stays after showing while playing, or after a seek bar drag ends.
     */
    private static final int CONTROL_SHOW_TIME = 3000;

    public interface OnFullScreenListener {
        /**
         * Called with true after entering full screen and false after leaving it.
         */
        void onFullScreenListen(boolean isFullScreen);
    }

    /**
     * hideControllerView calls onControlLayoutHide even when the bar was already hidden.
     */
    public interface OnControlLayoutChangeListener {
        void onControlLayoutShow();

        void onControlLayoutHide();
    }

    /**
     * The layout that full screen moves between this view and the activity's content view.
     */
    protected RelativeLayout mVideo_play_video_layout;
    protected VideoPlayerView mVideoPlayerView;
    protected SimpleDraweeView coverImg;
    protected ImageView mPlayBtn;
    protected ProgressBar mLoadingView;
    protected View mControlLayout;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeView;
    protected TextView mTotalTimeView;
    protected ImageView mMuteBtn;
    protected ImageView mExpendBtn;

    /**
     * Last known play position, ms.
     */
    protected int mPosition;
    /**
     * Bound to the main looper, so its work touches views on the UI thread. MSG_UPDATE_PROGRESS
     * reschedules itself only while the state is STARTED, so the poll stops on its own once
     * playing ends; several event handlers also remove it.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_PROGRESS) {
                updateProgress();
                if (getCurrentState() == PlayerState.STARTED) {
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500);
                }
            } else if (msg.what == MSG_HIDE_CONTROL) {
                hideControllerView(true);
            }
        }
    };

    /**
     * Guards ensureInit so the layout is inflated once. Many methods check it so they never touch
     * views that are still null.
     */
    private boolean mInited;
    /**
     * Length from setDuration. getDuration falls back to it only while the player reports no
     * length above zero.
     */
    private long mDuration;
    private boolean mNormalRatio = true;
    private boolean mCanGestureControl = true;
    private boolean mNotControlInSmallSize;
    private Bitmap mPlayBtnPic;
    private Bitmap mPauseBtnPic;
    /**
     * Starts true, which uses the built-in pause icon. setPauseBtnPic(null) turns it off.
     */
    private boolean mShowPauseBtn = true;
    private boolean mControlShowing;
    private boolean mFullScreen;
    private boolean mLandSpaceExpend;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Saved on every entry to full screen, but restored on exit only when landscape was forced.
     */
    private int mOrientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int mSystemUiBeforeFullScreen;
    private OnFullScreenListener mOnFullScreenListener;
    private OnControlLayoutChangeListener mOnControlLayoutChangeListener;
    private GestureDetector mGestureDetector;
    /**
     * Sum of horizontal drag in pixels, positive for a rightward drag. It is read and reset on
     * finger up or cancel.
     */
    private float mSeekDistance;
    private boolean mSeeking;

    public ExpendableVideoPlayerView(Context context) {
        this(context, null);
    }

    public ExpendableVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpendableVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate covers a view made from XML, and onAttachedToWindow covers one made in
        // code.
        ensureInit();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureInit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending progress and hide messages so the handler does no further work once
        // detached.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void ensureInit() {
        if (mInited) {
            return;
        }
        // Set before inflating, because updateView and getCurrentState check it; left false, the
        // first updateView would do nothing.
        mInited = true;
        // Inflated without attaching, then added with MATCH_PARENT so it fills this FrameLayout.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.video_expendable_player_layout, this, false);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initView(getContext(), root);
        updateView();
    }

    /**
     * Finds the views in rootView (the player's RelativeLayout) and sets their listeners.
     */
    protected void initView(Context context, View rootView) {
        mVideo_play_video_layout = rootView.findViewById(R.id.video_play_video_layout);
        mVideoPlayerView = rootView.findViewById(R.id.video_player_view);
        coverImg = rootView.findViewById(R.id.imageview_cover);
        mPlayBtn = rootView.findViewById(R.id.imageview_play);
        mLoadingView = rootView.findViewById(R.id.progressBar);
        mControlLayout = rootView.findViewById(R.id.layout_controller);
        mProgressBar = rootView.findViewById(R.id.video_progress);
        mCurrentTimeView = rootView.findViewById(R.id.tv_video_currenttime);
        mTotalTimeView = rootView.findViewById(R.id.tv_video_totaltime);
        mMuteBtn = rootView.findViewById(R.id.imageview_mute);
        mExpendBtn = rootView.findViewById(R.id.imageview_expend);

        // Registered on the inner player so its events reach the handlers below.
        mVideoPlayerView.addMediaPlayerListener(this);
        mPlayBtn.setOnClickListener(this);
        mMuteBtn.setOnClickListener(this);
        mExpendBtn.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The bar runs 0 to 1000. For example, progress 250 of a 120000 ms video shows
                    // 00:30. Only user drags set the text here; updateProgress sets it otherwise.
                    mCurrentTimeView.setText(formatTime(progress * getDuration() / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops auto-hide while the thumb is held.
                mHandler.removeMessages(MSG_HIDE_CONTROL);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once on release, not on every change, then re-arms the auto-hide timer.
                seekTo((int) (seekBar.getProgress() * getDuration() / 1000));
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROL, CONTROL_SHOW_TIME);
            }
        });
        mVideo_play_video_layout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Refits the picture whenever the container's bounds change, for example when it
                // moves into full screen.
                fitVideo();
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true keeps the detector receiving the gesture, so it can report taps
                // and scrolls.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mControlShowing) {
                    clickHideControlLayout();
                } else {
                    clickShowControlLayout();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only steps that are mostly horizontal count. distanceX is the previous x minus
                // the current x, so subtracting it makes a rightward drag positive.
                if (mCanGestureControl && Math.abs(distanceX) > Math.abs(distanceY)) {
                    mSeeking = true;
                    mSeekDistance -= distanceX;
                }
                return true;
            }
        });
    }

    // ---- touch ----

    /**
     * In small size with notControlInSmallSize the player takes no touch, so its row's click works.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before init there is no detector, so the default handling applies.
        if (mGestureDetector == null || (mNotControlInSmallSize && !mFullScreen)) {
            return super.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mSeeking) {
                long duration = getDuration();
                // The minimum of 1 avoids dividing by zero before layout.
                int width = Math.max(1, mVideo_play_video_layout.getWidth());
                if (duration > 0) {
                    // The layout width maps to the whole duration. For example, with width 1000 px
                    // and duration 60000 ms, a +250 px drag from 10000 ms targets 25000 ms. The
                    // target is clamped to 0..duration.
                    long target = mPosition + (long) (mSeekDistance / width * duration);
                    seekTo((int) Math.max(0, Math.min(duration, target)));
                }
            }
            // Reset on every up or cancel, so the next gesture starts from zero.
            mSeeking = false;
            mSeekDistance = 0;
        }
        // Consumes every event so the detector sees the whole sequence.
        return true;
    }

    // ---- clicks ----

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.imageview_play) {
            // Any state other than STARTED, including PAUSED and completed, calls startPlay.
            if (getCurrentState() == PlayerState.STARTED) {
                pausePlay();
            } else {
                startPlay();
            }
        } else if (id == R.id.imageview_mute) {
            // Reads mute from the wrapper, not the button, so the toggle follows the player's real
            // setting.
            setMute(!mVideoPlayerView.getMediaPlayerWrapper().isMute());
        } else if (id == R.id.imageview_expend) {
            if (mFullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        }
    }

    // ---- control bar ----

    /**
     * A tap while the control bar shows.
     */
    public void clickHideControlLayout() {
        hideControllerView(true);
    }

    /**
     * A tap while the control bar is hidden.
     */
    public void clickShowControlLayout() {
        showControllerView();
    }

    public void showControllerView() {
        ensureInit();
        // In small size with mNotControlInSmallSize set, the bar never shows.
        if (mNotControlInSmallSize && !mFullScreen) {
            return;
        }
        mControlShowing = true;
        mControlLayout.setVisibility(View.VISIBLE);
        updatePlayBtn();
        if (mOnControlLayoutChangeListener != null) {
            mOnControlLayoutChangeListener.onControlLayoutShow();
        }
        // Any earlier hide timer is dropped. A new one starts only while playing, so the bar stays
        // while paused.
        mHandler.removeMessages(MSG_HIDE_CONTROL);
        if (getCurrentState() == PlayerState.STARTED) {
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROL, CONTROL_SHOW_TIME);
        }
    }

    /**
     * Hides the control bar; withPlayBtn hides a pause button too.
     */
    public void hideControllerView(boolean withPlayBtn) {
        ensureInit();
        mHandler.removeMessages(MSG_HIDE_CONTROL);
        mControlShowing = false;
        mControlLayout.setVisibility(View.GONE);
        // The play button is hidden only while playing; in other states it stays so playback can
        // be started.
        if (withPlayBtn && getCurrentState() == PlayerState.STARTED) {
            mPlayBtn.setVisibility(View.GONE);
        }
        if (mOnControlLayoutChangeListener != null) {
            mOnControlLayoutChangeListener.onControlLayoutHide();
        }
    }

    public void setOnControlLayoutChangeListener(OnControlLayoutChangeListener listener) {
        mOnControlLayoutChangeListener = listener;
    }

    // ---- full screen ----

    public void setmOnFullScreenListener(OnFullScreenListener listener) {
        mOnFullScreenListener = listener;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * Whether full screen turned the screen to landscape (a landscape or unknown-size video).
     */
    public boolean isLandSpaceExpend() {
        return mLandSpaceExpend;
    }

    public void enterFullScreen() {
        ensureInit();
        Activity activity = findActivity(getContext());
        // Does nothing if already in full screen or if no Activity is found behind the context.
        if (mFullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The layout leaves this FrameLayout and fills the activity's content view.
        removeView(mVideo_play_video_layout);
        content.addView(mVideo_play_video_layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Once in the content view, touches no longer reach this view, so the layout forwards them
        // to onTouchEvent.
        mVideo_play_video_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
        mFullScreen = true;
        // Width at least height means landscape. Before any size event both are 0, so an unknown
        // size also counts as landscape.
        mLandSpaceExpend = mVideoWidth >= mVideoHeight;
        mOrientationBeforeFullScreen = activity.getRequestedOrientation();
        if (mLandSpaceExpend) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        View decor = activity.getWindow().getDecorView();
        // Saved so exitFullScreen can put the old flags back.
        mSystemUiBeforeFullScreen = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The expand button's selected state follows mFullScreen.
        mExpendBtn.setSelected(true);
        if (mOnFullScreenListener != null) {
            mOnFullScreenListener.onFullScreenListen(true);
        }
    }

    public void exitFullScreen() {
        // With no Activity, the layout still moves back, but the orientation and UI flags are not
        // restored.
        Activity activity = findActivity(getContext());
        if (!mFullScreen) {
            return;
        }
        ViewGroup parent = (ViewGroup) mVideo_play_video_layout.getParent();
        if (parent != null) {
            parent.removeView(mVideo_play_video_layout);
        }
        mVideo_play_video_layout.setOnTouchListener(null);
        // Put back as the first child, filling this view.
        addView(mVideo_play_video_layout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = false;
        if (activity != null) {
            if (mLandSpaceExpend) {
                activity.setRequestedOrientation(mOrientationBeforeFullScreen);
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiBeforeFullScreen);
        }
        mLandSpaceExpend = false;
        mExpendBtn.setSelected(false);
        if (mOnFullScreenListener != null) {
            mOnFullScreenListener.onFullScreenListen(false);
        }
    }

    /**
     * Leaves full screen and hides the control bar.
     */
    public void close() {
        // Before init there is nothing to close. exitFullScreen returns early when not in full
        // screen, and hideControllerView(false) leaves the play button as it is.
        if (!mInited) {
            return;
        }
        exitFullScreen();
        hideControllerView(false);
    }

    private static Activity findActivity(Context context) {
        // Walks the ContextWrapper chain down to an Activity. A context that is not a wrapper ends
        // the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- look ----

    public void setCover(String url) {
        ensureInit();
        if (TextUtils.isEmpty(url)) {
            // A null or empty url clears the cover.
            coverImg.setImageURI((Uri) null);
        } else {
            coverImg.setImageURI(Uri.parse(url));
        }
    }

    public void setCover(int resId) {
        ensureInit();
        coverImg.setActualImageResource(resId);
    }

    public SimpleDraweeView getCoverImg() {
        ensureInit();
        return coverImg;
    }

    /**
     * The length to show before the player knows it, ms.
     */
    public void setDuration(long duration) {
        ensureInit();
        mDuration = duration;
        mTotalTimeView.setText(formatTime(duration));
    }

    /**
     * Prefers the player's own length when it is positive. Otherwise returns setDuration's value,
     * which is 0 if never set.
     */
    public long getDuration() {
        if (mInited) {
            int real = mVideoPlayerView.getMediaPlayerWrapper().getDuration();
            if (real > 0) {
                return real;
            }
        }
        return mDuration;
    }

    /**
     * true: the player is 16:9 of its width; false: its parent sizes it.
     */
    public void setNormalRatio(boolean normalRatio) {
        mNormalRatio = normalRatio;
        // Re-measures with the new rule.
        requestLayout();
    }

    public boolean getCanGestureControl() {
        return mCanGestureControl;
    }

    public void setCanGestureControl(boolean canGestureControl) {
        mCanGestureControl = canGestureControl;
    }

    public boolean getNotControlInSmallSize() {
        return mNotControlInSmallSize;
    }

    public void setNotControlInSmallSize(boolean notControlInSmallSize) {
        mNotControlInSmallSize = notControlInSmallSize;
        // Hides the bar at once if it is showing in small size.
        if (notControlInSmallSize && !mFullScreen && mInited) {
            hideControllerView(false);
        }
    }

    public Bitmap getPlayBtnPic() {
        return mPlayBtnPic;
    }

    public void setPlayBtnPic(Bitmap playBtnPic) {
        mPlayBtnPic = playBtnPic;
        if (mInited) {
            updatePlayBtn();
        }
    }

    public Bitmap getPauseBtnPic() {
        return mPauseBtnPic;
    }

    /**
     * null: no pause button while playing.
     */
    public void setPauseBtnPic(Bitmap pauseBtnPic) {
        mPauseBtnPic = pauseBtnPic;
        // Keeps the two fields consistent: no picture means no pause button at all.
        mShowPauseBtn = pauseBtnPic != null;
        if (mInited) {
            updatePlayBtn();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies only with an exact width. For example, width 1080 gives height 607 after integer
        // division. In full screen the parent's spec is used unchanged.
        if (mNormalRatio && !mFullScreen && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shows the parts that fit the player's state; runs on every state change.
     */
    public void updateView() {
        if (!mInited) {
            return;
        }
        PlayerState state = getCurrentState();
        // PAUSED counts as playing so the cover stays hidden; PREPARED hides it too.
        boolean playing = state == PlayerState.STARTED || state == PlayerState.PAUSED;
        coverImg.setVisibility(playing || state == PlayerState.PREPARED ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(state == PlayerState.PREPARING ? View.VISIBLE : View.GONE);
        if (state == PlayerState.PLAYBACK_COMPLETED) {
            // The poll stops on completion, so the bar is set to its end (1000) and the time to
            // the full length.
            mProgressBar.setProgress(1000);
            mCurrentTimeView.setText(formatTime(getDuration()));
        }
        updatePlayBtn();
    }

    private void updatePlayBtn() {
        PlayerState state = getCurrentState();
        // Hidden while preparing, when the spinner shows. While STARTED, the pause picture appears
        // only when the bar shows and a pause button is allowed. Any other state shows the play
        // picture, falling back to the built-in icons.
        if (state == PlayerState.PREPARING) {
            mPlayBtn.setVisibility(View.GONE);
        } else if (state == PlayerState.STARTED) {
            if (mShowPauseBtn && mControlShowing) {
                mPlayBtn.setVisibility(View.VISIBLE);
                if (mPauseBtnPic != null) {
                    mPlayBtn.setImageBitmap(mPauseBtnPic);
                } else {
                    mPlayBtn.setImageResource(R.drawable.ic_player_pause);
                }
            } else {
                mPlayBtn.setVisibility(View.GONE);
            }
        } else {
            mPlayBtn.setVisibility(View.VISIBLE);
            if (mPlayBtnPic != null) {
                mPlayBtn.setImageBitmap(mPlayBtnPic);
            } else {
                mPlayBtn.setImageResource(R.drawable.ic_player_play);
            }
        }
    }

    private void updateProgress() {
        if (!mInited) {
            return;
        }
        // This position is also the base that drag seeks add to.
        mPosition = mVideoPlayerView.getMediaPlayerWrapper().getCurrentPosition();
        long duration = getDuration();
        if (duration > 0) {
            // Scales to the 0..1000 bar in long arithmetic. For example, 45000 of 180000 ms gives
            // 250.
            mProgressBar.setProgress((int) (mPosition * 1000L / duration));
        }
        mCurrentTimeView.setText(formatTime(mPosition));
    }

    /**
     * Scales the picture to fit the player, keeping the video's shape.
     */
    private void fitVideo() {
        int viewWidth = mVideoPlayerView.getWidth();
        int viewHeight = mVideoPlayerView.getHeight();
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // Uses the smaller ratio so the whole frame fits. For example, a 1920x1080 video in a
        // 1000x1000 view gives scale 0.5208, so scaleX is 1.0 and scaleY is 0.5625. The picture is
        // centred with bars above and below, because TextureView otherwise stretches its content
        // to the view.
        float scale = Math.min((float) viewWidth / mVideoWidth, (float) viewHeight / mVideoHeight);
        float scaleX = mVideoWidth * scale / viewWidth;
        float scaleY = mVideoHeight * scale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        mVideoPlayerView.setTransform(matrix);
    }

    static String formatTime(long ms) {
        // Negative values clamp to 0, and minutes do not roll into hours. For example, 3725000 ms
        // gives 62:05.
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---- VideoInterfaceV2 ----

    public void seekTo(int position) {
        ensureInit();
        // updateProgress then reads the position back from the player, and onVideoSeekComplete
        // reads it again when the seek ends.
        mPosition = position;
        mVideoPlayerView.getMediaPlayerWrapper().seekTo(position);
        updateProgress();
    }

    @Override
    public void setDataSource(String url) {
        ensureInit();
        // Only a different url resets the position and the bar. TextUtils.equals treats two nulls
        // as equal.
        if (!TextUtils.equals(url, mVideoPlayerView.getDataSource())) {
            mPosition = 0;
            mProgressBar.setProgress(0);
        }
        mVideoPlayerView.setDataSource(url);
        updateView();
    }

    @Override
    public String getDataSource() {
        ensureInit();
        return mVideoPlayerView.getDataSource();
    }

    @Override
    public void startPlay() {
        ensureInit();
        mVideoPlayerView.startPlay();
        updateView();
    }

    @Override
    public void pausePlay() {
        ensureInit();
        mVideoPlayerView.pausePlay();
        updateView();
    }

    @Override
    public void stopPlay() {
        ensureInit();
        mVideoPlayerView.stopPlay();
        updateView();
    }

    @Override
    public void resetPlay() {
        ensureInit();
        mVideoPlayerView.resetPlay();
        updateView();
    }

    @Override
    public void releasePlay() {
        ensureInit();
        mVideoPlayerView.releasePlay();
        updateView();
    }

    @Override
    public void setMute(boolean mute) {
        ensureInit();
        mVideoPlayerView.setMute(mute);
        // The button's selected state mirrors mute.
        mMuteBtn.setSelected(mute);
    }

    @Override
    public PlayerState getCurrentState() {
        // Gives IDLE before init, so state checks work without views.
        if (!mInited) {
            return PlayerState.IDLE;
        }
        return mVideoPlayerView.getCurrentState();
    }

    @Override
    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        ensureInit();
        mVideoPlayerView.addMediaPlayerListener(listener);
    }

    @Override
    public void removeMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        ensureInit();
        mVideoPlayerView.removeMediaPlayerListener(listener);
    }

    // ---- player events ----

    @Override
    public void onVideoSizeChangedMainThread(int width, int height) {
        // Kept for fitVideo and for the landscape choice on entering full screen.
        mVideoWidth = width;
        mVideoHeight = height;
        fitVideo();
    }

    @Override
    public void onVideoPreparedMainThread() {
        // The player now knows its length, which getDuration prefers.
        long duration = getDuration();
        mTotalTimeView.setText(formatTime(duration));
        updateView();
    }

    @Override
    public void onVideoCompletionMainThread() {
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        updateView();
    }

    @Override
    public void onErrorMainThread(int what, int extra) {
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        updateView();
    }

    @Override
    public void onBufferingUpdateMainThread(int percent) {
        // Maps the 0..100 percent onto the 0..1000 bar; 40 gives 400.
        mProgressBar.setSecondaryProgress(percent * 10);
    }

    @Override
    public void onVideoStoppedMainThread() {
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        updateView();
    }

    @Override
    public void onVideoBeforeParepareMainThread() {
        updateView();
    }

    @Override
    public void onVideoStartMainThread() {
        // Removing before sending keeps a single poll chain running.
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        updateView();
    }

    @Override
    public void onVideoPauseMainThread() {
        mHandler.removeMessages(MSG_UPDATE_PROGRESS);
        // One last read, so the bar shows where playback paused.
        updateProgress();
        updateView();
    }

    @Override
    public void onVideoInfo(int what, int extra) {
    }

    @Override
    public void onVideoSeekComplete() {
        // Shows the position the player landed on after the seek.
        updateProgress();
    }
}

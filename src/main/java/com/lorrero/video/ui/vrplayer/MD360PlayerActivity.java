/*
 * A full-screen activity that plays a 360 video from the "url" intent extra under the "title"
 * extra. onCreate builds the VR library, whose surface callback hands the render surface to a
 * MediaPlayerWrapper. It then creates the player, registers the listeners and prepares it
 * asynchronously. The wrapper starts playback itself once prepared, and the prepared callback then
 * enables the seek bar and starts two view-posted timers. progressUpdate reposts itself every
 * second to refresh the bar and the time, and autoHide hides the controls after three seconds. The
 * tap, play-button and lifecycle handlers all share isShowing and userPaused.
 */
package com.lorrero.video.ui.vrplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.video.R;
import com.google.android.apps.muzei.render.GLTextureView;
import com.umeng.analytics.MobclickAgent;

import com.asha.vrlib.MD360Director;
import com.asha.vrlib.MD360DirectorFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MD360PlayerActivity extends Activity implements  View.OnClickListener{

    private MDVRLibrary mVRLibrary;
    private MediaPlayerWrapper mMediaPlayerWrapper = new MediaPlayerWrapper();
    private GLTextureView glSurfaceView;
    /**
     * The wrapper's underlying player, fetched after createPlayer. It is used directly for
     * seeking, position reads and most listeners.
     */
    private IMediaPlayer player;

    private ProgressBar progressBar;
    private SeekBar seekBar;
    private ImageView finishView;
    private ImageView playView;

    private View topBox;
    private View bottomBox;
    private TextView titleView;

    private TextView currentTimeView;
    private TextView totalTimeView;

    /**
     * Tracks whether the controls are shown; a tap on the video switches between hideAll and
     * showAll according to it.
     */
    private boolean isShowing = true;
    /**
     * Set only by the play button, so onResume can tell a user pause from the one made by onPause.
     */
    private boolean userPaused = false;

    /**
     * Each runnable is posted on one view and removed through the same view: autoHide on topBox
     * and progressUpdate on seekBar.
     */
    private Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hideAll();
        }
    };
    private Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            updatePlayProgress();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops the tick and the auto hide while the user drags, so the thumb is not moved
            // under the finger and the controls stay up.
            MD360PlayerActivity.this.seekBar.removeCallbacks(progressUpdate);
            topBox.removeCallbacks(autoHide);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar's max is the duration in milliseconds, so progress is a position in
            // milliseconds that seekTo takes directly. Both timers restart afterwards.
            player.seekTo(seekBar.getProgress());
            MD360PlayerActivity.this.seekBar.postDelayed(progressUpdate, 1000);
            topBox.postDelayed(autoHide, 3000);
        }
    };

    /**
     * Stops the progress tick too, since no visible control needs it; showAll restarts it.
     */
    private void hideAll() {
        isShowing = false;
        topBox.setVisibility(View.GONE);
        bottomBox.setVisibility(View.GONE);
        playView.setVisibility(View.GONE);
        seekBar.removeCallbacks(progressUpdate);
    }

    /**
     * Formats whole seconds. For example, 125 gives "02:05" and 3725 gives "1:02:05". Hours do not
     * wrap at 24, so 90000 s gives "25:00:00".
     */
    public static String readableDuration(int time) {
        long seconds = time % 60;
        long minutes = time / 60 % 60;
        long hours = time / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    private void showAll() {
        isShowing = true;
        topBox.setVisibility(View.VISIBLE);
        bottomBox.setVisibility(View.VISIBLE);
        playView.setVisibility(View.VISIBLE);
        // updatePlayProgress posts the next tick, so only one progress loop runs.
        seekBar.removeCallbacks(progressUpdate);
        updatePlayProgress();
        topBox.removeCallbacks(autoHide);
        topBox.postDelayed(autoHide, 3000);
    }

    /**
     * Sets the bar in milliseconds and the label in whole seconds: 125400 ms gives progress 125400
     * and "02:05". Each call posts the next tick, so calling it while a tick is pending runs two
     * loops.
     */
    private void updatePlayProgress() {
        seekBar.setProgress((int) player.getCurrentPosition());
        currentTimeView.setText(readableDuration((int) player.getCurrentPosition() / 1000));
        seekBar.postDelayed(progressUpdate, 1000);
    }

    /**
     * Reads the wrapper's state rather than the raw player, so the icon matches what pause and
     * resume last did.
     */
    private void updatePlayState() {
        if (mMediaPlayerWrapper.isPlaying()) {
            playView.setImageResource(R.drawable.ic_player_pause);
        } else {
            playView.setImageResource(R.drawable.ic_player_play);
        }
    }

    private MDVRLibrary createVRLibrary() {
        // The library is built on glSurfaceView, so that view must be looked up first. The surface
        // callback is the only link from the renderer to the player. Projections for custom
        // display modes come from DisplayModeProvider, the director starts every eye at pitch 90,
        // and barrel distortion stays off unless it is turned on.
        return MDVRLibrary.with(this)
                .displayMode(101)
                .interactiveMode(1)
                .asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady(Surface surface) {
                        mMediaPlayerWrapper.setSurface(surface);
                    }
                })
                .ifNotSupport(new MDVRLibrary.INotSupportCallback() {
                    @Override
                    public void onNotSupport(int type) {
                        // Type 1 is labelled MOTION; any other type is shown by its number.
                        String tip = type == 1 ? "onNotSupport:MOTION" : "onNotSupport:" + String.valueOf(type);
                        Toast.makeText(MD360PlayerActivity.this, tip, Toast.LENGTH_SHORT).show();
                    }
                })
                .pinchConfig(new MDPinchConfig().setMin(1f).setMax(8f).setDefaultValue(0.1f))
                .pinchEnabled(true)
                .directorFactory(new MD360DirectorFactory() {
                    @Override
                    public MD360Director createDirector(int eyeType) {
                        return MD360Director.builder().setPitch(90).build();
                    }
                })
                .projectionFactory(new DisplayModeProvider())
                .barrelDistortionConfig(new BarrelDistortionConfig()
                        .setDefaultEnabled(false)
                        .setScale(0.95f)
                )
                .listenGesture(new MDVRLibrary.IGestureListener() {
                    @Override
                    public void onClick(MotionEvent e) {
                        // A tap on the video toggles the controls according to isShowing.
                        if (isShowing) {
                            hideAll();
                        } else {
                            showAll();
                        }
                    }
                })
                .build(glSurfaceView);
    }

    /**
     * Shows the spinner while buffering. cancelBusy hides it once preparation ends, buffering ends
     * or the source fails to open.
     */
    public void busy() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void cancelBusy() {
        progressBar.setVisibility(View.GONE);
    }

    public MDVRLibrary getVRLibrary() {
        return mVRLibrary;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_finish) {
            finish();
        } else if (id == R.id.video_play) {
            // Pausing stops both timers, so the time freezes and the controls stay up; resuming
            // restarts them. userPaused records the choice for onResume.
            if (mMediaPlayerWrapper.isPlaying()) {
                mMediaPlayerWrapper.pause();
                userPaused = true;
                seekBar.removeCallbacks(progressUpdate);
                topBox.removeCallbacks(autoHide);
            } else {
                mMediaPlayerWrapper.resume();
                userPaused = false;
                seekBar.postDelayed(progressUpdate, 1000);
                topBox.postDelayed(autoHide, 3000);
            }
            updatePlayState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mVRLibrary.onOrientationChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android requires window features to be
        // requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vr_surface);
        glSurfaceView = findViewById(R.id.gl_view);
        progressBar = findViewById(R.id.progress);
        playView = findViewById(R.id.video_play);
        playView.setOnClickListener(this);
        finishView = findViewById(R.id.video_finish);
        finishView.setOnClickListener(this);
        topBox = findViewById(R.id.video_top_box);
        bottomBox = findViewById(R.id.video_bottom_box);
        titleView = findViewById(R.id.video_title);
        currentTimeView = findViewById(R.id.video_currentTime);
        totalTimeView = findViewById(R.id.video_endTime);
        seekBar = findViewById(R.id.video_seekBar);
        seekBar.setOnSeekBarChangeListener(seekListener);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        titleView.setText(title);
        // The library is built before the player exists. A surface that arrives before
        // createPlayer is dropped by setSurface because the player is still null.
        mVRLibrary = createVRLibrary();// 创建VRLibrary 初始化VR所用的信息
        mMediaPlayerWrapper.createPlayer();// 创建一个 MediaPlayer 播放器
        // The wrapper starts playback before this callback runs, so updatePlayState below shows
        // the pause icon. The bar takes the duration in milliseconds while the label gets seconds,
        // so 3725000 ms reads "1:02:05".
        mMediaPlayerWrapper.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {// 设置监听
            @Override
            public void onPrepared(IMediaPlayer mp) {
                cancelBusy();
                if (getVRLibrary() != null) {
                    getVRLibrary().notifyPlayerChanged();
                }
                seekBar.setEnabled(true);
                seekBar.setMax((int) mp.getDuration());
                currentTimeView.setText(readableDuration(0));
                totalTimeView.setText(readableDuration((int) mp.getDuration() / 1000));
                seekBar.postDelayed(progressUpdate, 1000);
                topBox.postDelayed(autoHide, 3000);
                playView.setVisibility(View.VISIBLE);
                updatePlayState();
            }
        });

        // The player is null until createPlayer has run, which is why this line follows it.
        player = mMediaPlayerWrapper.getPlayer();
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                String error = String.format("Play Error what=%d extra=%d", what, extra);
                Toast.makeText(MD360PlayerActivity.this, error, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                // Resizes the render texture to the decoded frame size.
                getVRLibrary().onTextureResize(width, height);
            }
        });

        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Reaching the end of the video closes the player screen.
                finish();
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                // Scales the buffered percentage to the bar's millisecond range. With a max of
                // 200000 and 40 percent, the secondary progress is 80000.
                seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Only buffering start and end are handled, and they toggle the spinner.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        busy();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        cancelBusy();
                        break;
                }
                return false;
            }
        });

        // With no URL nothing is prepared and only a toast is shown. A source that fails to open
        // hides the spinner and shows a toast. Otherwise, because preparation is async, playback
        // and the timers begin in the prepared callback.
        if (url != null) {
            if (mMediaPlayerWrapper.setDataSource(url)) {
                mMediaPlayerWrapper.prepare();// start on prepared
            } else {
                cancelBusy();
                Toast.makeText(this, "视频无法播放", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the library and the player, then removes pending runnables so neither tick runs
        // against a released player.
        mVRLibrary.onDestroy();
        mMediaPlayerWrapper.release();
        seekBar.removeCallbacks(progressUpdate);
        topBox.removeCallbacks(autoHide);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mVRLibrary.onPause(this);
        // The wrapper pauses only when it is started, and this path does not set userPaused, so
        // onResume starts playback again.
        mMediaPlayerWrapper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mVRLibrary.onResume(this);
        // This starts only from prepared or paused, so a resume before preparation finishes does
        // nothing. A pause made by the user is kept.
        if (!userPaused) {
            mMediaPlayerWrapper.resume();
        }
        // Pending ticks are removed before reposting, so returning to the screen does not double
        // either timer.
        if (mMediaPlayerWrapper.isPlaying()) {
            seekBar.removeCallbacks(progressUpdate);
            seekBar.postDelayed(progressUpdate, 1000);
            topBox.removeCallbacks(autoHide);
            topBox.postDelayed(autoHide, 3000);
        }
        updatePlayState();
    }
}

/*
 * Drives video playback on the activity's views and keeps them in step with it: the constructor
 * wires the IjkVideoView's prepared, info, completion and error listeners and the controls' click
 * and seek listeners. play() stores the url, opens it from the start and begins a loop on a
 * main-thread Handler that every 500 ms moves the seek bar, updates both time labels and refreshes
 * the play icon. lastPosition is shared state: the loop and onPause() record it, and the error
 * retry and the play button reopen the video there. While the user drags the seek bar, the loop
 * leaves the bar alone; on release the bar's share of its maximum is applied to the duration and
 * the video seeks to that point. The activity must forward onPause, onResume, onDestroy,
 * onConfigurationChanged and back presses so that playback, the loop and the full-screen flag
 * follow its lifecycle.
 */
package tcking.github.com.giraffeplayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Stand-in for GiraffePlayer's player controller (tcking.github.com.giraffeplayer; the library
 * is not served by any registry): own code written from the app's callers. Binds the views of
 * R.layout.giraffe_player in the activity: the IjkVideoView, a top bar (back, title), a bottom
 * bar (play/pause, position, seek bar, duration, full screen) and the loading and status views.
 * Tapping the picture shows or hides the bars; after an error the video is opened again once,
 * after the retry time, at the position it had reached.
 */
public class GiraffePlayer {
    private static final int PROGRESS_STEP_MS = 500;

    private final Activity activity;
    private final IjkVideoView videoView;
    private final View topBox;
    private final View bottomBox;
    private final View loading;
    private final TextView statusText;
    private final TextView titleView;
    private final ImageView playButton;
    private final ImageView finishButton;
    private final ImageView fullscreenButton;
    private final SeekBar seekBar;
    private final TextView currentTime;
    private final TextView endTime;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String url;
    private boolean fullScreenOnly;
    private long defaultRetryTime = 5000;
    private boolean retried;
    private boolean pausedByLifecycle;
    private boolean dragging;
    private int lastPosition;

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, PROGRESS_STEP_MS);
        }
    };

    public GiraffePlayer(final Activity activity) {
        this.activity = activity;
        videoView = (IjkVideoView) activity.findViewById(R.id.video_view);
        topBox = activity.findViewById(R.id.app_video_top_box);
        bottomBox = activity.findViewById(R.id.app_video_bottom_box);
        loading = activity.findViewById(R.id.app_video_loading);
        statusText = (TextView) activity.findViewById(R.id.app_video_status_text);
        titleView = (TextView) activity.findViewById(R.id.app_video_title);
        playButton = (ImageView) activity.findViewById(R.id.app_video_play);
        finishButton = (ImageView) activity.findViewById(R.id.app_video_finish);
        fullscreenButton = (ImageView) activity.findViewById(R.id.app_video_fullscreen);
        seekBar = (SeekBar) activity.findViewById(R.id.app_video_seekBar);
        currentTime = (TextView) activity.findViewById(R.id.app_video_currentTime);
        endTime = (TextView) activity.findViewById(R.id.app_video_endTime);

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                loading.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                retried = false;
                updatePlayButton();
            }
        });
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    loading.setVisibility(View.VISIBLE);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    loading.setVisibility(View.GONE);
                }
                return false;
            }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                lastPosition = 0;
                showBars(true);
                updatePlayButton();
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                loading.setVisibility(View.GONE);
                statusText.setText(R.string.giraffe_player_play_error);
                statusText.setVisibility(View.VISIBLE);
                updatePlayButton();
                if (!retried && defaultRetryTime > 0 && url != null) {
                    retried = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                openAt(lastPosition);
                            }
                        }
                    }, defaultRetryTime);
                }
                return true;
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBars(topBox.getVisibility() != View.VISIBLE);
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    if (videoView.getCurrentState() == IjkVideoView.STATE_ERROR
                            || videoView.getCurrentState() == IjkVideoView.STATE_IDLE) {
                        openAt(lastPosition);
                    }
                    videoView.start();
                }
                updatePlayButton();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onBackPressed()) {
                    activity.finish();
                }
            }
        });
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean landscape = activity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
                activity.setRequestedOrientation(landscape
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    int duration = videoView.getDuration();
                    if (duration > 0) {
                        currentTime.setText(time((int) ((long) duration * progress / bar.getMax())));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                int duration = videoView.getDuration();
                if (duration > 0) {
                    videoView.seekTo((long) duration * bar.getProgress() / bar.getMax());
                }
            }
        });
    }

    public GiraffePlayer setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** How long after an error the video is opened again (once); 0 or less: never. */
    public GiraffePlayer setDefaultRetryTime(long retryTime) {
        defaultRetryTime = retryTime;
        return this;
    }

    /** Plays in landscape only, without the full-screen toggle. */
    public GiraffePlayer setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        fullscreenButton.setVisibility(fullScreenOnly ? View.GONE : View.VISIBLE);
        if (fullScreenOnly) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        applyFullScreen();
        return this;
    }

    /** One of IjkVideoView's SCALE_ names ("fitParent", "fillParent", "wrapContent", ...). */
    public GiraffePlayer setScaleType(String scaleType) {
        videoView.setAspectRatio(scaleType);
        return this;
    }

    /** Shows or hides the back button in the top bar. */
    public GiraffePlayer setShowNavIcon(boolean show) {
        finishButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void play(String url) {
        this.url = url;
        retried = false;
        openAt(0);
        handler.removeCallbacks(progressUpdate);
        handler.post(progressUpdate);
    }

    private void openAt(int position) {
        statusText.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        videoView.setVideoPath(url);
        if (position > 0) {
            videoView.seekTo(position);
        }
        videoView.start();
    }

    /** True when the back press was used to leave the landscape view. */
    public boolean onBackPressed() {
        if (!fullScreenOnly && activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        applyFullScreen();
    }

    public void onPause() {
        lastPosition = videoView.getCurrentPosition();
        pausedByLifecycle = videoView.isPlaying();
        videoView.pause();
        handler.removeCallbacks(progressUpdate);
        updatePlayButton();
    }

    public void onResume() {
        if (pausedByLifecycle) {
            videoView.start();
            pausedByLifecycle = false;
        }
        if (url != null) {
            handler.removeCallbacks(progressUpdate);
            handler.post(progressUpdate);
        }
        updatePlayButton();
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
    }

    private void applyFullScreen() {
        boolean landscape = fullScreenOnly || activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void showBars(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        topBox.setVisibility(visibility);
        bottomBox.setVisibility(visibility);
    }

    private void updatePlayButton() {
        playButton.setImageResource(videoView.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void showProgress() {
        if (dragging) {
            return;
        }
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (videoView.isPlaying()) {
            lastPosition = position;
        }
        if (duration > 0) {
            seekBar.setProgress((int) ((long) seekBar.getMax() * position / duration));
            endTime.setText(time(duration));
        }
        currentTime.setText(time(position));
        updatePlayButton();
    }

    private static String time(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

/*
 * Plays a 360° video full screen from the url and title intent extras. MDVRLibrary renders into
 * the GLTextureView, and its surface callback hands the surface to the media player wrapper. The
 * player is prepared, and onPrepared enables seeking and starts two delayed tasks. progressUpdate
 * is posted on seekBar and re-posts itself every second. autoHide is posted on topBox and hides
 * the overlay after 3 s. Taps, the play button and seek drags start or cancel these tasks.
 * Lifecycle events are forwarded to both the library and the player.
 */
package com.lorrero.lorrero.vrplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.GestureDetector;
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

import com.asha.vrlib.MD360Director;
import com.asha.vrlib.MD360DirectorFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.lorrero.lorrero.R;
import com.lorrero.video.ui.vrplayer.MediaPlayerWrapper;
import com.google.android.apps.muzei.render.GLTextureView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MD360PlayerActivity extends Activity implements View.OnClickListener{
    private MDVRLibrary mVRLibrary;

    /**
     * createPlayer runs in onCreate before getPlayer, so the listeners below attach to the player
     * that was created.
     */
    private MediaPlayerWrapper mMediaPlayerWrapper = new MediaPlayerWrapper();
    private IMediaPlayer player;
    private ImageView playView;
    private ImageView finishView;
    private ProgressBar progressBar;
    private SeekBar seekBar;
    private TextView titleView;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private GLTextureView glSurfaceView;



    /**
     * Starts true because the overlay is visible at launch; taps flip it through hideAll and
     * showAll.
     */
    private boolean isShowing = true;
    /**
     * Set only by the play button. It lets onResume tell a user pause apart from the pause done in
     * onPause.
     */
    private boolean userPaused = false;


    private View topBox;
    private View bottomBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_vr_surface);

        glSurfaceView = (GLTextureView) findViewById(R.id.gl_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        playView = (ImageView) findViewById(R.id.video_play);
        playView.setOnClickListener(this);
        finishView = (ImageView) findViewById(R.id.video_finish);
        finishView.setOnClickListener(this);
        topBox = findViewById(R.id.video_top_box);
        bottomBox = findViewById(R.id.video_bottom_box);
        titleView = (TextView) findViewById(R.id.video_title);
        currentTimeView = (TextView) findViewById(R.id.video_currentTime);
        totalTimeView = (TextView) findViewById(R.id.video_endTime);
        seekBar = (SeekBar) findViewById(R.id.video_seekBar);
        seekBar.setOnSeekBarChangeListener(seekListener);


        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        titleView.setText(title);
        // The library is built before the data source is set, so the surface callback can route
        // frames to the player.
        mVRLibrary = createVRLibrary();
        mMediaPlayerWrapper.createPlayer();
        mMediaPlayerWrapper.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                cancelBusy();
                // Tells the VR library that the player is ready, so it can bind it to the surface.
                if(getVRLibrary() != null)
                    getVRLibrary().notifyPlayerChanged();
                seekBar.setEnabled(true);
                // The seek bar works in milliseconds and the labels in seconds; e.g. 95000 ms
                // gives max 95000 and the label "01:35".
                seekBar.setMax((int) mp.getDuration());
                currentTimeView.setText(readableDuration(0));
                totalTimeView.setText(readableDuration((int) mp.getDuration() / 1000));
                seekBar.postDelayed(progressUpdate,1000);
                topBox.postDelayed(autoHide,3*1000);
                playView.setVisibility(View.VISIBLE);
                updatePlayState();
            }
        });
        player = mMediaPlayerWrapper.getPlayer();
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                String erro = String.format("Play Error what=%d extra=%d",what,extra);
                Toast.makeText(MD360PlayerActivity.this,erro,Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                getVRLibrary().onTextureResize(width, height);
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                finish();
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                // Maps the buffered percent onto the millisecond scale; e.g. max 200000 at 40%
                // gives 80000.
                seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // The spinner is shown for the span between buffering start and end.
                switch (what){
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
        // A null url only shows a toast; a rejected data source also hides the spinner, since
        // onPrepared will never run to hide it.
        if(url != null){
            if (mMediaPlayerWrapper.setDataSource(url)) {
                mMediaPlayerWrapper.prepare();
            } else {
                cancelBusy();
                Toast.makeText(this, "视频无法播放", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this,"视频不存在",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * use {@link com.asha.vrlib.MDVRLibrary.Builder} to create an instance.
     */
    private MDVRLibrary createVRLibrary() {
        // Normal display with motion interaction, pinch zoom from 1 to 8, directors starting at
        // pitch 90, the custom fisheye projection, and barrel distortion off by default at scale
        // 0.95. A tap on the GL view toggles the overlay.
        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_MOTION)
                .asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady(Surface surface) {
                        mMediaPlayerWrapper.setSurface(surface);
                    }
                })
                .ifNotSupport(new MDVRLibrary.INotSupportCallback() {
                    @Override
                    public void onNotSupport(int mode) {
                        String tip = mode == MDVRLibrary.INTERACTIVE_MODE_MOTION
                                ? "onNotSupport:MOTION" : "onNotSupport:" + String.valueOf(mode);
                        Toast.makeText(MD360PlayerActivity.this, tip, Toast.LENGTH_SHORT).show();
                    }
                })
                .pinchConfig(new MDPinchConfig().setMin(1.0f).setMax(8.0f).setDefaultValue(0.1f))
                .pinchEnabled(true)
                .directorFactory(new MD360DirectorFactory() {
                    @Override
                    public MD360Director createDirector(int index) {
                        return MD360Director.builder().setPitch(90).build();
                    }
                })
                .projectionFactory(new CustomProjectionFactory())
                .barrelDistortionConfig(new BarrelDistortionConfig().setDefaultEnabled(false).setScale(0.95f))
                .listenGesture(new MDVRLibrary.IGestureListener() {
                    @Override
                    public void onClick(MotionEvent e) {
                        if(isShowing)
                            hideAll();
                        else
                            showAll();
                    }
                })
                .build(glSurfaceView);
    }

    public MDVRLibrary getVRLibrary() {
        return mVRLibrary;
    }

    /**************************************ACTIVITY LIFE CIRCLE*************************************/
    @Override
    protected void onResume() {
        super.onResume();
        // onPause always pauses the player, so here playback restarts only when the user had not
        // paused it.
        mVRLibrary.onResume(this);
        // A pause made by the user is kept.
        if (!userPaused) {
            mMediaPlayerWrapper.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVRLibrary.onPause(this);
        // userPaused is left as it is, so a pause made by the user survives going to the
        // background.
        mMediaPlayerWrapper.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Library first, then the player it was drawing.
        mVRLibrary.onDestroy();
        mMediaPlayerWrapper.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mVRLibrary.onOrientationChanged(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.video_finish:
                finish();
                break;
            case R.id.video_play:
                 // Pausing cancels both tasks, so the time freezes and the overlay stays up;
                 // resuming restarts both from scratch.
                 if(mMediaPlayerWrapper.isPlaying()){
                     mMediaPlayerWrapper.pause();
                     userPaused = true;
                     seekBar.removeCallbacks(progressUpdate);
                     topBox.removeCallbacks(autoHide);
                 }else {
                     mMediaPlayerWrapper.resume();
                     userPaused = false;
                     seekBar.postDelayed(progressUpdate,1000);
                     topBox.postDelayed(autoHide,3*1000);
                 }
                updatePlayState();
                break;
        }

    }

    private void updatePlayState(){
        // The icon follows the wrapper's real state, read after the toggle.
        if(mMediaPlayerWrapper.isPlaying())
            playView.setImageResource(R.drawable.ic_player_pause);
       else
            playView.setImageResource(R.drawable.ic_player_play);
    }

    /**
     * Each run schedules the next one, so a caller must first remove any pending progressUpdate or
     * two loops would run.
     */
    private void updatePlayProgress(){
        seekBar.setProgress((int) player.getCurrentPosition());
        currentTimeView.setText(readableDuration((int) player.getCurrentPosition() / 1000));
        seekBar.postDelayed(progressUpdate,1000);
    }

    /**
     * Only the progress loop is stopped; a pending autoHide just calls this again.
     */
    private void hideAll(){
        isShowing = false;
        topBox.setVisibility(View.GONE);
        bottomBox.setVisibility(View.GONE);
        playView.setVisibility(View.GONE);
        seekBar.removeCallbacks(progressUpdate);
    }

    /**
     * Clears any pending auto-hide first, so the controls stay up a full 3 s after each show.
     * updatePlayProgress posts the next tick, so only one progress loop runs.
     */
    private void showAll(){
        isShowing = true;
        topBox.setVisibility(View.VISIBLE);
        bottomBox.setVisibility(View.VISIBLE);
        playView.setVisibility(View.VISIBLE);
        seekBar.removeCallbacks(progressUpdate);
        updatePlayProgress();
        topBox.removeCallbacks(autoHide);
        topBox.postDelayed(autoHide,3*1000);
    }

    /**
     * Posted and removed through topBox; removal must use the same view to cancel it.
     */
    private Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hideAll();
        }
    };

    /**
     * Posted and removed through seekBar, for the same reason.
     */
    private Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            updatePlayProgress();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While dragging, progress ticks would pull the thumb back, and the overlay must not
            // hide under the finger.
            MD360PlayerActivity.this.seekBar.removeCallbacks(progressUpdate);
            MD360PlayerActivity.this.topBox.removeCallbacks(autoHide);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
           // Progress is already in milliseconds, the unit seekTo takes; both tasks then restart
           // as after onPrepared.
           player.seekTo(seekBar.getProgress());
            MD360PlayerActivity.this.seekBar.postDelayed(progressUpdate,1000);
            MD360PlayerActivity.this.topBox.postDelayed(autoHide,3*1000);
        }
    };

    /**
     * Takes whole seconds. Hours are not capped, so 3600 gives "1:00:00", 90000 gives "25:00:00",
     * and 59 gives "00:59".
     */
    public static String readableDuration(int  second) {
        // Format as hh:mm:ss.
        // Duration >= 1 hour: eg 1:12:13 1:01:13
        // Duration < 1 hour: 12:13 01:13
        long s = second % 60;
        long m = (second / 60) % 60;
        long h = (second / 60) / 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s)
                : String.format("%02d:%02d", m, s);
    }

    /**
     * Hides the loading spinner; busy shows it again.
     */
    public void cancelBusy() {
        progressBar.setVisibility(View.GONE);
    }

    public void busy() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Gives a single tap the same overlay toggle as the library's gesture listener, and returns
     * true to consume the tap.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(isShowing)
                hideAll();
            else
                showAll();
            return true;
        }
    }
}

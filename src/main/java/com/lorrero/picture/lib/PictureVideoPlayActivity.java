/*
 * Shows a video player for the path in the launching intent's "video_path" extra, with a media
 * controller, a back button and a play button. onPause stores the playback position and onResume
 * seeks back to it and starts playing, so leaving and returning continues the video. On completion
 * the play button reappears, and onDestroy stops playback.
 */
package com.lorrero.picture.lib;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video file given as "video_path"; the play button starts it again after it ended.
 */
public class PictureVideoPlayActivity extends AppCompatActivity implements View.OnClickListener,
        MediaPlayer.OnCompletionListener {
    private VideoView videoView;
    private ImageView ivPlay;
    /**
     * Position in milliseconds saved by onPause; -1 means none yet, so the first onResume starts
     * from the beginning without seeking.
     */
    private int position = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoPath = getIntent().getStringExtra("video_path");
        // A missing or empty path closes the activity before any view is set, leaving videoView
        // null, which is why onResume, onPause and onDestroy check it.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        setContentView(R.layout.picture_activity_video_play);
        videoView = findViewById(R.id.video_view);
        ivPlay = findViewById(R.id.iv_play);
        findViewById(R.id.picture_left_back).setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(this);
        videoView.setVideoPath(videoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            if (position >= 0) {
                videoView.seekTo(position);
            }
            // Playback starts on every resume, so the play button is hidden at the same time.
            videoView.start();
            ivPlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        if (videoView != null) {
            // Read before pausing so the next onResume can seek to it; leaving at 12000 ms resumes
            // at 12000 ms.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picture_left_back) {
            finish();
        } else if (v.getId() == R.id.iv_play) {
            videoView.start();
            ivPlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ivPlay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}

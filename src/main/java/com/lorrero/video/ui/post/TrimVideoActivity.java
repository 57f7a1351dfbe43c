/*
 * Lets the user pick a time range of a draft's video and passes the cut file on. onCreate reads
 * the draft and the length limits and measures the video. initView wires two seek bars and starts
 * a worker that sends THUMB_COUNT frames to the strip through ThumbHandler. Each drag goes through
 * onRangeChanged, which keeps startPosition and endPosition consistent. The Next click copies both
 * positions and runs trim and saveCover on a ThreadManager thread, then posts onTrimmed back to
 * the main thread. All positions and lengths are milliseconds; they become microseconds only
 * inside trim.
 */
package com.lorrero.video.ui.post;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.annotation.Route;
import com.lorrero.base.db.bean.SaveFeedEntity;
import com.lorrero.base.db.bean.SavePostMediaBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.module.db.dao.SavePostFeedDao;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.FileUtils;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.feed.utils.PostFeedHelper;
import com.lorrero.video.R;
import com.lorrero.videocompress.model.ThumbItem;
import com.lorrero.videocompress.utils.ExtractFrameWorkThread;
import com.lorrero.videocompress.utils.ExtractVideoInfoUtil;
import com.lorrero.videocompress.utils.VideoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The "trim_video" route (PostFeedHelper.goToTrimVideoPage): the draft post_feed_save_id's video
 * is cut to a part between min_cut_duration_param and max_cut_duration_param ms long. The part is
 * picked with the start and end bars over a strip of frames; "next" copies it into a new file
 * (MediaExtractor / MediaMuxer, no re-encoding), takes its first frame as the cover, stores both in
 * the draft and goes on to the post page of the draft's type (a video post or a PGC video).
 */
@Route("trim_video")
public class TrimVideoActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_SAVE_ID = "post_feed_save_id";
    public static final String EXTRA_MIN_CUT_DURATION = "min_cut_duration_param";
    public static final String EXTRA_MAX_CUT_DURATION = "max_cut_duration_param";
    private static final int THUMB_COUNT = 10;

    private SaveFeedEntity saveFeedEntity;
    private SavePostMediaBean mediaBean;
    private String videoPath;
    /**
     * Shortest allowed part in ms; 0 (extra missing) allows any length.
     */
    private long minCutDuration;
    /**
     * Longest allowed part in ms; 0 (extra missing) allows up to the whole video.
     */
    private long maxCutDuration;
    private long videoLength;
    /**
     * The chosen part in ms, written on the main thread by onRangeChanged and read by the preview,
     * the label and the Next click.
     */
    private long startPosition;
    private long endPosition;

    private TextView rangeView;
    private SeekBar startBar;
    private SeekBar endBar;
    private VideoView videoView;
    private TrimVideoAdapter thumbAdapter;
    private ExtractFrameWorkThread extractThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
        setTopBarTitle(getString(R.string.video_trim_title));
        long saveId = getIntent().getLongExtra(EXTRA_SAVE_ID, 0);
        minCutDuration = getIntent().getLongExtra(EXTRA_MIN_CUT_DURATION, 0);
        maxCutDuration = getIntent().getLongExtra(EXTRA_MAX_CUT_DURATION, 0);
        saveFeedEntity = new SavePostFeedDao().getSaveFeedParam(saveId);
        List<SavePostMediaBean> medias = saveFeedEntity == null ? null : saveFeedEntity.getSavePostMediaBeanList();
        // With no draft or no video path there is nothing to trim, so the screen closes before any
        // view is set up.
        if (medias == null || medias.isEmpty() || TextUtils.isEmpty(medias.get(0).getPath())) {
            finish();
            return;
        }
        mediaBean = medias.get(0);
        videoPath = mediaBean.getPath();
        videoLength = Long.parseLong(new ExtractVideoInfoUtil(videoPath).getVideoLength());
        // When the file's own length reads as zero or less, the duration stored in the draft is
        // used.
        if (videoLength <= 0) {
            videoLength = mediaBean.getDuration();
        }
        startPosition = 0;
        // The first part starts at 0 and is as long as allowed; e.g. a 60000 ms video with a 15000
        // ms limit starts as 0 to 15000, and with no limit as 0 to 60000.
        endPosition = maxCutDuration > 0 ? Math.min(videoLength, maxCutDuration) : videoLength;
        initView();
    }

    private void initView() {
        rangeView = findViewById(R.id.textview_trim_range);
        videoView = findViewById(R.id.videoview_trim);
        videoView.setVideoPath(videoPath);
        startBar = findViewById(R.id.seekbar_trim_start);
        endBar = findViewById(R.id.seekbar_trim_end);
        // At least 1 so a zero-length video still gives the bars a range; positions are ints in
        // ms.
        int max = (int) Math.max(videoLength, 1);
        startBar.setMax(max);
        endBar.setMax(max);
        startBar.setProgress((int) startPosition);
        endBar.setProgress((int) endPosition);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags count: onRangeChanged moves both bars with setProgress,
                // and those calls report fromUser false and would otherwise feed back into it.
                if (fromUser) {
                    onRangeChanged(seekBar == startBar, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When a drag ends, the preview jumps to the start of the part.
                videoView.seekTo((int) startPosition);
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        findViewById(R.id.textview_trim_next).setOnClickListener(this);
        showRange();

        RecyclerView thumbs = findViewById(R.id.recyclerview_trim_thumbs);
        thumbs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbAdapter = new TrimVideoAdapter(this, (int) DensityUtils.dp2px(39f));
        thumbs.setAdapter(thumbAdapter);
        // Frames covering 0 to videoLength are extracted off the main thread into the edit
        // thumbnail directory, and ThumbHandler receives each one.
        extractThread = new ExtractFrameWorkThread((int) DensityUtils.dp2px(39f), (int) DensityUtils.dp2px(62f),
                new ThumbHandler(this), videoPath, VideoUtil.getSaveEditThumbnailDir(this), 0, videoLength, THUMB_COUNT);
        extractThread.start();
    }

    /**
     * Moves one end of the part; the other end follows so that the part stays between the shortest
     * and the longest length (and inside the video).
     */
    void onRangeChanged(boolean isStart, long position) {
        // min is capped at the video length, so a video shorter than the shortest part is taken
        // whole.
        long min = Math.min(minCutDuration, videoLength);
        long max = maxCutDuration > 0 ? Math.min(maxCutDuration, videoLength) : videoLength;
        if (isStart) {
            // The start can go no later than videoLength - min; e.g. with 60000, 3000 and 15000,
            // dragging start to 59000 gives start 57000 and end 60000, and dragging it to 50000
            // while end is 15000 pulls end to 53000.
            startPosition = Math.max(0, Math.min(position, videoLength - min));
            if (endPosition - startPosition < min) {
                endPosition = startPosition + min;
            } else if (endPosition - startPosition > max) {
                endPosition = startPosition + max;
            }
        } else {
            // The end can go no earlier than min; e.g. with start 0, dragging the end to 40000
            // makes the part 40000 long, over the 15000 limit, so start moves to 25000.
            endPosition = Math.min(videoLength, Math.max(position, min));
            if (endPosition - startPosition < min) {
                startPosition = endPosition - min;
            } else if (endPosition - startPosition > max) {
                startPosition = endPosition - max;
            }
        }
        // The bars are set from the clamped values so they show the corrected range, not the raw
        // drag.
        startBar.setProgress((int) startPosition);
        endBar.setProgress((int) endPosition);
        showRange();
    }

    private void showRange() {
        // Times are shown in whole seconds, dropping the remaining ms; the arguments are the
        // part's length, its start and its end.
        rangeView.setText(getString(R.string.video_trim_range,
                StringUtils.readableDuration((int) ((endPosition - startPosition) / 1000)),
                StringUtils.readableDuration((int) (startPosition / 1000)),
                StringUtils.readableDuration((int) (endPosition / 1000))));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textview_trim_next) {
            // The progress indicator stays until onTrimmed dismisses it.
            showProgress("");
            // Copies are taken on the main thread, so bar moves during the job don't change it.
            final String source = videoPath;
            final long start = startPosition;
            final long end = endPosition;
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final File trimmed = trim(source, start, end);
                    final String cover = trimmed == null ? null : saveCover(trimmed.getAbsolutePath());
                    // Results go back to the main looper because onTrimmed touches views and
                    // starts the next screen.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The stored duration is the chosen length; the file itself may begin
                            // earlier, at a key frame.
                            onTrimmed(trimmed, cover, end - start);
                        }
                    });
                }
            });
        }
    }

    private void onTrimmed(File trimmed, String cover, long duration) {
        // The screen may have closed while the background work ran; the result is then dropped.
        if (isFinishing()) {
            return;
        }
        dismissMiddleView();
        if (trimmed == null) {
            toast(R.string.video_trim_failed);
            return;
        }
        mediaBean.setPath(trimmed.getAbsolutePath());
        mediaBean.setDuration(duration);
        if (cover != null) {
            mediaBean.setVideoCoverPath(cover);
        }
        PostFeedHelper helper = new PostFeedHelper();
        // The draft's type picks the next page: PGC video drafts go to their own post page, all
        // others to the common one.
        if (saveFeedEntity.getPostFeedType() == FeedType.PGC_VIDEO_TYPE.getTag()) {
            helper.goToPostPgcVideoPage(saveFeedEntity, this);
        } else {
            helper.goToPostFeed(saveFeedEntity, this);
        }
        finish();
    }

    /**
     * Copies the samples between startMs and endMs of every audio and video track of source into a
     * new MP4 (from the key frame before startMs); null when the video can't be read or written.
     */
    static File trim(String source, long startMs, long endMs) {
        // Named from the current time in ms, in the media directory from FileUtils.
        File target = new File(FileUtils.getInVisiableMediaDir(), "trim_" + System.currentTimeMillis() + ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = new MediaMuxer(target.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each extractor track to its muxer track, or to -1 for tracks that are neither
            // audio nor video and are skipped.
            int[] trackMap = new int[trackCount];
            // Read buffer of at least 1 MiB, grown to the largest KEY_MAX_INPUT_SIZE any kept
            // track declares.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }
            // The source's rotation is copied as a hint, which MediaMuxer accepts only before
            // start.
            muxer.setOrientationHint(rotation(source));
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The seek is in microseconds and goes back to the key frame at or before the start,
            // so the first video sample can be decoded.
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long firstTime = -1;
            while (true) {
                info.offset = 0;
                // A negative size marks the end of all selected tracks.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long time = extractor.getSampleTime();
                // Samples of all tracks arrive interleaved by time, so the first one past the end
                // stops the copy for every track.
                if (time > endMs * 1000) {
                    break;
                }
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    // Times are shifted so the first written sample is at 0; e.g. a start at 5000
                    // ms with a key frame at 4200 ms gives firstTime 4200000 µs, and a sample at
                    // 5000 ms is written at 800000 µs.
                    if (firstTime < 0) {
                        firstTime = time;
                    }
                    info.presentationTimeUs = time - firstTime;
                    // The extractor's sync flag becomes the muxer's key-frame flag; other flags
                    // are dropped.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            return target;
        } catch (IOException | RuntimeException e) {
            // A failed copy leaves no partial file behind.
            target.delete();
            return null;
        } finally {
            extractor.release();
            if (muxer != null) {
                // release can throw after a failed start or stop; that is ignored so the method
                // still returns its result.
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    private static int rotation(String source) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Degrees come from the metadata; an empty or unparsable value gives 0.
            return TextUtils.isEmpty(rotation) ? 0 : Integer.parseInt(rotation);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The first frame of the video saved as a JPEG next to it; null when there is none.
     */
    private static String saveCover(String video) {
        Bitmap frame = new ExtractVideoInfoUtil(video).extractFrame(0);
        if (frame == null) {
            return null;
        }
        // Saved as the video's path plus .jpg, e.g. trim_1.mp4 gets trim_1.mp4.jpg beside it.
        File cover = new File(video + ".jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return cover.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // The frame is recycled whether the write succeeded or failed.
            frame.recycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // videoView is null when onCreate closed early; otherwise the preview returns to the
            // start of the part.
            videoView.seekTo((int) startPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (extractThread != null) {
            // The frame worker is told to stop and playback ends along with the screen.
            extractThread.stopExtract();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * Adds each frame the worker thread saves to the strip.
     */
    static class ThumbHandler extends Handler {
        /**
         * Weak so queued messages don't keep a destroyed activity alive; once the reference is
         * cleared, frames are dropped.
         */
        private final WeakReference<TrimVideoActivity> activityRef;

        ThumbHandler(TrimVideoActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TrimVideoActivity activity = activityRef.get();
            // Only save-success messages carrying a ThumbItem are used; any other message is
            // ignored.
            if (activity != null && msg.what == ExtractFrameWorkThread.MSG_SAVE_SUCCESS && msg.obj instanceof ThumbItem) {
                activity.thumbAdapter.addItem((ThumbItem) msg.obj);
            }
        }
    }
}

package com.lorrero.base.util.upyun;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.lorrero.base.entity.feed.post.AudioUploadResult;
import com.lorrero.base.entity.feed.post.ImageUploadResult;
import com.lorrero.base.entity.feed.post.PostResultBean;
import com.lorrero.base.entity.feed.post.VideoUploadResult;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Uploads local pictures, videos and audio to the storage, each kind into its own folder, as
 * Observables that emit one result (the stored file's address is upyunHost + url) and complete,
 * or fail with an UploadException. Uploads queue through LorreroUploadHelper.
 */
public class LorreroUploadUtil {

    /** Longest side, in pixels, pictures are scaled to before upload when nothing else is asked. */
    public static final int DEFAULT_PIC_MAX_SIZE = 1080;

    static final String BUCKET = "lorrero";

    /** How long a policy stays valid, in seconds. */
    private static final long POLICY_SECONDS = 30 * 60;

    /**
     * The size pictures are scaled to before upload: the given size when positive, else
     * DEFAULT_PIC_MAX_SIZE.
     */
    public static int uploadPicMaxSize(int size) {
        return size > 0 ? size : DEFAULT_PIC_MAX_SIZE;
    }

    public Observable<ImageUploadResult> getUploadFeedImageObservable(String path, UpProgressListener listener) {
        return upload("feed", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getUploadFeedRecogniceImageObservable(String path, UpProgressListener listener) {
        return upload("feed_recognize", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getArticleImageObservable(String path, UpProgressListener listener, UpCompleteListener completeListener) {
        return upload("article", path, ImageUploadResult.class, listener, completeListener);
    }

    public Observable<ImageUploadResult> getCommemtImageObservable(String path, UpProgressListener listener) {
        return upload("comment", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getUploadGarageImageObservable(String path, UpProgressListener listener) {
        return upload("garage", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getUploadCarCertificateImageObservable(String path, UpProgressListener listener) {
        return upload("car_certificate", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getUploadUserAvatarImageObservable(String path, UpProgressListener listener) {
        return upload("user_avatar", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getUploadUserCoverImageObservable(String path, UpProgressListener listener) {
        return upload("user_cover", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getUploadTribeAvatorObservable(String path, UpProgressListener listener) {
        return upload("tribe", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getSportEventCoverImageObservable(String path, UpProgressListener listener) {
        return upload("sport_event", path, ImageUploadResult.class, listener, null);
    }

    public Observable<ImageUploadResult> getUploadVideoCoverObservable(String path, UpProgressListener listener) {
        return upload("video_cover", path, ImageUploadResult.class, listener, null);
    }

    public Observable<VideoUploadResult> getUploadVideoObservable(String path, UpProgressListener listener) {
        return upload("video", path, VideoUploadResult.class, listener, null);
    }

    public Observable<AudioUploadResult> getUploadAudioObservable(String path, UpProgressListener listener, UpCompleteListener completeListener) {
        return upload("audio", path, AudioUploadResult.class, listener, completeListener);
    }

    /**
     * The pictures one after the other, in the collection's order; the progress of all of them
     * goes to one listener.
     */
    public Observable<ImageUploadResult> getUploadCrimeImageListObservable(Collection<String> paths, MultiProgressListener listener) {
        MultiProgress progress = new MultiProgress();
        progress.setMultiProgressListener(listener);
        List<Observable<ImageUploadResult>> uploads = new ArrayList<>();
        for (String path : paths) {
            uploads.add(upload("crime", path, ImageUploadResult.class, progress.createUpProgressListener(), null));
        }
        return Observable.concat(uploads);
    }

    /**
     * One upload per picture (to run together); the progress of all of them goes to one listener.
     */
    public List<Observable<ImageUploadResult>> getUploadGarageImageListObservable(List<String> paths, MultiProgressListener listener) {
        MultiProgress progress = new MultiProgress();
        progress.setMultiProgressListener(listener);
        List<Observable<ImageUploadResult>> uploads = new ArrayList<>();
        for (String path : paths) {
            uploads.add(upload("garage", path, ImageUploadResult.class, progress.createUpProgressListener(), null));
        }
        return uploads;
    }

    /**
     * The path a file is stored under: the folder, the date, and the MD5 of the local path and the
     * time, keeping the file's extension, e.g. "/feed/20240305/<md5>.jpg".
     */
    static String saveKey(String folder, String localPath, long now) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
        String name = StringUtils.getMD5(localPath + now);
        return "/" + folder + "/" + day + "/" + name + UpyunUtil.getProperSuffix(new File(localPath).getName());
    }

    /**
     * Reads the storage's answer: the stored path ("url"), the picture size ("image-width",
     * "image-height"), the media length ("time") and the file size ("file_size").
     */
    static <T extends PostResultBean> T parseResult(String json, Class<T> type, String fileHost, String localPath)
            throws ReflectiveOperationException {
        T result = type.getDeclaredConstructor().newInstance();
        JsonObject object = JsonUtil.jsonStr2JsonObj(json);
        result.setUpyunHost(fileHost);
        result.setUrl(JsonUtil.getStringValue(object, "url"));
        result.setFileLocalPath(localPath);
        result.setTime((int) JsonUtil.getDoubleValue(object, "time"));
        result.setFile_size(JsonUtil.getIntValue(object, "file_size"));
        if (result instanceof ImageUploadResult) {
            ((ImageUploadResult) result).setImagewidth(JsonUtil.getIntValue(object, "image-width"));
            ((ImageUploadResult) result).setImageheight(JsonUtil.getIntValue(object, "image-height"));
        }
        return result;
    }

    private <T extends PostResultBean> Observable<T> upload(final String folder, final String path, final Class<T> type,
                                                             final UpProgressListener progressListener,
                                                             final UpCompleteListener completeListener) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    emitter.tryOnError(new UploadException("file not found: " + path));
                    return;
                }
                final UploadOptions options = UploadOptions.fromSettings();
                long now = System.currentTimeMillis();
                UploadPolicy policy = new UploadPolicy(BUCKET, saveKey(folder, path, now), now / 1000 + POLICY_SECONDS);
                Map<String, Object> fields = new HashMap<>();
                LorreroUploadHelper.getInstance().upload(policy, new File(path), fields, null, null, new UploadCallback() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength) {
                        if (progressListener != null) {
                            progressListener.onRequestProgress(bytesWritten, contentLength);
                        }
                    }

                    @Override
                    public void onComplete(boolean isSuccess, String result) {
                        if (completeListener != null) {
                            completeListener.onComplete(isSuccess, result);
                        }
                        if (emitter.isDisposed()) {
                            return;
                        }
                        if (!isSuccess) {
                            emitter.tryOnError(new UploadException(result));
                            return;
                        }
                        try {
                            emitter.onNext(parseResult(result, type, options.getFileHost(), path));
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.tryOnError(new UploadException("bad answer: " + result));
                        }
                    }
                }, options);
            }
        });
    }

    /** Bytes of one upload sent so far. */
    public interface UpProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    /** The outcome of one upload with the storage's answer. */
    public interface UpCompleteListener {
        void onComplete(boolean isSuccess, String result);
    }

    /** The progress of several uploads together, from 0 to 1. */
    public interface MultiProgressListener {
        void onMultiProgressPrecent(double percent);
    }

    /**
     * Adds up the progress of several uploads: each upload gets its own listener from
     * createUpProgressListener, and the listener set here hears the mean of the uploads' done
     * shares (an upload that has not reported yet counts as 0).
     */
    public static class MultiProgress {

        private final List<long[]> parts = new ArrayList<>();
        private MultiProgressListener multiProgressListener;

        public void setMultiProgressListener(MultiProgressListener listener) {
            this.multiProgressListener = listener;
        }

        public UpProgressListener createUpProgressListener() {
            final long[] part = new long[2];
            synchronized (parts) {
                parts.add(part);
            }
            return new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength) {
                    double percent;
                    synchronized (parts) {
                        part[0] = bytesWritten;
                        part[1] = contentLength;
                        percent = percent();
                    }
                    if (multiProgressListener != null) {
                        multiProgressListener.onMultiProgressPrecent(percent);
                    }
                }
            };
        }

        double percent() {
            if (parts.isEmpty()) {
                return 0;
            }
            double sum = 0;
            for (long[] part : parts) {
                if (part[1] > 0) {
                    sum += Math.min(1.0, (double) part[0] / part[1]);
                }
            }
            return sum / parts.size();
        }
    }

    /** An upload that failed; the message is the storage's answer or the local reason. */
    public static class UploadException extends Exception {
        public UploadException(String message) {
            super(message);
        }
    }
}

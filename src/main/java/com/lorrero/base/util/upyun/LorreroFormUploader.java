/*
 * Uploads one local file as a multipart form POST to the upload URL from UploadOptions followed by
 * the policy's bucket, then reports the result. post builds the form: the policy in Base64, each
 * non-null entry of the extra map as text, the optional ext-param and return-url, then the file.
 * It wraps the form in a body that reports bytes written to UploadCallback.onProgress. A missing
 * file, an HTTP answer and an I/O failure each end in callUploadComplete. That method tells the
 * callback first, then each complete listener through both of its onComplete methods. One OkHttp
 * client is shared by all uploaders.
 */
package com.lorrero.base.util.upyun;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * One form upload of a local file to the storage service: a multipart POST of the policy, the
 * extra fields and the file to the upload address plus the bucket. Progress and the outcome go
 * to the UploadCallback, then to the complete listeners (LorreroUploadHelper retries failed
 * uploads through them).
 */
public class LorreroFormUploader {

    /**
     * Static, so every upload shares one connection pool. The longer write timeout leaves room for
     * sending large file bodies.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final UploadPolicy policy;
    private final File localFile;
    private final Map<String, Object> map;
    private final String params;
    private final String successAction;
    private final UploadCallback callback;
    private final UploadOptions options;
    /**
     * callUploadComplete iterates a copy, so a listener that adds another during notification
     * causes no ConcurrentModificationException.
     */
    private final List<LorreroUpCompleteListener> completeListeners = new ArrayList<>();

    public LorreroFormUploader(UploadPolicy policy, File localFile, Map<String, Object> map, String params,
                               String successAction, UploadCallback callback, UploadOptions options) {
        this.policy = policy;
        this.localFile = localFile;
        this.map = map;
        this.params = params;
        this.successAction = successAction;
        this.callback = callback;
        this.options = options;
    }

    public void addUpCompleteListener(LorreroUpCompleteListener listener) {
        completeListeners.add(listener);
    }

    /**
     * Sends the file; blocks until the storage answers (called on an upload thread).
     */
    public void post() {
        // A missing file is reported as a failure without any network call.
        if (localFile == null || !localFile.exists()) {
            callUploadComplete(false, "file not found");
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("policy", policy.toBase64());
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Null values are skipped; others are sent as their String.valueOf text, e.g.
                // Integer 5 becomes "5".
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        if (!TextUtils.isEmpty(params)) {
            body.addFormDataPart("ext-param", params);
        }
        if (!TextUtils.isEmpty(successAction)) {
            body.addFormDataPart("return-url", successAction);
        }
        // The file part is added after all the text fields.
        body.addFormDataPart("file", localFile.getName(),
                RequestBody.create(localFile, MediaType.parse("application/octet-stream")));
        Request request = new Request.Builder()
                .url(options.getUploadUrl() + "/" + policy.getBucket())
                .post(new ProgressBody(body.build()))
                .build();
        // execute blocks this thread, and try-with-resources closes the response. On success the
        // body text is the result; otherwise it is prefixed with the status, e.g. "HTTP 403 " plus
        // the body.
        try (Response response = CLIENT.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            callUploadComplete(response.isSuccessful(), response.isSuccessful() ? text : "HTTP " + response.code() + " " + text);
        } catch (IOException e) {
            // getMessage may be null, which String.valueOf turns into the text "null".
            callUploadComplete(false, String.valueOf(e.getMessage()));
        }
    }

    public void callUploadComplete(boolean isSuccess, String result) {
        if (callback != null) {
            callback.onComplete(isSuccess, result);
        }
        // Each listener gets both onComplete overloads in turn, the second one also passing this
        // uploader.
        for (LorreroUpCompleteListener listener : new ArrayList<>(completeListeners)) {
            listener.onComplete(isSuccess, result);
            listener.onComplete(isSuccess, result, this);
        }
    }

    public interface LorreroUpCompleteListener {
        void onComplete(boolean isSuccess, String errMsg);

        void onComplete(boolean isSuccess, String errMsg, LorreroFormUploader uploader);
    }

    /** Counts the bytes written and reports them to the callback. */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is the length of the whole multipart form, so progress counts the text fields
            // as well as the file.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are counted only after the downstream write returns, so written never
                    // exceeds what was passed on.
                    super.write(source, byteCount);
                    written += byteCount;
                    if (callback != null) {
                        callback.onProgress(written, total);
                    }
                }
            };
            // The delegate writes into a buffer over the counting sink. flush pushes the remaining
            // buffered bytes through it, so they are both sent and counted.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}

package com.lorrero.base.util.upyun;

/**
 * Reports of one form upload: bytes sent so far, then the outcome with the storage's answer (its
 * JSON text on success, an error message otherwise).
 */
public interface UploadCallback {

    void onProgress(long bytesWritten, long contentLength);

    void onComplete(boolean isSuccess, String result);
}

package com.lorrero.base.util.upyun;

/**
 * Where uploads go: the form-upload address of the storage service (the bucket is appended) and
 * the host the stored files are served from. Both come from settings, so a run can point them at
 * this machine: System properties "lorrero.uploadUrl" and "lorrero.fileHost".
 */
public class UploadOptions {

    public static final String DEFAULT_UPLOAD_URL = "https://v0.api.upyun.com";
    public static final String DEFAULT_FILE_HOST = "https://img.lorrero.example";

    private final String uploadUrl;
    private final String fileHost;

    public UploadOptions(String uploadUrl, String fileHost) {
        this.uploadUrl = uploadUrl;
        this.fileHost = fileHost;
    }

    public static UploadOptions fromSettings() {
        return new UploadOptions(System.getProperty("lorrero.uploadUrl", DEFAULT_UPLOAD_URL),
                System.getProperty("lorrero.fileHost", DEFAULT_FILE_HOST));
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getFileHost() {
        return fileHost;
    }
}

package com.lorrero.base.entity.feed.post;

/**
 * The result of uploading one local file: the file's address on the storage host is
 * upyunHost + url. fileLocalPath is the local file it was uploaded from; for media, time is the
 * length in seconds and file_size the size in bytes the host reports.
 */
public class PostResultBean {

    private String upyunHost = "";
    private String url = "";
    private String fileLocalPath = "";
    private int time;
    private int file_size;

    public String getUpyunHost() {
        return upyunHost;
    }

    public void setUpyunHost(String upyunHost) {
        this.upyunHost = upyunHost;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

}

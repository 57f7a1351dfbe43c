/*
 * Caches a video URL to a file on external storage by splitting it into three byte ranges that
 * download in parallel. getLocalPath reports the file once its size is within 5% of a recorded
 * remote length. setContext and setMediaPath must be called before saveVideo or getLocalPath, and
 * saveVideo only starts on Wi-Fi when no earlier run is active. The first call probes the content
 * length, stores it through ImageUtils, and pre-sizes the file. It then records each segment's
 * begin, end and finished bytes in mDownloadThreads, and later calls resume every segment from
 * begin + finished. mActiveTasks counts the launching code plus every DownloadRunnable; whichever
 * ends last clears mIsDownloading.
 */
package cn.zenvabex.bc.manager;

import android.content.Context;
import android.os.Environment;

import cn.zenvabex.bc.http.Util;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.MD5;
import cn.zenvabex.bc.utils.NetworkUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Video缓存操作，采用多线程分片下载
 * 利用Range请求头进行断点续传
 */
public class VideoCacheManager {

    /**
     * Derived in setMediaPath and read by getLocalPath and the first saveVideo worker.
     */
    private String mLocalPath;
    private String mMediaPath;
    /**
     * Content length from the probe request; -1 when the server sends none.
     */
    private long mMediaLength = 0;

    private Context mContext;
    /**
     * mFile and mUrl are set only by the first saveVideo worker, and the resume branch reuses
     * them.
     */
    private File mFile;
    private URL mUrl;
    /**
     * Set true when saveVideo starts and false when mActiveTasks reaches zero; segment read loops
     * also stop while it is false.
     */
    private boolean mIsDownloading = false;
    // Launching code plus running segment threads; the last one to end clears mIsDownloading.
    private final AtomicInteger mActiveTasks = new AtomicInteger(0);

    /**
     * Static, so shared by all instances; nothing here resets it, so after onNetChanged every
     * later segment launch checks for Wi-Fi.
     */
    private static boolean isNetConnectedChanged = false;

    // 线程数量
    private final int threadNum = 3;
    // 线程的相关信息（开始位置--结束位置--完成位置），下标即线程id
    private List<HashMap<String, Integer>> mDownloadThreads;

    public static void onNetChanged() {
        isNetConnectedChanged = true;
    }

    private void taskFinished() {
        // Only the call that brings the count to zero clears the flag, so one early finisher
        // cannot end the run.
        if (mActiveTasks.decrementAndGet() == 0) {
            mIsDownloading = false;
        }
    }

    /**
     * 本地缓存
     *
     * @return
     */
    public String getLocalPath() {
        if (!Utils.isExistSDCard()) {
            return null;
        }

        File file = new File(mLocalPath);
        if (file.exists()) {
            long length = file.length();
            // Length saved by an earlier saveVideo probe for this URL.
            long adLength = ImageUtils.getADLength(mContext, mMediaPath);
            // 此处差值判断，仅供参考
            long sub = Math.round(adLength * 0.05);
            if (adLength != 0 && length != 0 && adLength < length + sub) {
                return mLocalPath;
            }
        }
        return null;
    }

    /**
     * 获取网络Video数据
     */
    public void saveVideo() {
        if (!Utils.isExistSDCard()) {
            return;
        }

        if (StringUtils.getInstance().isNullOrEmpty(mMediaPath)) {
            return;
        }

        // Returns while the launcher or any segment is still counted in mActiveTasks.
        if (mIsDownloading) {
            return;
        }

        if (!NetworkUtils.isWifiConnected(mContext)) {  //非wifi网络
            return;
        }
        mIsDownloading = true;
        // The 1 stands for this launching code; segments add themselves in DownloadRunnable's
        // constructor before the launcher's own taskFinished, so the count cannot reach zero while
        // segments are still being started.
        mActiveTasks.set(1);
        if (mDownloadThreads == null) {
            mDownloadThreads = new ArrayList<HashMap<String, Integer>>();
        }

        //无列表代表没有初始化过
        if (mDownloadThreads.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 连接网络文件
                        mUrl = new URL(mMediaPath.toString());
                        HttpURLConnection conn = (HttpURLConnection) mUrl
                                .openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        conn.setRequestProperty(
                                "User-Agent",
                                "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0; .NET CLR 2.0.50727)");
                        mMediaLength = conn.getContentLength();
                        // The same length kept as an int for the file size and segment offsets.
                        int receivedConID = conn.getContentLength();

                        // 存储本次资源大小
                        if (mContext != null) {
                            // Saved before the sign check, so an unknown length of -1 is stored as
                            // well.
                            ImageUtils.saveADLength(mContext, mMediaLength, mMediaPath);
                        }
                        // 视频总长度
                        if (mMediaLength < 0) {
                            return;
                        }

                        mFile = new File(mLocalPath);
                        /*
                         如果存在本地视频缓存，判断尺寸
                          */
                        boolean localavailable = false;
                        if (mFile.exists()) {
                            long length = mFile.length();
                            // 此处差值判断，仅供参考
                            long sub = Math.round(mMediaLength * 0.05);
                            // Same 5% tolerance as getLocalPath, against the fresh length; if it
                            // passes, no segments are recorded, so the next call probes again.
                            if (length != 0 && mMediaLength < length + sub) {
                                localavailable = true;
                            }
                        }
                        if (localavailable) {
                            return;
                        }
                        // 创建相应大小的文件，利用RandomAccessFile
                        RandomAccessFile randOut = new RandomAccessFile(mFile,
                                "rw");
                        try {
                            // Pre-sizing lets each segment seek to its own offset and write
                            // independently of the others.
                            randOut.setLength(receivedConID);
                        } finally {
                            randOut.close();
                        }

                        // 创建三个子线程下载
                        int range = receivedConID / 3;
                        for (int i = 0; i < threadNum; i++) {
                            int beginPos = i * range;
                            int endPos = (i + 1) * range - 1;

                            if (i == threadNum - 1) {
                                endPos = receivedConID;
                            }

                            // 创建一个map存储本次的线程信息
                            HashMap<String, Integer> map = new HashMap<String, Integer>();
                            map.put("begin", beginPos);
                            map.put("end", endPos);
                            map.put("finished", 0);
                            // The record is added even when the launch below is skipped, so a
                            // later resume call starts that segment from its begin.
                            mDownloadThreads.add(map);
                            if (isNetConnectedChanged && !NetworkUtils.isWifiConnected(mContext)) {
                                continue;
                            }
                            // The constructor increments mActiveTasks here, on the launcher
                            // thread.
                            new Thread(new DownloadRunnable(i, beginPos,
                                    endPos, mFile, mUrl)).start();
                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Ends the launcher's own count on every path, including the early returns
                        // above.
                        taskFinished();
                    }
                }
            }).start();
            // 有列表代表已经初始化过了
        } else {
            for (int i = 0; i < mDownloadThreads.size(); i++) {
                // Resume example: a segment with begin 3, end 5 and finished 3 restarts at 6,
                // which is past 5, so its runnable returns at once.
                HashMap<String, Integer> map = mDownloadThreads.get(i);
                int begin = map.get("begin");
                int end = map.get("end");
                int finished = map.get("finished");
                if (isNetConnectedChanged && !NetworkUtils.isWifiConnected(mContext)) {
                    continue;
                }
                // 从开始+完成的位置头部继续下载， 即会继续把最后的几字节下完
                new Thread(new DownloadRunnable(i, begin + finished, end,
                        mFile, mUrl)).start();
            }
            // Drops the launcher's count of 1 only after every resumed segment has been counted.
            taskFinished();
        }
    }

    /**
     * 设置上下文
     *
     * @param context
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * 设置媒体文件地址
     *
     * @param mediaPath
     */
    public void setMediaPath(String mediaPath) {
        this.mMediaPath = mediaPath;
        if (!StringUtils.getInstance().isNullOrEmpty(mMediaPath)) {
            int index = mMediaPath.lastIndexOf("/");
            // The file sits at the external storage root, named by the MD5 of the URL's last
            // segment; a path ending in /clip.mp4 hashes "clip.mp4".
            mLocalPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/"
                    + MD5.encode((mMediaPath.substring(index + 1)));
        }
    }

    /**
     * Downloads one segment: it requests bytes begin..end inclusive, writes them from offset
     * begin, and adds each chunk to that segment's finished count.
     */
    class DownloadRunnable implements Runnable{
        private int id;
        private URL url;
        private int begin;
        private int end;
        private File file;

        public DownloadRunnable(int id, int begin, int end, File file, URL url) {
            this.file = file;
            this.id = id;
            this.begin = begin;
            this.end = end;
            this.url = url;
            // Paired with taskFinished in run's finally; a runnable that is constructed but never
            // started keeps the count above zero.
            mActiveTasks.incrementAndGet();
        }

        @Override
        public void run() {
            // 针对3个线程分别处理
            InputStream inputstream = null;
            RandomAccessFile fos = null;
            try {
                // The segment is already fully downloaded; the finally block still balances
                // mActiveTasks.
                if (begin > end) {
                    return;
                }
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty(
                        "User-Agent",
                        "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0; .NET CLR 2.0.50727)");
                // 注意，这里的范围并非从0开始，是从当前单个文件已有大小+当前文件件头开始重写下载
                conn.setRequestProperty("Range", "bytes=" + begin + "-" + end);
                inputstream = conn.getInputStream();
                byte[] buffer = new byte[1024 * 1024];
                int length = 0;

                fos = new RandomAccessFile(this.file, "rw");
                // The write offset matches the start of the requested range, so bytes land where
                // they belong in the pre-sized file.
                fos.seek(begin);

                // id indexes mDownloadThreads, so segment ids must match the order in which
                // records were added.
                HashMap<String, Integer> map = mDownloadThreads.get(id);
                // The 1 MB buffer is filled per read; finished is updated after each write, so a
                // stopped segment resumes right after its last written chunk.
                while (((length = inputstream.read(buffer)) != -1) && mIsDownloading) {
                    fos.write(buffer, 0, length);
                    int finished = map.get("finished");
                    finished += length;
                    map.put("finished", finished);
                }

                inputstream.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Util.quietClose(inputstream);
                Util.quietClose(fos);
                // Runs after every outcome, including early return and IOException, so each
                // runnable decrements exactly once.
                taskFinished();
            }
        }
    }
}

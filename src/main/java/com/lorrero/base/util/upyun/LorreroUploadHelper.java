/*
 * Queues file uploads and caps how many run at once. upload builds a LorreroFormUploader,
 * registers this helper as its listener and marks it waiting in mUploadPool. checkUploadLoop then
 * posts waiting uploaders on the thread pool while fewer than four are uploading. The
 * three-argument onComplete drops a finished uploader, re-queues it as waiting if it failed, and
 * checks again. All pool access goes through synchronized methods.
 */
package com.lorrero.base.util.upyun;

import com.lorrero.base.R;
import com.lorrero.base.util.FrescoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.context.AppContextHolder;



public class LorreroUploadHelper implements LorreroFormUploader.LorreroUpCompleteListener {
    private static volatile LorreroUploadHelper instance = null;
    /**
     * This caps the number of entries marked UPLOADING, checked in checkUploadLoop.
     */
    private  static final int MAX_UPLOAD_COUNT = 4;
    private static final int WAIT_FOR_UPLOAD = 1;
    private static final int UPLOADING = 2;
    private static final int UPLOAD_FINISH = 3;
    private ExecutorService upLoadExecutorService;


    private LorreroUploadHelper() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        // Idle threads, core ones included, end after one second. With an unbounded work queue the
        // pool grows no further than its three core threads, so later posts wait in the queue.
        upLoadExecutorService = new ThreadPoolExecutor(3, MAX_UPLOAD_COUNT, 1,
                TimeUnit.SECONDS, workQueue);
        ((ThreadPoolExecutor) upLoadExecutorService).allowCoreThreadTimeOut(true);
    }

    public static LorreroUploadHelper getInstance() {
        if(instance == null) {
            synchronized (FrescoUtil.class) {
                if(instance == null) {
                    instance = new LorreroUploadHelper();
                }
            }
        }

        return instance;
    }

    /**
     * This maps each queued or running uploader to WAIT_FOR_UPLOAD or UPLOADING.
     */
    private HashMap<LorreroFormUploader, Integer> mUploadPool = new HashMap<>();

    public LorreroFormUploader upload(UploadPolicy policy, File localFile, Map<String, Object> map,
                                 String params, String successAction, UploadCallback callback, UploadOptions options) {
        LorreroFormUploader uploader = new LorreroFormUploader(policy, localFile,map, params, successAction,callback, options);
        uploader.addUpCompleteListener(this);
        // The uploader is marked waiting before the check, so this call starts it at once when a
        // slot is free.
        addToUploadLoop(uploader);
        checkUploadLoop();
        return uploader;
    }

    public synchronized void addToUploadLoop(LorreroFormUploader uploader) {
        mUploadPool.put(uploader, WAIT_FOR_UPLOAD);
    }

    public synchronized void checkUploadLoop(){
        List<LorreroFormUploader> wait = new ArrayList<>();
        List<LorreroFormUploader> uploading = new ArrayList<>();

        // The entries are sorted into waiting and uploading lists, and any other status is
        // removed.
        Iterator<Map.Entry<LorreroFormUploader, Integer>> iterator = mUploadPool.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<LorreroFormUploader, Integer> entry = iterator.next();
            //This entry need to upload
            if(entry.getValue() == WAIT_FOR_UPLOAD) {
                wait.add(entry.getKey());
                continue;
            } else if(entry.getValue() == UPLOADING){
                uploading.add(entry.getKey());
                continue;
            } else {
                iterator.remove();
            }
        }

        // With 3 uploading and 5 waiting, one is posted and 4 stay waiting; HashMap iteration
        // order picks which.
        while(uploading.size() < MAX_UPLOAD_COUNT && wait.size() > 0) {
            final LorreroFormUploader uploader = wait.remove(0);
            try {
                upLoadExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        uploader.post();
                    }
                });
            } catch (Exception e) {
                wait.add(uploader);
                uploader.callUploadComplete(false, AppContextHolder.getContext().getResources().getString(R.string.post_fail));
            } finally {
                uploading.add(uploader);
            }
        }

        // The pool is rebuilt from both lists, so uploaders posted here are now marked UPLOADING.
        mUploadPool.clear();
        for(LorreroFormUploader info : wait) {
            mUploadPool.put(info, WAIT_FOR_UPLOAD);
        }
        for(LorreroFormUploader info : uploading) {
            mUploadPool.put(info, UPLOADING);
        }
    }

    @Override
    public void onComplete(boolean isSuccess, String errMsg) {
        //do nothing
    }

    public synchronized void removeFromUploadLoop(LorreroFormUploader uploader) {
        mUploadPool.remove(uploader);
    }

    @Override
    public void onComplete(boolean isSuccess, String errMsg, LorreroFormUploader uploader) {
        // Removing the uploader first frees its slot; a failed one is queued again and will be
        // posted on a later check.
        removeFromUploadLoop(uploader);
        if(!isSuccess) {
            addToUploadLoop(uploader);
        }
        checkUploadLoop();
    }
}

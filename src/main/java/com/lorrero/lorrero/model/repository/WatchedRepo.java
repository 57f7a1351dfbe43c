/*
 * Keeps the set of watched video ids, saved locally under one key so it survives restarts and also
 * works while logged out. When logged in, a one-time fetch merges the server's comma-separated
 * list into the local set, uploads the ids the server lacked, saves the result, and answers the
 * queued callbacks. watchVideo records a new id locally and, if a user is logged in, reports it to
 * the server straight away.
 */
package com.lorrero.lorrero.model.repository;

import android.util.Log;

import com.lorrero.base.util.StringUtils;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.service.VideoService;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

public class WatchedRepo {
    private static final String WATCHED = "watched";
    private VideoService videoService;
    private HashSet<Integer> videos;
    private Call<Base<String>> call;
    private boolean fetched;
    private List<BaseCallback<HashSet<Integer>>> callbacks;

    private static class SingletonHolder {
        private static final WatchedRepo INSTANCE = new WatchedRepo();
    }

    public static WatchedRepo getInstance() {
        return WatchedRepo.SingletonHolder.INSTANCE;
    }

    private WatchedRepo() {
        fetched = false;
        // Restores the saved set; if nothing was saved, an empty set is used.
        videos = (HashSet<Integer>) StringUtils.getShortContent(WATCHED, new TypeToken<HashSet<Integer>>() {
        }.getType());
        if (videos == null) {
            videos = new HashSet<>();
        }
        // The list is synchronized, and the response handler copies and clears it while holding
        // its lock.
        callbacks = Collections.synchronizedList(new ArrayList<BaseCallback<HashSet<Integer>>>());
    }

    public void fetchWatchedVideos(final BaseCallback<HashSet<Integer>> callback) {
        if (DataCenter.getInstance().isLogin()) {
            // Once fetched, callers get the local set at once; a null callback is skipped without
            // starting a request.
            if (fetched) {
                if (callback != null) {
                    callback.onSuccess(videos);
                }
            } else {
                if (callback != null) {
                    callbacks.add(callback);
                }
                if (call == null) {
                    if (videoService == null) {
                        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
                    }
                    call = videoService.getWatchedVideos();
                    call.enqueue(new RestCallback<>(new BaseCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            fetched = true;
                            call = null;
                            String[] ids = s.split(",");
                            // 差集
                            HashSet<Integer> toUpload = new HashSet<>(videos);
                            for (String id : ids) {
                                try {
                                    Integer watchedVideoId = Integer.parseInt(id);
                                    videos.add(watchedVideoId);
                                    toUpload.remove(watchedVideoId);
                                } catch (NumberFormatException e) {
                                }
                            }
                            // 差集补传服务器
                            if (toUpload.size() > 0) {
                                // Only ids known locally but missing on the server are sent, as
                                // one comma-joined string.
                                watchVideos(toUpload.toArray());
                            }
                            // The merged set is saved before the callbacks run.
                            StringUtils.storeShortContent(WATCHED, videos);
                            List<BaseCallback<HashSet<Integer>>> pending;
                            synchronized (callbacks) {
                                pending = new ArrayList<>(callbacks);
                                callbacks.clear();
                            }
                            for (BaseCallback<HashSet<Integer>> cb : pending) {
                                cb.onSuccess(videos);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // On error, queued callbacks stay in the list and fetched stays false;
                            // they are answered by a later successful fetch.
                            call = null;
                        }
                    }));
                }
            }
        }
    }

    public void clear() {
        videos.clear();
        // Resetting fetched makes the next login merge with the server again.
        fetched = false;
        StringUtils.storeShortContent(WATCHED, null);
    }

    public boolean isWatched(int videoId) {
        return videos.contains(videoId);
    }

    public void watchVideo(int videoId) {
        // add returns false for an id already present, so repeats cause no upload and no save.
        if (videos.add(videoId)) {
            if (DataCenter.getInstance().isLogin()) {
                updateWatchedVideos(String.valueOf(videoId));
            }
            StringUtils.storeShortContent(WATCHED, videos);
        } else {
            Log.d("watchVideo", "watched");
        }
    }


    public void watchVideos(Object[] toUpload) {
        if (DataCenter.getInstance().isLogin()) {
            StringBuilder builder = new StringBuilder();
            for (Object video : toUpload) {
                builder.append(video).append(",");
            }
            // Drops the trailing comma, so [4, 8] becomes "4,8". An empty array would make this
            // index -1 and throw, so callers pass at least one id, as the fetch path does by
            // checking size.
            builder.deleteCharAt(builder.length() - 1);
            updateWatchedVideos(builder.toString());
        }
    }

    private void updateWatchedVideos(String ids) {
        // update to server
        Log.d("watchVideos", ids);
        if (videoService == null) {
            videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
        }
        // The result is ignored; the ids are already saved locally either way.
        Call<Base<Object>> call = videoService.updateWatchHistories(ids);
        call.enqueue(new RestCallback<>(new BaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(String msg) {
            }
        }));
    }

}

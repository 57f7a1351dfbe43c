/*
 * Tracks the ids of videos the user has favorited. It loads them from the server in pages of 20
 * until an empty page arrives, and videoCollected then keeps the set current locally. Lookups read
 * only the local set, so they can be incomplete until the load finishes.
 */
package com.lorrero.lorrero.model.repository;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.model.rest.service.VideoService;

import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

public class FavoriteRepo {
    private VideoService videoService;
    private HashSet<Integer> data;
    private Call<Base<List<VideoItem>>> call;
    private boolean fetched;

    private static class SingletonHolder {
        private static final FavoriteRepo INSTANCE = new FavoriteRepo();
    }

    public static FavoriteRepo getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private FavoriteRepo() {
        data = new HashSet<>();
        fetched = false;
        fetchFavoriteVideos();
    }

    public void fetchFavoriteVideos() {
        // A load starts only when a user is logged in, the load is not yet complete, and no page
        // is in flight.
        if (DataCenter.getInstance().isLogin() && !fetched && call == null) {
            if (videoService == null) {
                videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
            }
            // The offset is the current set size. For example, after 20 ids are stored, the next
            // page is requested from offset 20.
            call = videoService.getFavoriteVideos(data.size(), 20);
            call.enqueue(new RestCallback<>(new BaseCallback<List<VideoItem>>() {
                @Override
                public void onSuccess(List<VideoItem> videoItems) {
                    call = null;
                    if (videoItems.size() > 0) {
                        for (VideoItem videoItem : videoItems) {
                            data.add(videoItem.getId());
                        }
                        // call is cleared above before the next page is chained from here,
                        // otherwise the guard would stop it.
                        fetchFavoriteVideos();
                    } else {
                        // An empty page marks the load as complete.
                        fetched = true;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Loading stops on error. fetched stays false, so a later call resumes from
                    // the current set size.
                    call = null;
                }
            }));

        }
    }

    public void videoCollected(int videoId, boolean favored) {
        if (favored) {
            data.add(videoId);
        } else {
            data.remove(videoId);
        }
    }

    public boolean isVideoCollected(int videoID) {
        return data.contains(videoID);
    }

    public int size() {
        return data.size();
    }

    /**
     * Resets so that the next login loads again from offset 0.
     */
    public void clear() {
        data.clear();
        fetched = false;
    }

}

/*
 * Pairs a view and a presenter for a paged favorite-video list: the presenter loads or refreshes
 * pages, and the view receives loaded pages, refreshed pages, errors and refresh failures.
 */
package com.lorrero.lorrero.module.user.favorite;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.ErrorCallback;

import java.util.List;

import com.lorrero.lorrero.base.BasePresenter;

public interface FavoriteContract {

    interface View extends ErrorCallback {

        @Override
        void onError(String msg);

        void onLoadVideos(List<VideoItem> videos);

        void onRefreshVideos(List<VideoItem> videos);

        void onRefreshFailure();
    }

    interface Presenter extends BasePresenter<View> {

        void getFavoriteVideos();

        void refresh();
    }
}

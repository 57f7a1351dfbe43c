/*
 * Pairs the favorite-videos screen with its presenter: the presenter fetches pages and refreshes,
 * and the view receives appended pages, refreshed pages or a refresh failure.
 */
package com.lorrero.lorrero.user.favorite;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.base.entity.video.VideoItem;

import java.util.List;

interface FavoriteContract {

    interface View extends BaseView{
        void onLoadVideos(List<VideoItem> videos);

        void onRefreshVideos(List<VideoItem> videos);

        void onRefreshFailure();
    }

    interface Presenter extends BasePresenter<View>{
        void getFavoriteVideos();

        void refresh();
    }
}

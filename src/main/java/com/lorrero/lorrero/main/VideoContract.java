package com.lorrero.lorrero.main;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.BaseView;
import com.lorrero.lorrero.base.BasePresenter;

import java.util.List;

/**
 * Contract of one category's video list: the presenter pages the list and the view shows each page
 * or redraws its rows when the watched marks may have changed.
 */
interface VideoContract {
    interface View extends BaseView {
        void showVideos(List<VideoItem> list);

        void notifyDataSetChanged();
    }

    interface Presenter extends BasePresenter<View> {
        void getVideos(int id);

        void refresh(int id);

        /**
         * Puts back the paging offset saved by refresh, after the refresh failed.
         */
        void restore();

        /**
         * Redraws the list when the login state changed since the last check.
         */
        void checkDataSet();
    }
}

/*
 * Contract for a category video list: the presenter pages by category, refreshes from the top, and
 * can restore the offset saved by the last refresh.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.util.List;

public interface VideoListContract {

    interface View extends BaseView {

        void showVideos(List<VideoItem> videos);
    }

    interface Presenter extends BasePresenter<View> {

        void getVideos(int categoryId);

        void refresh(int categoryId);

        void restore();
    }
}

/*
 * Contract for the followed-authors video feed: the presenter loads a page at an offset, and the
 * view receives each page or error together with that offset.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.util.List;

public interface VideoFollowContract {

    interface View extends BaseView {

        void showVideos(List<VideoItem> list, int start);

        void onError(String msg, int start);
    }

    interface Presenter extends BasePresenter<View> {

        void getVideos(int start);
    }
}

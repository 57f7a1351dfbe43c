/*
 * Contract for the video detail screen: the view receives updated play, collect and share counts
 * and the outcome of loading recommended videos, while the presenter declares only countPlay.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.util.List;

public interface VideoDetailContract {

    interface View extends BaseView {
        void newPlayCount(int newCount);

        void newCollectCount(int newCount);

        void newShareCount(int newCount);


        void onLoadRecomVideoListSuc(List<VideoItem> recomVideoList);

        void onLoadRecomVideoListFail(Throwable throwable);
    }

    interface Presenter extends BasePresenter<View> {

        void countPlay(int videoId);

    }
}

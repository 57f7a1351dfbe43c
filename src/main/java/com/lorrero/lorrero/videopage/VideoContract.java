/*
 * Pairs the video page view with its presenter. The presenter loads the video, toggles collection
 * and reports share, play and collect counts; the view receives the results, errors and a request
 * to prompt for login.
 */
package com.lorrero.lorrero.videopage;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.base.entity.video.VideoItem;

interface VideoContract {
    interface View extends BaseView {
        void showVideoInfo(VideoItem videoInfo);
        void onVideoCollected(boolean isCollected);
        void newShareCount(int count);
        void newPlayCount(int count);
        void newCollectCount(int count);
        void gotoLogin();
    }

    interface Presenter extends BasePresenter<View> {
        void getVideoInfo(int videoId);
        boolean isVideoCollected(int videoId);
        void collectVideo(int videoId, boolean collect);
        void countShare(int id);
        void countPlay(int id);
        void countCollect(int id, boolean collected);
    }
}

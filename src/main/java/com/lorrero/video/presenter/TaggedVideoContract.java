/*
 * Contract for a screen listing videos by tag: the presenter takes a tag, and the view receives
 * each loaded batch through showTaggedVideos.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.util.List;

public interface TaggedVideoContract {

    interface View extends BaseView {

        void showTaggedVideos(List<VideoItem> list);
    }

    interface Presenter extends BasePresenter<View> {

        void getTaggedVideos(String tag);
    }
}

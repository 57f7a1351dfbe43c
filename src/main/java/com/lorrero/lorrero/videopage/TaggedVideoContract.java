/*
 * Pairs a screen that shows a list of tagged videos with a presenter that loads the videos for a
 * tag.
 */
package com.lorrero.lorrero.videopage;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.base.entity.video.VideoItem;

import java.util.List;

public interface TaggedVideoContract {

    interface View extends BaseView {
        void showTaggedVideos(List<VideoItem> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getTaggedVideos(String tag);
    }
}

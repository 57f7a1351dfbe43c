/*
 * Pairs a view that shows an author's videos with a presenter that loads them page by page,
 * refreshes them and is told when a refresh fails.
 */
package com.lorrero.video.ui.author.info;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.util.List;

public interface AuthorInfoContract {

    interface View extends BaseView {

        void showAuthorVideos(List<VideoItem> videos);

    }

    interface Presenter extends BasePresenter<View> {

        void getAuthorVideos(int authorId);

        void refresh(int authorId);

        void onRefreshFailure();

    }

}

/*
 * Declares how the author page receives video pages, and how its presenter loads pages, restarts
 * from the first page and undoes a failed refresh.
 */
package com.lorrero.lorrero.author.info;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.base.entity.video.VideoItem;

import java.util.List;

interface AuthorInfoContract {

  interface View extends BaseView {

    void showAuthorVideos(List<VideoItem> list);
  }

  interface Presenter extends BasePresenter<View> {

    void getAuthorVideos(int authorId);

    void refresh(int authorId);

    void onRefreshFailure();
  }
}

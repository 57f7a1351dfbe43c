/*
 * Declares no-op callbacks for the posting flow: video compression, picture and video upload,
 * publishing and forwarding a post. The class is concrete, so it can be instantiated directly and
 * a subclass overrides only the outcomes it handles.
 */
package com.lorrero.feed.view;

import com.lorrero.base.entity.feed.ForumAlbumBean;
import com.lorrero.base.entity.post.PostFeedBean;

import java.util.List;

public class PostFeedView {

    public void onCompressVideoFail(){

    }

    public void onUploadPicListFinish(List<ForumAlbumBean> albums){

    }


    public void onUploadVideoFinish(PostFeedBean postFeedBean){

    }

    public void onUploadVideoFail(Throwable throwable){

    }

    public void onUploadPicListFail(Throwable throwable){

    }

    public void onPostFeedFail(Throwable throwable){

    }

    public void onPostFeedSuccess(int feedId){

    }

    /**
     * 转发帖子成功通知接口
     * @param feedId
     */
    public void onFwFeedSuccess(Integer feedId) {
    }

    /**
     * 转发帖子失败通知接口
     * @param v
     */
    public void onFwFeedFail(Throwable v) {
    }
}

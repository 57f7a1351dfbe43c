package com.lorrero.feed.view;

import com.lorrero.base.entity.feed.FeedBean;

/**
 * 帖子点赞UI操作接口
 */

public abstract class FeedLikeView {
    /**
     * 成功点赞
     * @param feed
     */
    public void likeActionSuc(FeedBean feed){

    }

    /**
     * 失败点赞
     * @param feed
     */
    public void LikeActionFail(FeedBean feed){

    }
}

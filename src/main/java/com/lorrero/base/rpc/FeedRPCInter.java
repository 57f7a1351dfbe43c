/*
 * Declares the feed module's actions that other modules can call. These cover opening the post,
 * tuning and detail pages, liking, commenting on, collecting and deleting feeds or comments, and
 * showing the collect-folder, product and share dialogs. Callers reach an implementation through
 * RpcService.getFeedRPC, which casts whatever object was registered under FEED_AUTHORITY.
 */
package com.lorrero.base.rpc;

import android.content.Context;

import androidx.core.util.Pair;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.ui.BaseActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface FeedRPCInter {

    /**
     * Callback that deleteFeedComment takes as its second argument to report success or failure;
     * neither method carries any error detail.
     */
    interface DeleteFeedCommentListener {
        void onDeleteFeedCommentSuc();

        void onDeleteFeedCommentFail();
    }

    // 去发品牌帖事件
    void gotoPostQuestionWithShop(String storeId, String storeName, String storeLogo, Context context);

    // 去发照片事件
    void gotoPostTagPicWithShopScore(String storeId, String storeName, String storeLogo, int score, Context context);

    // 去发文章事件
    void gotoPostArticleWithShopScore(String storeId, String storeName, String storeLogo, int score, Context context);

    // 去调校页面
    void gotoPostTuningCase(Context context);

    // 去feed帖详情页
    void gotoFeedDetail(Object feed, Map<String, Object> ext, Context context);

    // 给评论加赞
    void addFeedCommentLike(CommentBean comment);

    // 给评论回复
    void addFeedComment(CommentBean comment, String content, List<Integer> atUserID);

    // 收藏帖子
    void collectFeed(FeedBean feed, Integer selctedInt);

    /**
     * Unlike addFeedCommentLike, which takes a CommentBean, this acts on a whole FeedBean.
     */
    void addFeedLike(FeedBean feed);

    void showFeedCollectFolderDialog(FeedBean feed, Context context);

    // 删除评论
    void deleteFeedComment(CommentBean comment, DeleteFeedCommentListener listener);

    // 删除feed
    void deleteFeed(FeedBean feed);

    void showFeedProductListDialog(List<ProductBean> productBeanList, Context context);

    //分享信息贴
    void showShareFeedPage(BaseActivity baseActivity, Integer ArticleId, Integer ArticleUid);

    /**
     * Takes a list of pairs, each holding a String and a File.
     */
    void addImageFilterFile(List<Pair<String, File>> filterFile);
}

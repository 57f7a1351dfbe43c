/*
 * Implements FeedRPCInter so other modules can act on feeds through one object. Each method builds
 * a fresh presenter, router, dialog or PostFeedHelper per call and hands the work to it, so
 * nothing is kept between calls. Like, comment, delete and collect calls give their presenters a
 * null or empty view, except comment deletion, which relays results to the caller's listener. The
 * dialog methods and the photo posting path first resolve an activity from the given Context and
 * do nothing if none is found. The posting methods prefill a SaveFeedEntity with saveid 0 before
 * passing it to PostFeedHelper.
 */
package com.lorrero.feed.rpc;

import app.callback.CommentCallback;
import app.callback.CarSerieFeedListener;
import android.app.Activity;
import android.content.Context;

import androidx.core.util.Pair;

import com.lorrero.base.db.bean.SaveFeedEntity;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.rpc.FeedRPCInter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.view.CommentView;
import com.lorrero.feed.bean.filter.ImageLTUFilterResource;
import com.lorrero.feed.presenter.FeedLikePresenter;
import com.lorrero.feed.presenter.FeedMultiCommentPresenter;
import com.lorrero.feed.presenter.FeedPresenter;
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter;
import com.lorrero.feed.ui.post.SharePostFeedFragment;
import com.lorrero.feed.ui.post.filter.FilterPicHelper;
import com.lorrero.feed.utils.FeedRouter;
import com.lorrero.feed.utils.PostFeedHelper;
import com.lorrero.feed.view.FeedLikeView;
import com.lorrero.feed.view.FeedView;
import com.lorrero.feed.widget.collect.CollectionFeedDialog;
import com.lorrero.feed.widget.product.ProductListDialog;
import com.lorrero.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedRPCImpl implements FeedRPCInter {

    /**
     * 给feed点赞
     */
    @Override
    public void addFeedLike(FeedBean feedBean){

        // An empty anonymous FeedLikeView is passed as the presenter's view, so the toggle runs
        // with no screen to update.
        new FeedLikePresenter(new FeedLikeView(){}).toggleLike(feedBean);
    }

    /**
     * 给feed 评论点赞
     */
    @Override
    public void addFeedCommentLike(CommentBean commentBean){
        // The presenter gets a null callback, so the caller learns nothing about the result of the
        // like toggle.
        new FeedMultiCommentPresenter(null).toggleLike(commentBean);
    }


    /**
     * 删除评论
     *
     * @param commentBean
     */
    @Override
    public void deleteFeedComment(CommentBean commentBean, DeleteFeedCommentListener deleteFeedCommentListener) {
        // Success reaches the caller when the presenter invokes onCommentLiked, and failure when
        // it invokes onReplyError. Each super call runs before the listener, and a null listener
        // just skips the notification.
        new FeedMultiCommentPresenter(new CommentCallback() {
            @Override
            public void onCommentLiked(CommentBean comment) {
                super.onCommentLiked(comment);
                if(deleteFeedCommentListener != null){
                    deleteFeedCommentListener.onDeleteFeedCommentSuc();
                }
            }

            @Override
            public void onReplyError(CommentBean comment, Throwable e) {
                super.onReplyError(comment, e);
                if(deleteFeedCommentListener != null){
                    deleteFeedCommentListener.onDeleteFeedCommentFail();
                }
            }
        }).deleteComment(commentBean);
    }

    /**
     * 删除feed
     *
     * @param feedBean
     */
    @Override
    public void deleteFeed(FeedBean feedBean) {
        new FeedPresenter(null).deleteFeed(feedBean);
    }

    /**
     * 新增feed评论回复
     *
     * @param commentBean
     * @param content     回复的内容
     * @param imageIdList
     */
    @Override
    public void addFeedComment(CommentBean commentBean, String content, List<Integer> imageIdList) {
        // The reply text is written into the passed CommentBean itself, so the caller's object is
        // changed before the presenter sends it, with a null second argument.
        commentBean.setMessage(content);
        new FeedMultiCommentPresenter(null).addCommentMention(commentBean, null, imageIdList);
    }

    /**
     * 收藏feed
     * @param feedBean
     * @param folderId
     */
    @Override
    public void collectFeed(FeedBean feedBean, Integer folderId) {
        // The folderId goes straight to toggleCollect, so the same call collects or uncollects
        // depending on the feed's current state.
        new FeedCollectionPresenter(null).toggleCollect(feedBean,folderId);
    }

    /**
     * 跳转到feed详情
     * @param feed
     * @param enterParams
     * @param enterContext
     */
    @Override
    public void gotoFeedDetail(Object feed, Map<String, Object> enterParams, Context enterContext){
        FeedBean feedBean = null;
        Integer feedId = null;
        // The exact class is compared, so only a FeedBean itself or an Integer is accepted; any
        // other type leaves id at 0 and the method returns early.
        if(feed.getClass() == FeedBean.class){
            feedBean = (FeedBean)feed;
        }else if(feed.getClass() == Integer.class){
            feedId = (Integer)feed;
        }
        int id = 0;
        if(feedBean != null){
            id = feedBean.getId();
        }else if(feedId != null){
            id = feedId;
        }
        // Ids below 1 stop navigation. For example, an Integer 42 goes on to the detail page,
        // while a FeedBean whose id is 0 returns here.
        if(id < 1){
            return;
        }
        FeedRouter feedRouter = new FeedRouter().build("feedDetail");
        if(enterParams != null && enterParams.size()>0){
            for (Map.Entry<String, Object> entry : enterParams.entrySet()) {
                feedRouter.with(entry.getKey(),entry.getValue());
            }
        }
        // "id" is added after the caller's entries, so it overrides any "id" key in enterParams.
        feedRouter.with("id",id);
        feedRouter.go(enterContext);
    }

    /**
     * 展示分享feed页面
     * @param activity
     * @param feedId
     * @param feedType
     */
    @Override
    public void showShareFeedPage(BaseActivity activity,Integer feedId,Integer feedType) {
        // The share fragment is built only once onFeedDetailLoaded hands over the loaded bean,
        // since it needs the full FeedBean rather than the id.
        new FeedPresenter(new CarSerieFeedListener(){
            @Override
            public void onFeedDetailLoaded(FeedBean bean) {
                super.onFeedDetailLoaded(bean);
                SharePostFeedFragment mSharePostFeedFragment = new SharePostFeedFragment();
                mSharePostFeedFragment.setFeedBean(bean);
                // The fragment is shown only into a live activity that is on top. Question-type
                // feeds are skipped even then, so the built fragment is discarded.
                if(null!=activity && !activity.isDestroyed() && activity.isThisActivityOnTop()){
                    if (bean.getType() == FeedType.QUESTION_TYPE.getTag()){
                        return;
                    }
                    mSharePostFeedFragment.show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName());
                }
            }
        }).loadFeedDetail(feedId, null);
    }

    /**
     * feed收藏夹提示框
     * @param feedBean
     * @param collectPageContext
     */
    @Override
    public void showFeedCollectFolderDialog(FeedBean feedBean, Context collectPageContext) {
        // The folder dialog is meant for a feed that is already collected, so an uncollected feed
        // returns without showing anything.
        if(!feedBean.isCollected()){
            return;
        }
        BaseActivity activity = AppUtils.findContextBaseActivity(collectPageContext);
        if(activity != null){
            CollectionFeedDialog collectionFeedDialog = new CollectionFeedDialog();
            List<FeedBean> feedList = new ArrayList<>();
            feedList.add(feedBean);
            collectionFeedDialog.setFeedList(feedList);
            // The feed is wrapped in a one-element list because the dialog takes a list, and
            // activity.toString() serves as the fragment tag.
            collectionFeedDialog.show(activity.getSupportFragmentManager(),activity.toString());
        }
    }

    /**
     * feed产品列表弹框
     * @param products
     * @param addProductPageContext
     */
    @Override
    public void showFeedProductListDialog(List<ProductBean> products, Context addProductPageContext) {
        // An empty product list returns before any activity lookup, so no empty dialog appears.
        if(products.size() < 1){
            return;
        }
        BaseActivity activity = AppUtils.findContextBaseActivity(addProductPageContext);
        if(activity != null){
            ProductListDialog productListDialog = new ProductListDialog();
            productListDialog.setProducts(products);
            productListDialog.show(activity.getSupportFragmentManager(),activity.toString());
        }
    }

    /**
     * 跳转到发布照片参数页面
     * @param shopAvatar
     * @param shopName
     * @param shop_encode_id
     * @param ratingStar
     * @param fromContext
     */
    @Override
    public void gotoPostTagPicWithShopScore(String shopAvatar, String shopName, String shop_encode_id, int ratingStar, Context fromContext) {
        SaveFeedEntity saveFeedEntity = new SaveFeedEntity();
        // A saveid of 0 together with the shop fields prefills a new draft that carries the shop
        // and its rating star.
        saveFeedEntity.setSaveid(0l);
        saveFeedEntity.setAdd_media_type(PictureMimeType.ofAll());
        saveFeedEntity.setShopName(shopName);
        saveFeedEntity.setShop_encode_id(shop_encode_id);
        saveFeedEntity.setShopAvatar(shopAvatar);
        saveFeedEntity.setRating_star(ratingStar);
        saveFeedEntity.setIsPostInBg(false);
        // The helper needs an Activity here, so a context that does not lead to one drops the
        // request silently.
        Activity activity = AppUtils.findContextActivity(fromContext);
        if(activity != null){
            PostFeedHelper postFeedHelper = new PostFeedHelper();
            postFeedHelper.goToPostFeed(saveFeedEntity,activity);
        }
    }

    /**
     * 跳转到发布文章参数页面
     * @param shopAvatar
     * @param shopName
     * @param shop_encode_id
     * @param ratingStar
     * @param fromContext
     */
    @Override
    public void gotoPostArticleWithShopScore(String shopAvatar, String shopName, String shop_encode_id, int ratingStar, Context fromContext) {
        SaveFeedEntity saveFeedEntity = new SaveFeedEntity();
        saveFeedEntity.setSaveid(0l);
        saveFeedEntity.setAdd_media_type(PictureMimeType.ofAll());
        saveFeedEntity.setShopName(shopName);
        saveFeedEntity.setShop_encode_id(shop_encode_id);
        saveFeedEntity.setShopAvatar(shopAvatar);
        saveFeedEntity.setRating_star(ratingStar);
        // Unlike the photo path, this hands fromContext straight to the helper and never calls
        // setIsPostInBg.
        PostFeedHelper postFeedHelper = new PostFeedHelper();
        postFeedHelper.goToPostArticlePage(saveFeedEntity,fromContext);
    }

    /**
     * 跳转到发布问题页面
     * @param shopAvatar
     * @param shopName
     * @param shop_encode_id
     * @param fromContext
     */
    @Override
    public void gotoPostQuestionWithShop(String shopAvatar, String shopName, String shop_encode_id, Context fromContext) {
        SaveFeedEntity saveFeedEntity = new SaveFeedEntity();
        saveFeedEntity.setSaveid(0l);
        // Questions allow image media only and set the post type explicitly, while the photo and
        // article paths allow all media.
        saveFeedEntity.setAdd_media_type(PictureMimeType.ofImage());
        saveFeedEntity.setPostFeedType(FeedType.QUESTION_TYPE.getTag());
        saveFeedEntity.setShopName(shopName);
        saveFeedEntity.setShopAvatar(shopAvatar);
        saveFeedEntity.setShop_encode_id(shop_encode_id);
        saveFeedEntity.setIsPostInBg(false);
        PostFeedHelper postFeedHelper = new PostFeedHelper();
        postFeedHelper.goToPostQuestionPage(saveFeedEntity,fromContext);
    }

    /**
     * 跳转到发布调校贴选择车型页面
     * @param fromContext
     */
    @Override
    public void gotoPostTuningCase(Context fromContext) {
        SaveFeedEntity saveFeedEntity = new SaveFeedEntity();
        saveFeedEntity.setSaveid(0L);
        saveFeedEntity.setPostFeedType(FeedType.TUNING_CASE_TYPE.getTag());
        saveFeedEntity.setIsPostInBg(false);
        PostFeedHelper postFeedHelper = new PostFeedHelper();
        // Only the post type and flags are set, with no media type or shop, because this opens the
        // car selection step first.
        postFeedHelper.gotoChoseTuningCaseCarPage(saveFeedEntity,fromContext);
    }

    @Override
    public void addImageFilterFile(List<Pair<String,File>> fileList) {
        List<ImageLTUFilterResource> imageFilterList = new ArrayList<>();
        for (Pair<String,File> file : fileList){
            // A pair is kept only if its name is non-null and non-empty and its file is non-null
            // and exists. For example, [("warm", existing file), ("", file), null] yields one
            // resource.
            if(file != null && file.first != null && !file.first.isEmpty() && file.second != null && file.second.exists()){
                // The second constructor argument is null, and the file is passed by absolute
                // path.
                ImageLTUFilterResource filterResource = new ImageLTUFilterResource(file.first,null,file.second.getAbsolutePath());
                imageFilterList.add(filterResource);
            }
        }
        // The list goes to addFilter even when every pair was rejected and it is empty.
        FilterPicHelper.Companion.addFilter(imageFilterList,1);
    }

}

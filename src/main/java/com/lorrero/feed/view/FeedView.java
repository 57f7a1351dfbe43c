/*
 * Defines the callbacks a screen receives when feed data operations finish, one success and one
 * failure method per operation, mostly for paged lists of FeedBean. Every method has an empty
 * body, so a subclass overrides only the results it displays and the rest are ignored. Paged
 * callbacks take the page number alongside the data or Throwable, letting a receiver tell a
 * first-page load from an append and decide whether to replace or extend its list.
 */
package com.lorrero.feed.view;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.module.rest.Base;
import com.lorrero.feed.bean.ForumListMineResponse;
import com.lorrero.feed.bean.RelevantFeedListResponse;
import com.lorrero.feed.bean.SubCategory;

import java.util.List;

public abstract class FeedView {
    /**
     * 帖子推荐列表加载成功
     *
     * @param feeds
     */
    public void onRecListLoad(List<FeedBean> feeds, int page) {

    }

    /**
     * 帖子推荐列表加载失败
     *
     * @param throwable
     */
    public void onRecListLoadFail(Throwable throwable, int page) {

    }

    /**
     * @param feeds
     */
    public void onLoadUserFeedListSuccess(List<FeedBean> feeds, Integer userId, int page) {

    }

    /**
     * 用户帖子列表加载失败
     *
     * @param throwable
     * @param userId
     * @param page
     */
    public void onLoadUserFeedListFail(Throwable throwable, Integer userId, int page) {

    }

    /**
     * 设置帖子当前的精选状态
     * @param feedId
     */
    public void setFeedChooseStatuSuc(int feedId){

    }

    /**
     *  设置帖子当前的精选状态失败
     * @param feedId
     */
    public void setFeedChooseStatuFail(int feedId){

    }

    /**
     * 置顶帖子
     * @param tagId
     * @param feedId
     * @param stickyOrder
     */
    public void setFeedStickyStatuSuc(int tagId,int feedId,int stickyOrder){

    }

    /**
     * 置顶帖子失败回调
     * @param tagId
     * @param feedId
     * @param stickyOrder
     */
    public void setFeedStickyStatuFail(int tagId,int feedId,int stickyOrder){

    }

    /**
     * Topic recommendation, tribe and tribe-choice lists each follow the same success and failure
     * shape, with page passed to both.
     */
    public void onLoadTopicRecFeedListSuc(List<FeedBean> data, int page){

    }

    public void onLoadTopicRecFeedListFail(Throwable throwable, int page){

    }

    public void onLoadTribeFeedListSuc(List<FeedBean> datas, int page){

    }
    public void onLoadTribeFeedListFail(Throwable throwable, int page){

    }

    public void onLoadTribeChooseFeedListSuc(List<FeedBean> feedBeans, int mPage) {
    }

    public void onLoadTribeChooseFeedListFail(Throwable e, int mPage) {
    }


    public void onLoadShareProductFeedListSuc(List<FeedBean> feeds,int page){

    }

    public void onLoadShareProductFeedListFail(Throwable throwable,int page){

    }


    /**
     * Page and lastId arrive with both success and failure, so a receiver can match a result to
     * the cursor it requested.
     */
    public void onLoadTagFeedListByOrderAndLastIdSuc(List<FeedBean> feeds,int page, String lastId){

    }
    public void onLoadTagFeedListByOrderAndLastIdFail(Throwable throwable,int page, String lastId){

    }

    /**
     * Unlike the other list callbacks, the success delivers two lists, listNews and listOlds, plus
     * the order string that was requested.
     */
    public void onLoadTagFeedListByOrderSuc(List<FeedBean> listNews,List<FeedBean> listOlds,int page, String order){

    }

    public void onLoadTagFeedListByOrderFail(Throwable throwable, int page, String order){

    }

    /** 配置车系改装帖子列表view
     *
     * @param feeds
     * @param page
     * @param order
     */
    public void onLoadCarSerieGaiZhuangFeedListSuc(List<FeedBean> feeds, int page, String order){

    }

    public void onLoadCarSerieGaiZhuangFeedListFail(Throwable throwable, int page, String order){

    }

    public void onLoadTagTopFeedSuc(List<FeedBean> feeds,int page){

    }
    public void onLoadTagTopFeedFail(Throwable throwable,int page){

    }

    /**
     * Loads categories rather than feeds and carries no page, so the result is taken as one whole
     * list.
     */
    public void onKolAllCategoriesLoaded(List<SubCategory> subCategories) {

    }

    public void onKolAllCategoriesFail(Throwable t) {

    }

    public void onLoadCategoryFeedListSuc(List<FeedBean> feeds, int page) {

    }

    public void onLoadCategoryFeedListFail(Throwable t, int page) {

    }

    public void onMyLikedFeedLoadedSuc(List<FeedBean> feeds, int page){

    }

    public void onMyLikedFeedLoadedFail(Throwable t, int page){

    }

    /**
     * Neither this pair nor the feed detail pair carries a page; each reports a single outcome.
     */
    public void onLoginArticleEditSuc() {

    }

    public void onLoginArticleEditFail(Throwable t) {

    }

    public void onLoadChannelFeedListSuc(List<FeedBean> feed, int page) {

    }

    public void onLoadChannelFeedListFail(Throwable t, int page) {

    }

    /**
     * Passes the whole ForumListMineResponse rather than a FeedBean list, so the receiver unpacks
     * the items itself.
     */
    public void onLoadForumListMineSuc(ForumListMineResponse response, int page) {

    }

    public void onLoadForumListMineFail(Throwable t, int page) {

    }

    public void onFeedDetailLoaded(FeedBean feedBean) {

    }

    public void onFeedDetailFail(Throwable throwable) {

    }

    public void onLoadRelevantFeedListFail(Throwable throwable, int page) {

    }

    /**
     * Receives the response still inside its Base wrapper, so any unwrapping is left to the
     * receiver.
     */
    public void onLoadRelevantFeedListSuc(Base<RelevantFeedListResponse> response, int page) {

    }

    public void onFollowListLoad(List<FeedBean> feeds, int page) {

    }

    public void onFollowListFial(Throwable throwable, int page) {

    }


    /** A shop's posts (FeedApiPresenter.loadShopFeeds); page is the requested page, echoed. */
    public void onLoadShopFeedListSuc(List<FeedBean> feeds, int page) {

    }

    /**
     * Pairs with onLoadShopFeedListSuc and receives the same requested page, so a failed later
     * page can be told from a failed first load.
     */
    public void onLoadShopFeedListFail(Throwable throwable, int page) {

    }

}

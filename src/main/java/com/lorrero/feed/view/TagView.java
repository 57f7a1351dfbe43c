/*
 * Defines the callbacks for topic (tag) and channel operations, each as an empty success method
 * with a matching failure method, so a subclass overrides only the results it uses.
 */
package com.lorrero.feed.view;

import com.lorrero.base.entity.tag.ChannelBean;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.feed.bean.FollowHeadRecObj;
import com.lorrero.feed.bean.UserFollowTagListResponse;

import java.util.List;

/**
 * 话题话题接口类
 */

public abstract class TagView {
    /**
     * 加载话题推荐成功
     *
     * @param tagBeans
     */
    public void onLoadRecTagListSuc(List<TagBean> tagBeans) {

    }

    /**
     * 加载话题推荐失败
     *
     * @param throwable
     */
    public void onLoadRecTagListFail(Throwable throwable) {

    }

    /**
     * 帖子相关的推荐话题
     * @param tagBeans
     */
    public void onLoadFeedRecTagListSuc(List<TagBean> tagBeans){

    }

    /**
     * 帖子相关的推荐话题失败
     * @param throwable
     */
    public void onLoadFeedRecTagListFail(Throwable throwable){

    }


    /**
     * 话题搜索成功回调
     *
     * @param tagBeen
     */
    public void onSearchTagSuc(List<TagBean> tagBeen) {

    }

    /**
     * 话题搜索失败回调
     *
     * @param throwable
     */
    public void onSearchTagFail(Throwable throwable) {

    }

    /**
     * The success carries no tag name, while the failure passes tagName so the receiver knows
     * which lookup failed.
     */
    public void onLoadTagDetailSuc(TagBean tagBean) {

    }

    /**
     * 获取话题详情失败
     *
     * @param throwable
     * @param tagName
     */
    public void onLoadTagDetailFail(Throwable throwable, String tagName) {

    }

    public void onLoadTagHotUserListSuc(List<User> userList, int page) {

    }

    public void onLoadTagHotUserListFail(Throwable throwable, int page) {

    }

    /**
     * My, recommended and all channel lists come back as whole lists with no page, while the
     * channel's recommended tags below are paged.
     */
    public void onMyChannelListSuc(List<ChannelBean> list) {

    }

    public void onMyChannelListFail(Throwable throwable) {

    }

    public void onRecChannelListSuc(List<ChannelBean> list) {

    }

    public void onRecChannelListFail(Throwable throwable) {

    }

    public void onLoadChannelListSuc(List<ChannelBean> list) {

    }

    public void onLoadChannelListFail(Throwable throwable) {

    }


    public void onLoadChannelRcTagListSuc(List<TagBean> tagBeans, int page) {
    }

    public void onLoadChannelRcTagListFail(Throwable throwable, int page) {
    }

    /**
     * Success and failure both pass the TagBean and the requested follow state, so a receiver can
     * set or roll back that tag's follow button.
     */
    public void followTagSuc(TagBean tagBean, boolean followStatu){

    }

    public void followTagFail(TagBean tagBean, boolean followStatu){

    }


    public void onLoadFollowHeadRecSuc(List<FollowHeadRecObj> list) {
    }

    public void onLoadFollowHeadRecFail(Throwable throwable) {
    }

    /** 获取我关注的话题列表
     *
     * @param response
     */
    public void onLoadFollowTagListSuc(UserFollowTagListResponse response, int page) {
    }
    /**
     * Pairs with onLoadFollowTagListSuc, which delivers the whole UserFollowTagListResponse rather
     * than a list, and receives the same page.
     */
    public void onLoadFollowTagListFail(Throwable throwable, int page) {
    }

    /** 推荐话题列表上下线操作回调
     *
     */
    public void setTagPushSuc(int listId, boolean online){

    }

    /**
     * Passes listId and the requested online state so the receiver can tell which recommended list
     * the failed change targeted.
     */
    public void setTagPushFail(Throwable throwable, int listId, boolean online){

    }
}

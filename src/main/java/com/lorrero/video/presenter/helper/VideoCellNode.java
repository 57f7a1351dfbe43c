/*
 * Turns a list of recommended videos into display items for the video detail list: one separator,
 * one title, then one item per video, each tagged with its detail item type. A null or empty input
 * gives an empty list, with no separator or title.
 */
package com.lorrero.video.presenter.helper;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.video.ui.detail.holder.RecomVideoTitleVH;
import com.lorrero.video.ui.detail.holder.RecommendVideoVH;
import com.lorrero.video.ui.detail.holder.SeparatorVH;
import com.lorrero.video.ui.detail.holder.typeEnum.VideoDetailItemType;

import java.util.ArrayList;
import java.util.List;

public class VideoCellNode {

    public List<BaseHolderItem> convertRecVideoList2ItemList(List<VideoItem> rawList) {
        List<BaseHolderItem> baseHolderItems = new ArrayList<>();
        if (rawList == null || rawList.size() == 0) {
            return baseHolderItems;
        }
        // 增加分隔部分
        baseHolderItems.add(new SeparatorVH.SeparatorItemBean(null, VideoDetailItemType.SEPARATOR_TYPE));
        baseHolderItems.add(new RecomVideoTitleVH.RecomVideoTitleItemBean(null, VideoDetailItemType.RECOMMEND_TITLE_TYPE));
        // 增加去当前的视频列表.
        for (VideoItem item : rawList) {
            baseHolderItems.add(new RecommendVideoVH.VideoItemBean(item, VideoDetailItemType.RECOMMEND_VIDEO_TYPE));
        }
        return baseHolderItems;
    }

}

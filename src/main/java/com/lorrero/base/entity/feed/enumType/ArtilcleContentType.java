package com.lorrero.base.entity.feed.enumType;

import com.lorrero.base.entity.StringTagEnum;

/**
 * 发一篇游记的内容类型
 * <p>
 * -unsupport (不支持)
 * text（文本），
 * video（视频），
 * image（图片），
 * user（用户），
 * car（车）
 */

public enum ArtilcleContentType implements StringTagEnum {


    //不支持
    UNSUPPORT_CONTENT_TYPE("unsupport"),
    //文本
    TEXT_CONTENT_TYPE("text"),
    //视频
    VIDEO_CONTENT_TYPE("video"),
    //图片
    IMAGE_CONTENT_TYPE("image"),
    //用户
    USER_CONTENT_TYPE("user"),
    //车
    CAR_CONTENT_TYPE("car");


    /**
     * Each tag is the exact lowercase string stored in ArticleContentBean.type. Matching compares
     * strings exactly.
     */
    private String tag;

    ArtilcleContentType(String tag) {
        this.tag = tag;
    }


    @Override
    public String getTag() {
        return this.tag;
    }
}

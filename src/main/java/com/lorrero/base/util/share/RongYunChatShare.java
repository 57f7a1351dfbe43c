/*
 * Builds ShareSDK parameters bound to the WechatMoments platform and shares them through the
 * inherited shareForResult. The four-argument constructor decides the share type, and every other
 * public constructor funnels into it or into the no-argument one, which creates the empty
 * parameters. An extra string, default empty, is stored alongside but is not put into the
 * parameters here.
 */
package com.lorrero.base.util.share;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.moments.WechatMoments;

import io.reactivex.Observable;

public class RongYunChatShare extends SharePlatform {
    private String extra = "";

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public RongYunChatShare(String title, String content) {
        this(title, content, "");
    }

    public RongYunChatShare(@Nullable String title, @Nullable String content, String imageUrl) {
        // With path empty, the delegated constructor picks the image or text type; the title, text
        // and image are then set again on the same parameters.
        this(title,content,imageUrl,"");
        shareParams.setTitle(title);
        shareParams.setText(content);
        setImageParams(shareParams, imageUrl);
    }

    /**
     * 有链接时分享网页，否则有图片时分享图片，否则分享文字
     * @param title
     * @param content
     * @param imageUrl
     * @param path
     */
    public RongYunChatShare(String title, String content, String imageUrl, String path) {
        this();
        if (!TextUtils.isEmpty(path)) {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setShareType(Platform.SHARE_TEXT);
        }
        // Unlike the QQ variant, title, text and image are set for every share type.
        shareParams.setTitle(title);
        shareParams.setText(content);
        setImageParams(shareParams, imageUrl);
        shareParams.setUrl(path);
    }

    public RongYunChatShare() {
        super(WechatMoments.NAME);
        this.shareParams = new Platform.ShareParams();
    }

    public RongYunChatShare(Platform.ShareParams params) {
        this(params.getTitle(), params.getText(), params.getImagePath(), params.getUrl());
    }

    @Override
    public Observable<Integer> shareForResult() {
        return shareForResult(shareParams);
    }
}

/*
 * Builds ShareSDK parameters for the QQ platform, choosing webpage, image or text sharing from
 * which inputs are present, and shares them through the inherited shareForResult. Every public
 * constructor goes through the protected one, which binds the platform and creates empty
 * parameters before any field is set.
 */
package com.lorrero.base.util.share;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;

import io.reactivex.Observable;

/**
 * QQ平台分享
 */

public class QQShare extends SharePlatform {
    public QQShare(String imagePath) {
        this();
        setImageParams(shareParams, imagePath);
    }

    /**
     * 有链接时分享网页，否则有图片时分享图片，否则分享文字
     * @param title
     * @param content
     * @param imageUrl
     * @param path
     */
    public QQShare(String title, String content, String imageUrl, String path) {
        this();
        // Example: a non-empty path gives a webpage share with path as both title link and URL;
        // with path empty but an image present, it is an image-only share with no title or text.
        if (!TextUtils.isEmpty(path)) {
            shareParams.setTitleUrl(path);
            shareParams.setUrl(path);
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            setImageParams(shareParams, imageUrl);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
            setImageParams(shareParams, imageUrl);
        } else {
            shareParams.setShareType(Platform.SHARE_TEXT);
            shareParams.setTitle(title);
            shareParams.setText(content);
        }
    }

    protected QQShare() {
        super(QQ.NAME);
        this.shareParams = new Platform.ShareParams();
    }

    public QQShare(Platform.ShareParams params) {
        this(params.getTitle(), params.getText(), params.getImagePath(), params.getUrl());
    }

    @Override
    public Observable<Integer> shareForResult() {
        return shareForResult(shareParams);
    }
}

/*
 * Builds ShareSDK params for WeChat friends, choosing the share type from which inputs are given;
 * shareForResult passes them to the base class's shareForResult(ShareParams).
 */
package com.lorrero.base.util.share;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import io.reactivex.Observable;

public class WechatShare extends SharePlatform {
    /**
     * Every other constructor chains here first, so shareParams exists before any setter runs.
     */
    public WechatShare() {
        super(Wechat.NAME);
        shareParams = new Platform.ShareParams();
    }

    /**
     * Only title, text, image path and URL are copied; the share type is worked out again from
     * them.
     */
    public WechatShare(Platform.ShareParams shareParams ) {
        this(shareParams.getTitle(), shareParams.getText(), shareParams.getImagePath(), shareParams.getUrl());
    }

    public WechatShare(String title, String text, String imagePath, String url) {
        this();
        shareParams.setTitle(title);
        shareParams.setText(text);

        if(!TextUtils.isEmpty(url)) {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setUrl(url);
            if(!TextUtils.isEmpty(imagePath)) {
                setImageParams(shareParams, imagePath);
            }
        } else {
            if(!TextUtils.isEmpty(imagePath)) {
                shareParams.setShareType(Platform.SHARE_IMAGE);
                setImageParams(shareParams, imagePath);
            } else {
                shareParams.setShareType(Platform.SHARE_TEXT);
            }
        }
    }

    public WechatShare(String title, String path, String imagePath) {
        this();
        // For a mini-program share, path fills both the WeChat path and the URL, and text is
        // cleared.
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setTitle(title);
        shareParams.setWxUserName("YOUR_MINI_PROGRAM_ID");
        shareParams.setWxPath(path);
        shareParams.setUrl(path);
        shareParams.setText("");
        setImageParams(shareParams, imagePath);
    }

    @Override
    public Observable<Integer> shareForResult() {
        return shareForResult(shareParams);
    }
}

package com.lorrero.base.util.share;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import fa.Observable;

public class WechatShare extends SharePlatform {
    public WechatShare() {
        super(Wechat.NAME);
        sp = new Platform.ShareParams();
    }

    /**
     * Only title, text, image path and URL are carried over; other fields of shareParams are not
     * copied.
     */
    public WechatShare(Platform.ShareParams shareParams ) {
        this(shareParams.getTitle(), shareParams.getText(), shareParams.getImagePath(), shareParams.getUrl());
    }

    /**
     * Share type follows which inputs are non-empty: a URL makes a webpage share, with the image
     * as an optional extra. Without a URL, an image path makes an image share. Otherwise the share
     * is text only.
     */
    public WechatShare(String title, String text, String imagePath, String url) {
        this();
        sp.setTitle(title);
        sp.setText(text);

        if(!TextUtils.isEmpty(url)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(url);
            if(!TextUtils.isEmpty(imagePath)) {
                setImageParams(sp, imagePath);
            }
        } else {
            if(!TextUtils.isEmpty(imagePath)) {
                sp.setShareType(Platform.SHARE_IMAGE);
                setImageParams(sp, imagePath);
            } else {
                sp.setShareType(Platform.SHARE_TEXT);
            }
        }
    }

    public WechatShare(String title, String path, String imagePath) {
        this();
        // The same path is used as both the mini program path and the URL.
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setTitle(title);
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
        sp.setWxPath(path);
        sp.setUrl(path);
        sp.setText("");
        setImageParams(sp, imagePath);
    }

    @Override
    public Observable<Integer> shareForResult() {
        return shareForResult(sp);
    }
}

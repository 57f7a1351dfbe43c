/*
 * Wraps ShareSDK ShareParams for WeChat Moments. Each constructor first runs the no-argument
 * constructor, which names the platform and creates fresh params. The four-argument form then
 * picks the share type and fills title, text, image and URL. The three-argument form passes an
 * empty URL, so it yields an image or text share, then sets title, text and image once more.
 * shareForResult registers WechatMoments developer info with BypassApproval set to false before
 * delegating to the inherited shareForResult with these params.
 */
package com.lorrero.base.util.share;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import io.reactivex.Observable;

import java.util.HashMap;

public class WechatMomentShare extends SharePlatform {
    public WechatMomentShare(String title, String description) {
        this(title, description, "");
    }

    public WechatMomentShare(@Nullable String title, @Nullable String description, String imagePath) {
        this(title, description, imagePath, "");
        shareParams.setTitle(title);
        shareParams.setText(description);
        setImageParams(shareParams, imagePath);
    }

    public WechatMomentShare(String title, String description, String imagePath, String url) {
        this();
        // Web page when a link is given, else image, else plain text
        if (!TextUtils.isEmpty(url)) {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        } else if (!TextUtils.isEmpty(imagePath)) {
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setShareType(Platform.SHARE_TEXT);
        }
        shareParams.setTitle(title);
        shareParams.setText(description);
        setImageParams(shareParams, imagePath);
        shareParams.setUrl(url);
    }

    /**
     * Copies only title, text, image path and URL from the given params into a fresh params
     * object; no other field is carried over.
     */
    public WechatMomentShare(Platform.ShareParams params) {
        this(params.getTitle(), params.getText(), params.getImagePath(), params.getUrl());
    }

    public WechatMomentShare() {
        super(WechatMoments.NAME);
        shareParams = new Platform.ShareParams();
    }

    @Override
    public Observable<Integer> shareForResult() {

        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("BypassApproval", false);
        ShareSDK.setPlatformDevInfo("WechatMoments", hashMap);


        return shareForResult(shareParams);
    }
}

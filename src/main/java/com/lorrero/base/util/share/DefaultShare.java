/*
 * Holds a ShareSDK ShareParams filled once with title, text, image path and URL; the image goes in
 * as a path even when it is a web address.
 */
package com.lorrero.base.util.share;

import cn.sharesdk.framework.Platform;

public class DefaultShare implements IShare {
    Platform.ShareParams shareParams ;
    public DefaultShare(String title, String content, String imageUrl, String path){
        shareParams=new  Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setText(content);
        shareParams.setImagePath(imageUrl);
        shareParams.setUrl(path);
    }

    public Platform.ShareParams getShareParams() {
        return shareParams;
    }
}

package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Wechat platform (ShareSDK is not served by any registry; sign-in and
 * sharing are not rebuilt): see Platform.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
    }

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}

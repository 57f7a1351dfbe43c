package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's QQ platform (ShareSDK is not served by any registry; sign-in and
 * sharing are not rebuilt): see Platform.
 */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
    }

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}

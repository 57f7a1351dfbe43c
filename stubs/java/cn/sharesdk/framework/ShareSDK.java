package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for ShareSDK's entry point (ShareSDK is not served by any registry; sign-in and
 * sharing are not rebuilt): hands out the Platform of a name and keeps the per-platform settings.
 */
public class ShareSDK {
    private static final Map<String, HashMap<String, Object>> DEV_INFO = new HashMap<>();

    private ShareSDK() {
    }

    /** The platform of that name (Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME, QQ.NAME), or null. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return null;
    }

    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> info) {
        DEV_INFO.put(name, info == null ? new HashMap<String, Object>() : new HashMap<>(info));
    }

    public static synchronized HashMap<String, Object> getPlatformDevInfo(String name) {
        HashMap<String, Object> info = DEV_INFO.get(name);
        return info == null ? null : new HashMap<>(info);
    }
}

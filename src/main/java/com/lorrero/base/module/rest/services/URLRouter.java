package com.lorrero.base.module.rest.services;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.sportEvent.AddressInfoBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.JZLocationConverter;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.map.OpenMapUtil;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.RouteCallback;
import com.chenenyu.router.RouteStatus;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Set;

import app.event.ReloadEvent;

import session.UserSession;

public class URLRouter {
    private static Uri convertHttpToLorreroSchemeIfNeed(Uri url) {
        String host = url.getHost();
        // Relative or opaque URIs have no host, and returning here keeps the contains checks below
        // from running on null.
        if(host == null) {
            return url;
        }
        // This check does not trim and only needs the host to contain the text, so any host
        // containing it with an empty path maps to the main page.
        if (host.contains("www.brand.example") && url.getPathSegments().size() == 0) {
            return Uri.parse("lorrero://" + "main");
        }
        // Three host forms are accepted: a trimmed host containing the www or oia name, or exactly
        // the bare domain.
        if (host.trim().contains("www.brand.example") || host.trim().contains("oia.brand.example") || host.trim().equals("brand.example")) {
            List<String> segements = url.getPathSegments();
            // Only /type/value paths are converted; a path such as /feed/7/comments has three
            // segments and stays an http link, which later opens in the web page.
            if (segements.size() == 2) {
                String lorreroScheme = "";
                String key = "";
                // The first segment picks the target page name and the query key for the second
                // segment; "product" and unknown segments leave both empty, so the link is not
                // converted.
                if (segements.get(0).equals("user")) {
                    lorreroScheme = "user_profile";
                    key = "uid";
                } else if (segements.get(0).equals("feed")) {
                    lorreroScheme = "feedDetail";
                    key = "id";
                } else if (segements.get(0).equals("video")) {
                    lorreroScheme = "videoDetail";
                    key = "id";
                } else if (segements.get(0).equals("tag")) {
                    lorreroScheme = "tagDetail";
                    key = "name";
                } else if (segements.get(0).equals("product")) {
                    // 商品页不做转换
                } else if (segements.get(0).equals("tribe")) {
                    lorreroScheme = "tribeDetail";
                    key = "id";
                }else if (segements.get(0).equals("series")) {
                    lorreroScheme = "series";
                    key = "id";
                }
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(lorreroScheme)) {
                    // The encoded query is copied as-is, so existing percent-escapes are not
                    // decoded and re-encoded; a leading "&" lets it follow the key=value pair
                    // added below.
                    String linkedParams = url.getEncodedQuery();
                    String appendQueryString = "";
                    if (linkedParams != null) {
                        if (!linkedParams.startsWith("&")) {
                            linkedParams = "&" + linkedParams;
                        }
                        appendQueryString = linkedParams;
                    }
                    // Path segments come back decoded, so Uri.encode escapes the value again; a
                    // tag named "a b" becomes name=a%20b.
                    return Uri.parse("lorrero://" + lorreroScheme + "?" + key + "=" + Uri.encode(segements.get(1)) + appendQueryString);
                }
            }
        }
        return url;
    }

    /**
     * Switches on the link's authority. miniProgram and goBack yield only a deferred action with
     * no router; every other authority becomes a page router, possibly replaced by one of the
     * special-case helpers. Returns null only when decoding the mini-program parameters throws,
     * after showing a toast.
     */
    @Nullable
    private static Routing localPageRouter(Uri url, Context sourceActivity, RouteCallback callback) {
        ExtraRoutingHandling extraRoutingHandling = null;
        try {
            // A switch on a null string throws, so callers must check getAuthority first, as
            // routingFor(Uri, ...) does.
            switch (url.getAuthority()) {
                case "miniProgram":
                    // getQueryParameter has already decoded each value once and URLDecoder decodes
                    // it again, so these values can arrive percent-encoded twice; URLDecoder also
                    // turns "+" into a space.
                    String miniId = url.getQueryParameter("appid") == null ? null : URLDecoder.decode(url.getQueryParameter("appid"), "UTF-8");
                    String miniPath = url.getQueryParameter("path") == null ? null : URLDecoder.decode(url.getQueryParameter("path"), "UTF-8");
                    // The API object and request are built now, but nothing launches until
                    // handle() calls sendReq.
                    IWXAPI api = WXAPIFactory.createWXAPI(sourceActivity, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = miniId; // 填小程序原始id
                    req.path = miniPath;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    extraRoutingHandling = new ExtraRoutingHandling() {
                        @Override
                        public boolean handle() {
                            api.sendReq(req);
                            return true;
                        }
                    };
                    break;
                case "goBack":
                    extraRoutingHandling = new ExtraRoutingHandling() {
                        @Override
                        public boolean handle() {
                            // Instrumentation's synchronous key injection must not run on the main
                            // thread, so the back key press is sent from a new thread and handle()
                            // returns true without waiting for it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        new Instrumentation().sendKeyDownUpSync(
                                                KeyEvent.KEYCODE_BACK);
                                    } catch (Exception e) {
                                        // Injection errors are only printed; the action has
                                        // already reported success.
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            return true;
                        }
                    };
                    break;
                default:
                    String targetActivityName = url.getAuthority();
                    Set<String> paramKeys = url.getQueryParameterNames();
                    LorreroRouter lorreroRouter = new LorreroRouter().build(targetActivityName).callBack(callback);
                    for (String paramKey : paramKeys) {
                        String value = url.getQueryParameter(paramKey);
                        // Each value is typed by trying int, then boolean, then double, then
                        // keeping the trimmed string: id=12 gives Integer 12, flag=true gives
                        // Boolean, score=4.5 gives Double, name=abc stays a String. The helpers
                        // below see these typed values and call toString on them.
                        if (StringUtils.isNumeric(value.trim()) && StringUtils.isInt(value.trim())) {
                            //int
                            lorreroRouter.with(paramKey, Integer.valueOf(value.trim()));
                        } else if (StringUtils.isBoolean(value.trim())) {
                            lorreroRouter.with(paramKey, Boolean.valueOf(value.trim()));
                        } else if (StringUtils.isDoubleOrFloat(value.trim())) {
                            lorreroRouter.with(paramKey, Double.valueOf(value.trim()));
                        } else {
                            lorreroRouter.with(paramKey, value.trim());
                        }
                    }
                    //如果是feeddetail的话，那么push feed的路由
                    Routing routing = routingFeedDetailUrl(lorreroRouter, sourceActivity);
                    // The helpers run in a fixed order and the first non-null Routing wins; each
                    // one returns null for path names it does not handle.
                    if (routing == null) {
                        routing = routingOpenPostUrl(lorreroRouter, sourceActivity);
                    }
                    if (routing == null) {
                        routing = routingCoversationPostUrl(lorreroRouter, sourceActivity);
                    }
                    if (routing == null) {
                        routing = routingYouzanRouter(lorreroRouter, sourceActivity);
                    }
                    if (routing == null) {
                        routing = handleOpenMapUrl(lorreroRouter, sourceActivity);
                    }
                    if (routing == null) {
                        // Fallback when no helper matched: open the page named by the authority
                        // with the typed parameters and the caller's callback.
                        routing = new Routing(lorreroRouter.buildIRouter(sourceActivity), null);
                    }
                    return routing;
            }
        } catch (UnsupportedEncodingException e) {
            // A null Routing is treated as a failure by tryOpenUrl, which shows its own toast for
            // user requests.
            ToastUtils.showLong("跳转失败");
            return null;
        }
        // Reached only from the miniProgram and goBack cases, so this Routing carries an action
        // and no router.
        return new Routing(null, extraRoutingHandling);
    }


    /**
     * Treats the request as user-initiated, so http links open in the web page and failures show a
     * toast.
     */
    public static boolean openUrl(String url, Context sourceActivity, RouteCallback callback) {
        return openUrl(url, sourceActivity, callback, true);
    }

    /**
     * Handles openMap links whose addressInfo parameter holds JSON for an AddressInfoBean.
     * Coordinates are taken as WGS-84 unless coord_type is gcj02, in which case they are converted
     * to WGS-84 before the map chooser opens. Returns null when the path differs or no address was
     * parsed, so localPageRouter keeps looking.
     */
    @Nullable
    private static Routing handleOpenMapUrl(LorreroRouter lorreroRouter, Context sourceActivity) {
        boolean hasAddressInfo = false;
        try {
            if (!"openMap".equals(lorreroRouter.getPathName())) {
                return null;
            }
            List<Pair<String, Object>> keyValues = lorreroRouter.getParamList();
            String locationType = "wgs84";
            AddressInfoBean addressInfo = null;
            for (Pair<String, Object> pair : keyValues) {
                if ("addressInfo".equals(pair.first)) {
                    // String.valueOf is needed because parameter typing may have turned the value
                    // into a number or Boolean; if the key repeats, the last value wins.
                    addressInfo = JsonUtil.jsonStr2Instance(String.valueOf(pair.second), AddressInfoBean.class);
                }
                if ("coord_type".equals(pair.first)) {
                    locationType = String.valueOf(pair.second);
                }
            }
            if (addressInfo == null) {
                return null;
            }
            // Set only after parsing succeeds, so a later exception returns an empty Routing
            // instead of null; that stops the fallback router, and tryOpenUrl reports failure.
            hasAddressInfo = true;
            double lat = addressInfo.getLatitude();
            double lng = addressInfo.getLongitude();
            if (locationType.equals("gcj02")) {
                JZLocationConverter.LatLng wgs84Addres = JZLocationConverter.gcj02ToWgs84(new JZLocationConverter.LatLng(lat, lng));
                addressInfo.setLatitude(wgs84Addres.latitude);
                addressInfo.setLongitude(wgs84Addres.longitude);
            }
            AddressInfoBean finalAddressInfoBean = addressInfo;
            return new Routing(null, new ExtraRoutingHandling() {
                @Override
                public boolean handle() {
                    // The popup needs an Activity window. When the context resolves to no
                    // Activity, a toast is shown but handle() still returns true.
                    Activity activity = AppUtils.findContextActivity(sourceActivity);
                    if (activity != null) {
                        OpenMapUtil.openMapPopupWindow(activity, activity.getWindow().getDecorView(), finalAddressInfoBean.getAddress(), finalAddressInfoBean.getLatitude(), finalAddressInfoBean.getLongitude());
                    } else {
                        ToastUtils.showShort("打开地图失败");
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            return hasAddressInfo ? new Routing(null, null) : null;
        } catch (Throwable t) {
            return hasAddressInfo ? new Routing(null, null) : null;
        }
    }

    /**
     * For newPost links, gathers the shop fields and post type into an action that opens the
     * matching editor. type is parsed from its string form, so a non-integer value such as 1.5
     * throws; the catch then yields null and the generic newPost router is used.
     */
    private static Routing routingOpenPostUrl(LorreroRouter lorreroRouter, Context sourceActivity) {
        ExtraRoutingHandling extraRoutingHandling = null;
        try {
            if ("newPost".equals(lorreroRouter.getPathName())) {
                String shopEncodeId = "";
                String shopName = "";
                String shopAvatar = "";
                int type = 0;
                List<Pair<String, Object>> keyValues = lorreroRouter.getParamList();
                for (Pair<String, Object> pair : keyValues) {
                    if ("shopEncodeId".equals(pair.first)) {
                        shopEncodeId = pair.second.toString();
                    }
                    if ("shopName".equals(pair.first)) {
                        shopName = pair.second.toString();
                    }
                    if ("type".equals(pair.first)) {
                        type = Integer.valueOf(pair.second.toString());
                    }
                    if ("shopAvatar".equals(pair.first)) {
                        shopAvatar = pair.second.toString();
                    }
                }

                String finalShopEncodeId = shopEncodeId;
                String finalShopName = shopName;
                int finalType = type;
                String finalShopAvatar = shopAvatar;
                extraRoutingHandling = new ExtraRoutingHandling() {
                    @Override
                    public boolean handle() {
                        // The shop-bound editors need a non-empty shopEncodeId: tag-picture and
                        // video types share one editor, article and question have their own, and
                        // the tuning-case editor needs no shop. Any other combination returns
                        // false, which tryOpenUrl passes back without a toast.
                        if (!TextUtils.isEmpty(finalShopEncodeId)) {
                            if (finalType == FeedType.TAG_PIC_TYPE.getTag() || finalType == FeedType.VIDEO_TYPE.getTag()) {
                                UserSession.getFeedRPC().gotoPostTagPicWithShopScore(finalShopAvatar, finalShopName, finalShopEncodeId, 0, sourceActivity);
                                return true;
                            } else if (finalType == FeedType.ARTICLE_TYPE.getTag()) {
                                UserSession.getFeedRPC().gotoPostArticleWithShopScore(finalShopAvatar, finalShopName, finalShopEncodeId, 0, sourceActivity);
                                return true;
                            } else if (finalType == FeedType.QUESTION_TYPE.getTag()) {
                                UserSession.getFeedRPC().gotoPostQuestionWithShop(finalShopAvatar, finalShopName, finalShopEncodeId, sourceActivity);
                                return true;
                            }
                        }
                        if (finalType == FeedType.TUNING_CASE_TYPE.getTag()) {
                            UserSession.getFeedRPC().gotoPostTuningCase(sourceActivity);
                            return true;
                        }
                        return false;
                    }
                };
            }
        } catch (Throwable t) {
            // 参数解析失败时不处理该路由
        }
        return extraRoutingHandling == null ? null : new Routing(null, extraRoutingHandling);
    }

    /**
     * For privateMsg links, opens the conversation for the numeric id. A missing or zero id leaves
     * the action null, so the generic privateMsg router is used, and a non-integer id is caught
     * the same way.
     */
    private static Routing routingCoversationPostUrl(LorreroRouter lorreroRouter, Context sourceActivity) {
        ExtraRoutingHandling extraRoutingHandling = null;
        try {
            if ("privateMsg".equals(lorreroRouter.getPathName())) {
                int id = 0;
                List<Pair<String, Object>> keyValues = lorreroRouter.getParamList();
                for (Pair<String, Object> pair : keyValues) {
                    if ("id".equals(pair.first)) {
                        id = Integer.valueOf(pair.second.toString());
                    }
                }

                if (id != 0) {
                    int finalId = id;
                    extraRoutingHandling = new ExtraRoutingHandling() {
                        @Override
                        public boolean handle() {
                            UserSession.getMainRPC().gotoConversation(sourceActivity, finalId, "", false);
                            return true;
                        }
                    };
                }
            }
        } catch (Throwable t) {
            // 参数解析失败时不处理该路由
        }
        return extraRoutingHandling == null ? null : new Routing(null, extraRoutingHandling);
    }

    /**
     * feedDetail links whose numeric type equals the PGC video tag and whose id is non-zero open
     * videoDetail with feed_id instead; other feedDetail links keep their own router, flagged
     * is_from_link. mall links navigate nowhere and only post an event. Example: id=7 with the
     * video type gives videoDetail with feed_id=7.
     */
    @Nullable
    private static Routing routingFeedDetailUrl(LorreroRouter lorreroRouter, Context sourceActivity) {
        String cpnPath = lorreroRouter.getPathName();

        if (cpnPath.equals("feedDetail")) {
            LorreroRouter lorreroVideoRouter = new LorreroRouter();
            lorreroVideoRouter.build("videoDetail");

            boolean isVideoType = false;
            int feedID = 0;

            List<Pair<String, Object>> params = lorreroRouter.getParamList();
            for (Pair<String, Object> pair : params) {
                lorreroVideoRouter.with(pair.first, pair.second);
                // Parameters were typed earlier, so an Integer 7 becomes "7" here before the
                // numeric check and parse.
                String value = pair.second.toString();
                if (pair.first.equals("id")) {
                    if (StringUtils.isNumeric(value)) {
                        feedID = Integer.valueOf(value);
                    }
                }
                if (pair.first.equals("type")) {
                    if (StringUtils.isNumeric(value)) {
                        int type = Integer.valueOf(value);
                        if (type == FeedType.PGC_VIDEO_TYPE.getTag()) {
                            isVideoType = true;
                        }
                    }
                }

            }
            if (isVideoType && feedID != 0) {
                LorreroRouter videoDetailCompRouter = new LorreroRouter().build("videoDetail").with("feed_id", feedID);
                return new Routing(videoDetailCompRouter.buildIRouter(sourceActivity), null);
            } else {
                // The flag is added to the caller's router before it is built, so the page
                // receives every original parameter plus is_from_link=true.
                lorreroRouter.with("is_from_link", Boolean.TRUE);
                return new Routing(lorreroRouter.buildIRouter(sourceActivity), null);
            }
        } else if (cpnPath.equals("mall")) {
            return new Routing(null, new ExtraRoutingHandling() {
                @Override
                public boolean handle() {
                    // The event goes to whatever observes the go_to_mall_page channel; the action
                    // returns true whether or not anything does.
                    LiveDataBus.getInstance().getTypedChannel("go_to_mall_page", ReloadEvent.class).postValue(new ReloadEvent());
                    return true;
                }
            });
        }
        return null;
    }

    /**
     * yzstore with a url parameter, and web links whose url host passes isYouzanHost, both open
     * the you_zan page with that url; shop_service runs the call-center action. Every other case
     * returns null, so a web link to any other host falls through to the generic web router.
     */
    @Nullable
    private static Routing routingYouzanRouter(LorreroRouter lorreroRouter, Context sourceActivity) {
        String cpnPath = lorreroRouter.getPathName();
        List<Pair<String, Object>> params = lorreroRouter.getParamList();
        String webUrl = "";
        if (cpnPath.equals("yzstore")) {
            for (Pair<String, Object> pair : params) {
                if (pair.first.equals("url")) {
                    webUrl = pair.second.toString();
                    // For yzstore the first url parameter wins; the web branch below keeps the
                    // last one instead.
                    break;
                }
            }
            if (!TextUtils.isEmpty(webUrl)) {
                LorreroRouter youzanRouter = new LorreroRouter().build("you_zan").with("url", webUrl);
                return new Routing(youzanRouter.buildIRouter(sourceActivity), null);
            }
            return null;
        }
        if (cpnPath.equals("shop_service")) {
            return new Routing(null, new ExtraRoutingHandling() {
                @Override
                public boolean handle() {
                    UserSession.getStoreRPC().gotoYouzanCallCenter(sourceActivity);
                    return true;
                }
            });
        }
        if (cpnPath.equals("web")) {
            for (Pair<String, Object> pair : params) {
                if (pair.first.equals("url")) {
                    webUrl = pair.second.toString();
                }
            }
            if (!TextUtils.isEmpty(webUrl)) {
                // A url with no scheme parses with a null host, so it is never redirected and
                // stays on the generic web page.
                String webHost = Uri.parse(webUrl).getHost();
                if (webHost != null && isYouzanHost(webHost)) {
                    LorreroRouter youzanRouter = new LorreroRouter().build("you_zan").with("url", webUrl);
                    return new Routing(youzanRouter.buildIRouter(sourceActivity), null);
                }
            }
        }
        return null;
    }

    /**
     * Trims and lower-cases the host, then accepts the exact domain or any subdomain of it; a host
     * that only ends with the same letters without the separating dot does not match.
     */
    private static boolean isYouzanHost(String host) {
        String lowerHost = host.trim().toLowerCase(java.util.Locale.ROOT);
        return lowerHost.equals("youzan.com") || lowerHost.endsWith(".youzan.com");
    }

    /**
     * Defaults isFromUser to true, so http links produce a web router.
     */
    @Nullable
    public static Routing routingFor(String url, Context sourceActivity, RouteCallback callback) {
        return routingFor(url, sourceActivity, callback, true);
    }


    @Nullable
    public static Routing routingFor(String url, Context sourceActivity, RouteCallback callback, boolean isFromUser) {
        if (!TextUtils.isEmpty(url)) {
            Uri urlUri = Uri.parse(url);
            if (urlUri.getScheme() == null) {
                urlUri = Uri.parse("http://" + url);
            }
            return routingFor(urlUri, sourceActivity, callback == null ? new RouteCallback() {
                @Override
                public void callback(RouteStatus status, Uri uri, String message) {
                    if (status == RouteStatus.FAILED) {
                        ToastUtils.showLong("跳转失败");
                    }
                }
            } : callback, isFromUser);
        } else {
            return null;
        }
    }

    /**
     * Links that are neither lorrero nor http/https, and http links not from the user, get a
     * Routing with no router and no action, which tryOpenUrl treats as failure.
     */
    @Nullable
    private static Routing routingFor(Uri urlUri, Context sourceActivity, RouteCallback callback, boolean isFromUserRequire) {
        IRouter router = null;

        //把站内的http链接转换成内部路由来处理
        urlUri = convertHttpToLorreroSchemeIfNeed(urlUri);
        String protocol = urlUri.getScheme();

        // The authority check keeps localPageRouter's switch from receiving null.
        if (urlUri.getAuthority() != null && TextUtils.equals(urlUri.getScheme().trim(), "lorrero")) {//jump to local page
            return localPageRouter(urlUri, sourceActivity, callback);
        } else if (protocol != null && (protocol.equals("http") || protocol.equals("https"))) { //如果是http、https请求的话，那么使用cpn来打开
            // When the request is not from the user, web links are not opened on their own, and
            // tryOpenUrl returns false without a toast.
            if (isFromUserRequire) {
                router = new LorreroRouter().build("web").with("url", urlUri.toString()).buildIRouter(sourceActivity);
            }
        }
        return new Routing(router, null);
    }


    /**
     * Uses the router first, then the deferred action; when there is neither, or routingFor
     * returned null, it shows a toast only for user requests and returns false.
     */
    private static boolean tryOpenUrl(String text, Context sourceContext, RouteCallback callback, boolean isFromUser) {
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append("->").append(text.toString());
        Routing routing = routingFor(text, sourceContext, callback, isFromUser);
        if (routing != null && routing.router != null) {
            routing.router.go(sourceContext);
            return true;
        }
        if (routing != null && routing.extraRoutingHandling != null) {
            // The action's own result is returned as-is, so a handler returning false gives no
            // toast.
            return routing.extraRoutingHandling.handle();
        }

        if(isFromUser) {
            ToastUtils.showLong("跳转失败");
        }
        return false;
    }

    /**
     * Public entry point; isFromUserRequire decides whether http links open in the web page and
     * whether failures show a toast.
     */
    public static boolean openUrl(String url, Context sourceActivity, RouteCallback callback, boolean isFromUserRequire) {
        return tryOpenUrl(url, sourceActivity, callback, isFromUserRequire);
    }

}

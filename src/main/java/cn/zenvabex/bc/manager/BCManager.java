/*
 * Keeps one process-wide ad manager that measures the screen, fetches ad lists over HTTP, keeps
 * them in a map keyed by planId and serves filtered views of that map to the host app. Init builds
 * request parameters with getParams, stores them in BCApi and then requests /init. The /getAd and
 * /feed fetches reuse those stored parameters and skip the request while they are empty. The
 * splash ad travels separately: it is saved as JSON in the "open" cache, read back by
 * getOpenViewData and fetched again when missing or expired. Media for splash and GIF ads is
 * downloaded ahead of time, and clicks and shows are reported to /click or /show plus any
 * third-party links, at most once per ad object found in the map.
 */
package cn.zenvabex.bc.manager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.zenvabex.bc.activities.BCDetailActivity;
import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.http.CustomHttpClient;
import cn.zenvabex.bc.http.callback.IStringResponseImpl;
import cn.zenvabex.bc.listeners.OnAppShareListener;
import cn.zenvabex.bc.listeners.OnEventListener;
import cn.zenvabex.bc.listeners.OnFeedResultListener;
import cn.zenvabex.bc.listeners.OnGetDataListener;
import cn.zenvabex.bc.listeners.OnInitResultListener;
import cn.zenvabex.bc.listeners.OnShareListener;
import cn.zenvabex.bc.model.BCAppInfo;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.model.BCNameValuePair;
import cn.zenvabex.bc.player.utils.BCPlayerInstance;
import cn.zenvabex.bc.utils.BCConfigUtils;
import cn.zenvabex.bc.utils.CacheFile;
import cn.zenvabex.bc.utils.FileUtils;
import cn.zenvabex.bc.utils.ImageUtils;
import cn.zenvabex.bc.utils.LogUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Many public methods begin with a mContext null check. mContext stays null only when the first
 * getInstance call passed a null context, and that instance is then kept until exitAdSDK clears
 * sInstance.
 */
public class BCManager {
    /**
     * Message codes sent to mHandler; INIT_SUCCESS maps to onResult(true, null) and INIT_FAIL to
     * onResult(false, ...) on the registered init listener.
     */
    public static final int INIT_SUCCESS = 0;
    public static final int INIT_FAIL = 1;
    /**
     * Static, so it survives exitAdSDK; getRemoteOpenAdData(data, listener) passes it back to
     * getParams so splash refetches carry the same appId that init used.
     */
    private static String mAppId;

    public static boolean mIsShareHomePage = true;
    /**
     * Created lazily by getInstance and cleared by exitAdSDK; the next getInstance after that
     * builds a fresh manager with an empty ad map.
     */
    private static BCManager sInstance;
    public static OnShareListener mCurrentShareListener;
    public static OnAppShareListener mCurrentAppShareListener;
    public static OnEventListener mCurrentEventListener;
    public static BCData mCurrentData;
    /**
     * Filled once by the first doInit and kept across later inits because of the null check there.
     */
    public static AudioManager mAudioManager;
    /**
     * Replaced on each doInit; the handler reads it only when a message is handled, so a later
     * init's listener receives any result still queued.
     */
    private OnInitResultListener mListener;
    private Context mContext;
    private Handler mHandler;
    /**
     * 是否隐藏底部导航提示
     */
    public static boolean mIsHiddenNav = false;
    /**
     * 是否隐藏广告位的分享按钮
     */
    public static boolean mIsHiddenShare = false;

    /**
     * Reset to false by doInit and set to true by exitAdSDK or setEnterHome.
     */
    public boolean mEnterHome = false;
    /**
     * All ads from /init, /getAd and /feed, keyed by planId, so an ad whose planId is already
     * present replaces the older one. ConcurrentHashMap rejects null keys, so an ad without a
     * planId makes put throw.
     */
    private ConcurrentHashMap<String, BCData> mAdDatasMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, List<BCData>> mShowAdDatasMap = new
            ConcurrentHashMap<>();
    private OnShareListener mCurrentMediaShareListener = null;
    // 开屏广告数据刷新时间间隔，默认20秒
    private int mOpenDataInterval = 20;
    /**
     * Shared BCApi singleton used to build endpoint URLs; the parameter map it stores is what the
     * fetch and report methods copy.
     */
    private BCApi mApi;

    /**
     * Private constructor reached only through getInstance. It sets up file, log and HTTP helpers,
     * records the screen geometry in BCConfigUtils and creates the main-looper handler that
     * delivers init results.
     */
    private BCManager(Context context) {
        // With a null context nothing is set up, not even mApi or mHandler, and the instance
        // behaves as disabled.
        if (context == null) {
            return;
        }
        mContext = context;

        // 路径，文件相关操作初始化。
        FileUtils.init(context);
        // 日志初始化
        LogUtils.init(context);
        // ASSERT as the console filter keeps ordinary log levels off the console until
        // enableLog(true) lowers it to VERBOSE.
        LogUtils.getConfig().setConsoleFilter(Log.ASSERT)
                .setGlobalTag("BC_AD_SDK");

        // 网络相关初始化
        CustomHttpClient.initHttpClient(context);

        // 获取设备屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from API 17 and reports the full display including system bars;
        // older releases fall back to the resource metrics.
        if (Build.VERSION.SDK_INT > 16) {
            WindowManager windowManager = (WindowManager) context.
                    getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm = mContext.getResources().getDisplayMetrics();
        }

        // 保存屏幕宽高
        int tempScreenW = dm.widthPixels;
        int tempScreenH = dm.heightPixels;
        // Stores the shorter side as width whatever the current orientation. For example,
        // 2340x1080 in landscape is saved as width 1080 and height 2340.
        if (tempScreenW <= tempScreenH) {
            BCConfigUtils.setScreenWidth(tempScreenW);
            BCConfigUtils.setScreenHeight(dm.heightPixels);
        } else {
            BCConfigUtils.setScreenWidth(tempScreenH);
            BCConfigUtils.setScreenHeight(dm.widthPixels);
        }

        // 获取屏幕尺寸
        int accurateScreenW = dm.widthPixels;
        int accurateScreenH = dm.heightPixels;
        // Diagonal in inches: pixel diagonal over 160 times density. For example, 1080x2340 at
        // density 2.75 gives sqrt(6642000), about 2577.2, divided by 440, which is about 5.86.
        float tempSize =
                (float) (Math.sqrt((accurateScreenW * accurateScreenW) + (accurateScreenH * accurateScreenH))
                / (160 * dm.density));
        BCConfigUtils.setScreenSize(tempSize);
        mApi = BCApi.getInstance(context);
        // Bound to the main looper so the init listener is always called on the UI thread,
        // whichever thread sent the message.
        mHandler = new Handler(mContext.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case INIT_FAIL:
                        if (mListener != null) {
                            mListener.onResult(false, "初始化错误");
                        }
                        break;
                    case INIT_SUCCESS:
                        if (mListener != null) {
                            mListener.onResult(true, null);
                        }
                        break;
                }
            }

        };

    }

    /**
     * Decides whether the cached splash ad has expired and removes the "open" cache file when it
     * has; returns true when the file was deleted. The stored key is seeded with endTime only
     * while it still reads 0.
     */
    private boolean deleteOpenAdCacheDate(long endTime) {
        if (Utils.getCacheEndTime("all.F_OPEN", mContext) == 0) {
            Utils.setCacheStareTime("all.F_OPEN", endTime, mContext);
        }
        // A positive endTime still in the future keeps the cache and returns false. Once it has
        // passed, the stored time is reset to 0 and the file is deleted.
        if (endTime > 0) {
            if (System.currentTimeMillis() < endTime) {
                return false;
            } else {
                Utils.setCacheStareTime("all.F_OPEN", 0, mContext);
                FileUtils.deleteCacheFile(mContext, "bc", "open");
                return true;
            }
        } else {
            // A zero or negative endTime means no usable expiry, so the cache file is deleted at
            // once; doInit and the splash fetch pass 0 on purpose to force this.
            FileUtils.deleteCacheFile(mContext, "bc", "open");
            return true;
        }
    }

    /**
     * Returns true when at least one activity resolves the intent, as uploadClickOrShow uses to
     * decide whether a deep link can be opened. A null context or package manager lands in the
     * NullPointerException catch and yields false.
     */
    public static boolean deviceCanHandleIntent(Context context,
                                                Intent intent) {
        // Use PackageManager to get the intent filters for a particular package or
        // class. If intent filters are supplied in the AndroidManifest, they will
        // also show up here.
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
            return !resolveInfoList.isEmpty();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Pre-downloads a GIF ad's image through MediaManager; ads of any other style are ignored.
     */
    private void doCacheGif(BCData data) {
        if (!StringUtils.getInstance().isNullOrEmpty(data.adStyle)) {
            if (data.adStyle.equals("GIF")) {
                String cacheRul = BCApi.getInstance(mContext).getImageUrl(data);
                if (!StringUtils.getInstance().isNullOrEmpty(cacheRul)) {
                    MediaManager mediaManager = new MediaManager();
                    mediaManager.setMediaPath(cacheRul);
                    String localPath = mediaManager.getLocalPath();
                    // An empty local path means no cached copy yet, so the download starts only
                    // then and an already cached GIF is not fetched again.
                    if (StringUtils.getInstance().isNullOrEmpty(localPath)) {
                        mediaManager.saveMedia();
                    }
                }
            }
        }
    }

    /**
     * Pre-downloads the image of a splash ad ("F_OPEN" type with "IMG" style) so it can be shown
     * without waiting on the network.
     */
    private void doCacheOpenImg(BCData data) {
        String adType = data.type;
        if (!StringUtils.getInstance().isNullOrEmpty(adType)) {
            if (adType.equals("F_OPEN")) {
                if ("IMG".equals(data.adStyle)) {
                    final String imageUrl = BCApi.getInstance(mContext).getImageUrl(data);
                    if (!StringUtils.getInstance().isNullOrEmpty(imageUrl)) {
                        // Each call starts its own thread, so the caller returns before the image
                        // is loaded.
                        Thread thread = new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // 开启线程下载图片
                                ImageUtils.loadImage(mContext, imageUrl);
                            }

                        });
                        thread.start();
                    }
                }
            }
        }
    }

    /**
     * For a splash video ad ("F_OPEN" with "MP4") this caches the video file through
     * VideoCacheManager and also loads the ad's image URL on a separate thread.
     */
    private void doCacheOpenVideo(BCData data) {
        String adType = data.type;
        if (!StringUtils.getInstance().isNullOrEmpty(adType)) {
            if (adType.equals("F_OPEN")) {
                if ("MP4".equals(data.adStyle)) {
                    String videoUrl = BCApi.getInstance(mContext).getMediaUrl(data);
                    final String imageUrl = BCApi.getInstance(mContext).getImageUrl(data);
                    if (!StringUtils.getInstance().isNullOrEmpty(videoUrl)) {
                        // The video is keyed by the media URL; getOpenViewVideoFile later builds a
                        // VideoCacheManager the same way to look up the local copy.
                        VideoCacheManager videoCacheManager = new VideoCacheManager();
                        videoCacheManager.setContext(mContext);
                        videoCacheManager.setMediaPath(videoUrl);
                        videoCacheManager.saveVideo();
                    }
                    // The image is fetched even when there is no video URL, as long as an image
                    // URL exists.
                    if (!StringUtils.getInstance().isNullOrEmpty(imageUrl)) {
                        Thread thread = new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // 开启线程下载图片
                                ImageUtils.loadImage(mContext, imageUrl);
                            }

                        });
                        thread.start();
                    }
                }
            }
        }
    }

    /**
     * Core of every initAdSDK overload, run on the main looper. It remembers the listener and
     * appId, builds parameters, requests /init and, in the response callback, reloads mAdDatasMap,
     * starts media caching and saves or drops the splash ad cache.
     */
    private void doInit(final OnInitResultListener listener, String appId) {
        LogUtils.i("初始化BC广告SDK,当前Version:" + getVersionName());

        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.
                    getSystemService(Context.AUDIO_SERVICE);
        }
        // Saves the current music stream volume into the player's mLastVolumn on each init,
        // separately from the one-time mAudioManager lookup above.
        AudioManager tempAudio = (AudioManager) mContext.
                getSystemService(Context.AUDIO_SERVICE);
        if (tempAudio != null) {
            BCPlayerInstance.mLastVolumn = tempAudio.
                    getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        mEnterHome = false;
        mListener = listener;
        mAppId = appId;
        // SDK初始化获取广告数据
        ArrayList<BCNameValuePair> httpParams = getParams(appId);
        String apiUrl = mApi.buildApiUrl("/init");
        LogUtils.v("SDK初始化获取数据");
        CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, apiUrl, httpParams, "bclist", new IStringResponseImpl() {
            @Override
            public void onSuccessful(String response) {
                try {
                    BCData openData = null;

                    // Cleared before the response is checked, so the old ads are gone even when
                    // this init fails.
                    mAdDatasMap.clear();
                    // An empty body is reported as a failure; openData stays null, so the later
                    // step still runs the splash cache expiry check.
                    if (StringUtils.getInstance().isNullOrEmpty(response)) {
                        mHandler.sendEmptyMessage(INIT_FAIL);
                    } else {
                        List<BCData> tempDatas = new Gson().fromJson(response, new TypeToken<List<BCData>>() {}.getType());

                        if (tempDatas != null && tempDatas.size() > 0) {

                            // Null entries are skipped. A list holding only nulls still counts as
                            // non-empty and still sends INIT_SUCCESS.
                            for (BCData tempData : tempDatas) {
                                if (tempData == null) {
                                    continue;
                                }
                                // Normalises the playable address of a video ad: content.url is
                                // preferred, then content.fileName, and null becomes "". For
                                // example, an empty url with fileName set gives videoUrl =
                                // fileName.
                                if ("MP4".equals(tempData.adStyle)) {
                                    if (!StringUtils.getInstance().isNullOrEmpty(tempData.content.url)) {
                                        tempData.content.videoUrl = tempData.content.url;
                                    } else {
                                        tempData.content.videoUrl = tempData.content.fileName;
                                    }
                                    if (tempData.content.videoUrl == null) {
                                        tempData.content.videoUrl = "";
                                    }
                                }
                                // Stored before the GIF check below, so GIF feed and focus ads are
                                // still in the map; they only skip the caching calls.
                                mAdDatasMap.put(tempData.planId, tempData);
                                if (!StringUtils.getInstance().
                                        isNullOrEmpty(tempData.type)) {
                                    // If several splash ads arrive, the last one in the list wins.
                                    if (tempData.type.equals("F_OPEN")) {
                                        openData = tempData;
                                    }
                                }
                                if (!StringUtils.getInstance().isNullOrEmpty(tempData.adStyle)) {
                                    if (!StringUtils.getInstance().isNullOrEmpty(tempData.type)) {
                                        // GIF ads of type "FEED" or "T_FOCUS" are not pre-cached
                                        // here.
                                        if (tempData.adStyle.equals("GIF")) {
                                            if (tempData.type.equals("FEED") ||
                                                    tempData.type.equals("T_FOCUS")) {
                                                continue;
                                            }
                                        }
                                    }
                                }
                                // Each helper filters by type and style itself, so calling all
                                // three on every ad is harmless; at most the ones that match do
                                // any work.
                                doCacheOpenImg(tempData);
                                doCacheOpenVideo(tempData);
                                doCacheGif(tempData);
                            }
                            // Success is signalled before the splash cache step below runs, so the
                            // listener can fire while that step is still in progress.
                            mHandler.sendEmptyMessage(INIT_SUCCESS);
                        } else {
                            // No ads at all also drops the cached splash ad, since
                            // deleteOpenAdCacheDate(0) deletes unconditionally.
                            deleteOpenAdCacheDate(0);
                            mHandler.sendEmptyMessage(INIT_FAIL);
                        }
                    }
                        // The splash ad's reopen value becomes the refresh interval, and its JSON
                        // replaces the "open" cache that getOpenViewData reads.
                        if (openData != null) {
                            mOpenDataInterval = openData.reopen;
                            // 缓存开屏广告数据
                            Gson gson = new Gson();
                            String openDataJson = gson.toJson(openData);
                            if (!StringUtils.getInstance().isNullOrEmpty(openDataJson)) {
                                FileUtils.saveStringToCache(mContext, "open", openDataJson);
                            }
                        }
                        // A missing or non-numeric level leaves 0 after the parse error is
                        // printed, which keeps the splash cache.
                        int openDataLevel = 0;
                        if (openData != null) {
                            try {
                                openDataLevel = Integer.parseInt(openData.level);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Runs when no splash ad arrived or its level is above 2. For example,
                        // level "3" with an expireDate already past deletes the "open" file that
                        // was just written above, while level "2" keeps it.
                        if (openData == null || openDataLevel > 2) {
                            if (openData == null) {
                                openData = new BCData();
                            }
                            // 如果没找到F_OPEN广告，删除本地OPEN缓存文件
                            deleteOpenAdCacheDate(openData.expireDate);

                            openData.space = "all.F_OPEN";
                        }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Any parse or processing error, including a null planId rejected by the map,
                    // is reported as an init failure.
                    mHandler.sendEmptyMessage(INIT_FAIL);
                }
            }
        });
    }

    /**
     * Lazy singleton: the context only matters on the first call after start or after exitAdSDK;
     * later calls ignore it.
     */
    public static BCManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BCManager(context);
        }
        return sInstance;
    }

    /**
     * Builds the request parameter list from BCApi's user info, then appId, oaid and area when
     * set, then androidid. Missing area, userId, userName, channel and mobile are filled from the
     * cached "params" JSON. The result is stored back into BCApi.
     */
    private ArrayList<BCNameValuePair> getParams(String appId) {
        ArrayList<BCNameValuePair> params = new ArrayList<>();
        try {
            List<BCNameValuePair> tempParams =
                    BCApi.getInstance(mContext).getUserInfoParams();
            // A failure here or in any later step is caught at the end, so the caller gets
            // whatever was added before the exception.
            params.addAll(tempParams);
            if (!StringUtils.getInstance().isNullOrEmpty(appId)) {
                params.add(new BCNameValuePair("appId", appId));
            }
            if (!StringUtils.getInstance().isNullOrEmpty(BCConfigUtils.getOaid())) {
                params.add(new BCNameValuePair("oaid", BCConfigUtils.getOaid()));
            }
            if (!StringUtils.getInstance().isNullOrEmpty(BCConfigUtils.getArea())) {
                params.add(new BCNameValuePair("area", BCConfigUtils.getArea()));
            }
            // Added without an emptiness check, unlike the optional values above.
            params.add(new BCNameValuePair("androidid", BCConfigUtils.getAndroidId
                    (mContext)));
            // The cache supplies defaults only. A value from the cache is appended only when the
            // live list has no non-empty entry of the same name, so no name is added twice by this
            // step.
            CacheFile paramsInfoFile = FileUtils.getStringCache("params", mContext);
            if (paramsInfoFile != null) {
                if (!StringUtils.getInstance().isNullOrEmpty(paramsInfoFile.fileContent)) {
                    String json = paramsInfoFile.fileContent;
                    BCAppInfo bcAppInfo = new Gson().
                            fromJson(json, new TypeToken<BCAppInfo>() {}.getType());
                    // paramValues holds only entries with a non-empty name and value, so a present
                    // but empty entry counts as missing and gets the cached value.
                    if (bcAppInfo != null && params.size() > 0) {
                        HashMap<String, String> paramValues = new HashMap<>();
                        for (BCNameValuePair param : params) {
                            if (param != null) {
                                String paramName = param.getName();
                                String paramValue = param.getValue();
                                if (!StringUtils.getInstance().isNullOrEmpty(paramName)) {
                                    if (!StringUtils.getInstance().isNullOrEmpty(paramValue)) {
                                        paramValues.put(paramName, paramValue);
                                    }
                                }
                            }
                        }

                        if (!paramValues.containsKey("area") ||
                                StringUtils.getInstance().isNullOrEmpty(paramValues.get("area"))) {
                            if (!StringUtils.getInstance().isNullOrEmpty(bcAppInfo.area)) {
                                params.add(new BCNameValuePair("area", bcAppInfo.area));
                            }
                        }

                        if (!paramValues.containsKey("userId") ||
                                StringUtils.getInstance().isNullOrEmpty(paramValues.get("userId"))) {
                            if (!StringUtils.getInstance().isNullOrEmpty(bcAppInfo.userId)) {
                                params.add(new BCNameValuePair("userId", bcAppInfo.userId));
                            }
                        }

                        if (!paramValues.containsKey("userName") ||
                                StringUtils.getInstance().isNullOrEmpty(paramValues.get("userName"))) {
                            if (!StringUtils.getInstance().isNullOrEmpty(bcAppInfo.userName)) {
                                params.add(new BCNameValuePair("userName", bcAppInfo.userName));
                            }
                        }

                        if (!paramValues.containsKey("channel") ||
                                StringUtils.getInstance().isNullOrEmpty(paramValues.get("channel"))) {
                            if (!StringUtils.getInstance().isNullOrEmpty(bcAppInfo.channel)) {
                                params.add(new BCNameValuePair("channel", bcAppInfo.channel));
                            }
                        }

                        if (!paramValues.containsKey("mobile") ||
                                StringUtils.getInstance().isNullOrEmpty(paramValues.get("mobile"))) {
                            if (!StringUtils.getInstance().isNullOrEmpty(bcAppInfo.mobile)) {
                                params.add(new BCNameValuePair("mobile", bcAppInfo.mobile));
                            }
                        }

                    }
                }

            }
            // Later fetches read these values back as a name-to-value map through
            // BCApi.getParams().
            BCApi.getInstance(mContext).setParams(params);
        } catch (Exception ex) {
            ex.toString();
            ex.printStackTrace();
        }
        // May be partial after a caught exception; callers only check that it is non-empty.
        return params;
    }

    /**
     * Refreshes the ads of one slot (data.space) from /getAd and merges the result into
     * mAdDatasMap; the splash slot "all.F_OPEN" goes to getRemoteOpenAdData instead.
     */
    private void getRemoteAdData(final BCData data) {
        if (data == null) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(data.space)) {
            return;
        }
        if (data.space.equals("all.F_OPEN")) {
            getRemoteOpenAdData(data);
            return;
        }
        ArrayList<BCNameValuePair> tempParams = new ArrayList<>();
        ConcurrentHashMap<String, String> params = BCApi.getInstance(mContext).getParams();
        // Copies the stored parameters without empty values and without any old "pid", so the slot
        // id added below is the only "pid" sent.
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paramName = entry.getKey();
                String paramValue = entry.getValue();
                if (!StringUtils.getInstance().isNullOrEmpty(paramName)
                        && !StringUtils.getInstance().isNullOrEmpty(paramValue)
                        && !paramName.equals("pid")) {
                    tempParams.add(new BCNameValuePair(paramName, paramValue));
                }
            }
        }
        // Nothing is requested until parameters exist, so calling this before init is a silent
        // no-op.
        if (tempParams.size() > 0) {
            tempParams.add(new BCNameValuePair("pid", data.space));
            String apiUrl = mApi.buildApiUrl("/getAd");
            LogUtils.v("更新单个广告数据");
            CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, apiUrl, tempParams, "", new IStringResponseImpl() {
                @Override
                public void onSuccessful(String response) {
                    try {
                        if (!StringUtils.getInstance().isNullOrEmpty(response)) {
                            List<BCData> tempDatas = new Gson().fromJson(response, new TypeToken<List<BCData>>() {}.getType());
                            if (tempDatas != null && tempDatas.size() > 0) {
                                for (int i = 0, size = tempDatas.size(); i < size; i++) {
                                    BCData tempData = tempDatas.get(i);
                                    // Same video address normalisation as in doInit: url, then
                                    // fileName, then "".
                                    if ("MP4".equals(tempData.adStyle)) {
                                        if (!StringUtils.getInstance().isNullOrEmpty(tempData.content.url)) {
                                            tempData.content.videoUrl = tempData.content.url;
                                        } else {
                                            tempData.content.videoUrl = tempData.content.fileName;
                                        }
                                        if (tempData.content.videoUrl == null) {
                                            tempData.content.videoUrl = "";
                                        }
                                    }
                                }
                                // Second pass stores the ads: GIF feed and focus ads are dropped
                                // here entirely (unlike init, which keeps them in the map), and
                                // ads without a space are ignored.
                                for (int i = 0, size = tempDatas.size(); i < size; i++) {
                                    BCData tempData = tempDatas.get(i);
                                    if (tempData != null) {
                                        if (!StringUtils.getInstance().isNullOrEmpty(tempData.adStyle)) {
                                            if (!StringUtils.getInstance().isNullOrEmpty(tempData.type)) {
                                                if (tempData.adStyle.equals("GIF")) {
                                                    if (tempData.type.equals("FEED") ||
                                                            tempData.type.equals("T_FOCUS")) {
                                                        continue;
                                                    }
                                                }
                                            }
                                        }
                                        if (tempData != null) {
                                            if (!StringUtils.getInstance().isNullOrEmpty(tempData.space)) {
                                                mAdDatasMap.put(tempData.planId, tempData);
                                                if (!StringUtils.getInstance().isNullOrEmpty(tempData.adStyle)) {
                                                    if (tempData.adStyle.equals("GIF")) {
                                                        doCacheGif(tempData);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fetches the feed ads of a channel from /feed on a new thread and always ends by calling the
     * listener: with the channel's sorted feed ads from the map on success, or with an empty list
     * on error or when there are no parameters.
     */
    private void getRemoteFeedData(final String channelCode, final OnFeedResultListener listener) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                ArrayList<BCNameValuePair> tempParams = new ArrayList<>();
                ConcurrentHashMap<String, String> params = BCApi.getInstance(mContext).getParams();
                if (params != null && params.size() > 0) {
                    Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, String> entry = entries.next();
                        String paramName = entry.getKey();
                        String paramValue = entry.getValue();
                        if (!StringUtils.getInstance().isNullOrEmpty(paramName)
                                && !StringUtils.getInstance().isNullOrEmpty(paramValue)
                                && !paramName.equals("pid")) {
                            tempParams.add(new BCNameValuePair(paramName, paramValue));
                        }
                    }
                    // channelCode is added only when stored parameters exist; with none the list
                    // stays empty and the else branch answers with an empty list.
                    tempParams.add(new BCNameValuePair("channelCode", channelCode));
                }
                if (tempParams.size() > 0) {
                    String apiUrl = mApi.buildApiUrl("/feed");
                    LogUtils.v("获取FEED数据");
                    CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, apiUrl, tempParams,
                            "", new IStringResponseImpl() {
                                @Override
                                public void onSuccessful(String response) {
                                    try {
                                        if (!StringUtils.getInstance().isNullOrEmpty(response)) {
                                            List<BCData> tempDatas = new Gson().fromJson(response,
                                                    new TypeToken<List<BCData>>() {}.getType());
                                            if (tempDatas != null && tempDatas.size() > 0) {
                                                for (int i = 0, size = tempDatas.size(); i < size; i++) {
                                                    BCData tempData = tempDatas.get(i);
                                                    if (tempData != null) {
                                                        if (!StringUtils.getInstance().isNullOrEmpty(tempData.space)) {
                                                            mAdDatasMap.put(tempData.planId,
                                                                    tempData);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reads the whole map rather than just this response, so
                                        // feed ads of the channel kept from earlier are returned
                                        // too, sorted by position.
                                        listener.onResult(getFeedDataByChannelCode(channelCode));
                                    } catch (Exception ex) {
                                        // Any exception during parsing or merging still answers
                                        // the listener, with an empty list.
                                        listener.onResult(new ArrayList<BCData>());
                                    }

                                }
                            });

                } else {
                    // Reached when no parameters are stored, for example before init has run.
                    listener.onResult(new ArrayList<BCData>());
                }
            }
        };
        thread.start();

    }

    /**
     * Listener-based splash fetch used by getOpenViewData. It rebuilds parameters with
     * getParams(mAppId), asks /getAd for the slot and passes the first ad, or null on every
     * failure path, through returnMain.
     */
    private void getRemoteOpenAdData(BCData data, final OnGetDataListener listener) {
        if (data == null) {
            listener.onGetData(null);
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(data.space)) {
            listener.onGetData(null);
            return;
        }
        // getParams also refreshes BCApi's stored parameters as a side effect.
        ArrayList<BCNameValuePair> tempParams = getParams(mAppId);
        if (tempParams != null && tempParams.size() > 0) {
            tempParams.add(new BCNameValuePair("pid", data.space));
            String apiUrl = mApi.buildApiUrl("/getAd");
            CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, apiUrl, tempParams, "", new IStringResponseImpl() {
                @Override
                public void onSuccessful(String response) {
                    try {
                        if (!StringUtils.getInstance().isNullOrEmpty(response)) {
                            List<BCData> tempDatas = new Gson().fromJson(response, new TypeToken<List<BCData>>() {}.getType());
                            if (tempDatas != null && tempDatas.size() > 0) {
                                // Only the first ad is used; the rest of the list is ignored, and
                                // this ad is not written to the "open" cache or the ad map here.
                                BCData tempData = tempDatas.get(0);
                                returnMain(tempData, listener);
                            } else {
                                returnMain(null, listener);
                            }
                        } else {
                            returnMain(null, listener);
                        }
                    } catch (Exception ex) {
                        returnMain(null, listener);
                    }
                }
            });
        } else {
            // With no parameters the listener is still answered, with null.
            returnMain(null, listener);
        }

    }

    /**
     * Any string that is not an http or https URL counts as a deep link, including null and "";
     * uploadClickOrShow checks emptiness itself before using this.
     */
    public static boolean isDeepLink(final String url) {
        return (!BCManager.isHttpUrl(url));
    }

    public static boolean isHttpUrl(final String url) {
        boolean bResult = false;
        if (url == null) {
            return bResult;
        }

        if (url.startsWith("http:") || url.startsWith("https:")) {
            bResult = true;
        }

        return bResult;
    }

    /**
     * Hands the fetched splash ad to the listener; when it has an ad style, the GIF, image and
     * video caching steps are started first.
     */
    private void returnMain(BCData data, final OnGetDataListener listener) {
        if (data == null) {
            listener.onGetData(data);
        } else {
            if (StringUtils.getInstance().isNullOrEmpty(data.adStyle)) {
                listener.onGetData(data);
            } else {
                // Each cache helper checks type and style itself, so only the one that matches
                // does any work.
                doCacheGif(data);
                doCacheOpenImg(data);
                doCacheOpenVideo(data);
                listener.onGetData(data);
            }
        }
    }

    /**
     * Blank values are ignored. The oaid is stored in BCConfigUtils, and getParams picks it up on
     * its next run.
     */
    public static void setDeviceOAID(String deviceOAID) {
        if (StringUtils.getInstance().isNullOrEmpty(deviceOAID)) {
            return;
        }
        BCConfigUtils.setOaid(deviceOAID);
        // The value returned here is not used.
        if (sInstance != null && sInstance.mApi != null) {
            sInstance.mApi.getParams();
        }

    }

    /**
     * Fire-and-forget GET to a tracking URL taken from the ad, with no extra parameters; the
     * response is ignored.
     */
    private void thirdPartyRequest(String url) {
        if (mContext == null) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(url)) {
            return;
        }
        LogUtils.v("访问第三方平台接口:" + url);
        // Passing null parameters sends the URL as it stands.
        CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, url, null, "",
                new IStringResponseImpl() {
                    @Override
                    public void onSuccessful(String response) {

                    }
                });
    }

    /**
     * Toggles console logging between VERBOSE and ASSERT; the constructor starts at ASSERT.
     */
    public void enableLog(boolean enabled) {
        if (mContext == null) {
            return;
        }
        if (enabled) {
            // 日志初始化
            LogUtils.getConfig().setConsoleFilter(Log.VERBOSE);
        } else {
            // 日志初始化
            LogUtils.getConfig().setConsoleFilter(Log.ASSERT);
        }
    }

    /**
     * Marks the home screen as entered and drops the singleton. The next getInstance builds a new
     * manager with an empty ad map, while static fields such as mAppId and the listeners keep
     * their values.
     */
    public void exitAdSDK() {
        setEnterHome(true);
        sInstance = null;
    }

    /**
     * Performs an ad's click action and returns whether something was started. With isForwardLink
     * and an androidLink, that link is opened first; otherwise actionCode picks the route. Any
     * exception from startActivity is caught and leaves the result false.
     */
    public boolean forwardAdDetail(Context context, BCData data, OnShareListener listener, boolean isForwardLink) {
        if (mContext == null) {
            return false;
        }

        boolean result = false;
        try {
            if (context == null || data == null) {
                return result;
            }
            // An ad without actionCode does nothing, even when a forward link is present.
            if (StringUtils.getInstance().isNullOrEmpty(data.actionCode)) {
                return result;
            }
            if (isForwardLink) {
                if (!StringUtils.getInstance().isNullOrEmpty(data.androidLink)) {
                    String androidLink = data.androidLink.trim();
                    if (!androidLink.startsWith("http") && !androidLink.startsWith("https")) {
                        androidLink = "http://" + androidLink;
                    }
                    Uri uri = Uri.parse(androidLink);
                    if (uri != null) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        result = true;
                        return result;
                    }
                }
            }
            String adCmd = data.actionCode;

            // OP_A is handed to the share listener's onJumpApp and counts as handled only when a
            // listener was given.
            if (adCmd.equals("OP_A")) {
                if (listener != null) {
                    listener.onJumpApp(context, data);
                    result = true;
                }
            } else if (adCmd.equals("CALL")) {
                if (!StringUtils.getInstance().isNullOrEmpty(data.phoneNo)) {
                    // Checks the CALL_PHONE grant for this package; without it the call is skipped
                    // and the method returns false.
                    int permissionCheckAudio = mContext.getPackageManager().checkPermission(
                            Manifest.permission.CALL_PHONE, mContext.getPackageName());
                    // 返回结果：0表示允许；-1表示拒绝 (PERMISSION_GRANTED = 0, PERMISSION_DENIED = -1)
                    boolean bHasAudio = (permissionCheckAudio == 0);

                    if (bHasAudio) {
                        Intent it;
                        it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.phoneNo.trim()));
                        context.startActivity(it);
                        result = true;
                    }
                }
            } else if (adCmd.equals("OP_I")) {
                // OP_I always opens the detail activity and reports true, without checking the
                // ad's links.
                BCDetailActivity.launch(context, data, listener, null);
                result = true;
            } else if (adCmd.equals("OP_O")) {
                if (!StringUtils.getInstance().isNullOrEmpty(data.clickTarget)) {
                    String clickTarget = data.clickTarget.trim();
                    if (!clickTarget.startsWith("http") && !clickTarget.startsWith("https")) {
                        clickTarget = "http://" + clickTarget;
                    }
                    Uri uri = Uri.parse(clickTarget);
                    if (uri == null) {
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        result = true;
                    }
                }
            } else if (adCmd.equals("DOWN")) {
                if (!StringUtils.getInstance().isNullOrEmpty(data.androidInfoPage)) {
                    String androidInfoPage = data.androidInfoPage.trim();
                    if (!androidInfoPage.startsWith("http") && !androidInfoPage.startsWith("https")) {
                        androidInfoPage = "http://" + androidInfoPage;
                    }
                    Uri uri = Uri.parse(androidInfoPage);
                    if (uri == null) {
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        result = true;
                    }
                }
            }
        } catch (Exception ex) {
            // Failures such as no activity for the intent end up here, and the method then returns
            // false.
            ex.printStackTrace();
        }
        return result;
    }

    public boolean forwardAdDetailWithoutAction(Context context, BCData data, boolean isForwardLink) {
        if (mContext == null) {
            return false;
        }

        boolean result = false;
        if (context == null || data == null) {
            return result;
        }
        if (StringUtils.getInstance().isNullOrEmpty(data.actionCode)) {
            return result;
        }
        // Any non-blank androidLink counts when forwarding links is allowed.
        if (isForwardLink) {
            if (!StringUtils.getInstance().isNullOrEmpty(data.androidLink)) {
                Uri uri = Uri.parse(data.androidLink.trim());
                if (uri != null) {
                    return true;
                }
            }
        }

        String adCmd = data.actionCode;

        // OP_A is true here even with no listener, although forwardAdDetail would then do nothing.
        if (adCmd.equals("OP_A")) {
            return true;
        } else if (adCmd.equals("CALL")) {
            if (!StringUtils.getInstance().isNullOrEmpty(data.phoneNo)) {
                return true;
            }
        } else if (adCmd.equals("OP_I")) {
            // Unlike forwardAdDetail, OP_I counts only when clickTarget or androidLink is
            // non-empty.
            if (StringUtils.getInstance().isNullOrEmpty(data.clickTarget)) {
                if (StringUtils.getInstance().isNullOrEmpty(data.androidLink)) {

                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else if (adCmd.equals("OP_O")) {
            if (!StringUtils.getInstance().isNullOrEmpty(data.clickTarget)) {
                Uri uri = Uri.parse(data.clickTarget.trim());
                if (uri == null) {
                } else {
                    return true;

                }
            }
        } else if (adCmd.equals("DOWN")) {
            if (!StringUtils.getInstance().isNullOrEmpty(data.androidInfoPage)) {
                Uri uri = Uri.parse(data.androidInfoPage.trim());
                if (uri == null) {
                } else {
                    // DOWN sets result instead of returning, so it flows to the shared return
                    // below.
                    result = true;
                }
            }
        }
        return result;
    }

    public OnShareListener getCurrentMediaShareListener() {
        return mCurrentMediaShareListener;
    }

    /**
     * Ads in the map whose channelCode equals the given one or is "all", in map iteration order.
     * Ads without a type or channelCode are skipped.
     */
    public List<BCData> getDataByChannelCode(String channelCode) {
        List<BCData> result = new ArrayList<>();
        if (mContext == null) {
            return result;
        }
        if (StringUtils.getInstance().isNullOrEmpty(channelCode)) {
            return result;
        }
        if (mAdDatasMap == null || mAdDatasMap.size() == 0) {
            return result;
        }
        Iterator<Map.Entry<String, BCData>> entries =
                mAdDatasMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, BCData> entry = entries.next();
            BCData tempData = entry.getValue();
            if (tempData != null) {
                if (!StringUtils.getInstance().isNullOrEmpty(tempData.type)) {
                    if (!StringUtils.getInstance().isNullOrEmpty(tempData.channelCode)) {
                        // "all" ads match every channel, so they appear in every channel's list.
                        if (tempData.channelCode.equals(channelCode) || "all".equals(tempData.channelCode)) {
                            result.add(tempData);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Ads of the given type, in map iteration order. Ads with an empty channelCode are excluded
     * even though the filter is on type.
     */
    public List<BCData> getDataByType(String type) {
        List<BCData> result = new ArrayList<>();
        if (mContext == null) {
            return result;
        }
        if (StringUtils.getInstance().isNullOrEmpty(type)) {
            return result;
        }
        if (mAdDatasMap == null || mAdDatasMap.size() == 0) {
            return result;
        }
        Iterator iterator = mAdDatasMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            BCData tempData = (BCData) entry.getValue();
            if (tempData != null) {
                if (!StringUtils.getInstance().isNullOrEmpty(tempData.type)) {
                    // The channelCode test is required here, so a typed ad without a channel never
                    // matches.
                    if (!StringUtils.getInstance().isNullOrEmpty(tempData.channelCode)) {
                        if (tempData.type.equals(type)) {
                            result.add(tempData);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Banner feed ads for a channel: "FEED" ads of that channel whose content.theme is "turn_img",
     * plus every ad whose channelCode is "all" of any type or theme.
     */
    public List<BCData> getFeedBannerDataByChannelCode(String channelCode) {
        List<BCData> result = new ArrayList<>();
        if (mContext == null) {
            return result;
        }
        if (StringUtils.getInstance().isNullOrEmpty(channelCode)) {
            return result;
        }
        if (mAdDatasMap == null || mAdDatasMap.size() == 0) {
            return result;
        }
        Iterator iterator = mAdDatasMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            BCData tempData = (BCData) entry.getValue();
            if (tempData != null) {
                if (!StringUtils.getInstance().isNullOrEmpty(tempData.type)) {
                    if (!StringUtils.getInstance().isNullOrEmpty(tempData.channelCode)) {
                        // The "all" branch is OR'ed with the whole channel, type and theme
                        // condition, so it skips the type and theme checks.
                        if ((tempData.channelCode.equals(channelCode) && tempData.type.equals("FEED")
                        && !StringUtils.getInstance().isNullOrEmpty(tempData.content.theme) &&
                         tempData.content.theme.equals("turn_img")) ||"all".equals(tempData.channelCode))
                         {
                            result.add(tempData);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Feed ads whose channelCode equals the given one, sorted by position. "all" ads are not
     * included, and a null channelCode matches nothing.
     */
    public List<BCData> getFeedDataByChannelCode(String channelCode) {
        List<BCData> result = new ArrayList<>();
        if (mContext == null) {
            return result;
        }
        if (mAdDatasMap == null || mAdDatasMap.size() == 0) {
            return result;
        }
        Iterator iterator = mAdDatasMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            BCData tempData = (BCData) entry.getValue();
            if (tempData != null) {
                if (!StringUtils.getInstance().isNullOrEmpty(tempData.type)) {
                    if (tempData.type.equals("FEED")) {
                        if (!StringUtils.getInstance().isNullOrEmpty(tempData.channelCode)) {
                            // Unlike the other lookups there is no blank check on channelCode, so
                            // an empty string returns feed ads stored with an empty channelCode
                            // only, and the blank check above already drops those.
                            if (tempData.channelCode.equals(channelCode)) {
                                result.add(tempData);
                            }
                        }
                    }
                }
            }
        }
        // Ascending by position: positions 3, 1, 2 come out as 1, 2, 3.
        Collections.sort(result, new Comparator<BCData>() {
            @Override
            public int compare(BCData o1, BCData o2) {
                return o1.position - o2.position;
            }

        });
        return result;
    }

    /**
     * The interval comes from the last splash ad's reopen value and starts at 20. Values under 15
     * are raised to 20: reopen 10 gives 20, while 30 stays 30.
     */
    public int getOpenDataInterval() {
        if (mOpenDataInterval < 15) {
            mOpenDataInterval = 20;
        }
        return mOpenDataInterval;
    }

    /**
     * Delivers the splash ad to the listener: the cached "open" JSON is read on a background
     * thread, and if it is missing, unusable or expired a remote fetch is made instead. Nothing
     * happens when the listener is null.
     */
    public void getOpenViewData(final OnGetDataListener listener) {
        if (mContext == null) {
            return;
        }

        // AsyncTask runs doInBackground off the UI thread and onPostExecute on it, so the expiry
        // check and the listener call happen on the main thread.
        new AsyncTask<String, Integer, BCData>() {
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected BCData doInBackground(String... strings) {
                BCData result = null;
                try {
                    // The "open" file is written by doInit and getRemoteOpenAdData(data) and
                    // removed by deleteOpenAdCacheDate.
                    CacheFile adInfoFile = FileUtils.getStringCache("open", mContext);
                    if (adInfoFile == null) {
                        return result;
                    } else {

                        if (!StringUtils.getInstance().isNullOrEmpty(adInfoFile.fileContent)) {

                            String json = adInfoFile.fileContent;
                            try {
                                result = new Gson().fromJson(json, new TypeToken<BCData>() {}.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (result != null) {
                                if (result.content != null) {

                                    // A cached ad counts only when it has content with a fileName
                                    // or url; anything else is treated as no cache.
                                    if (!StringUtils.getInstance().isNullOrEmpty(result.content.fileName)) {
                                        return result;
                                    } else {
                                        if (!StringUtils.getInstance().isNullOrEmpty(result.content.url)) {
                                            return result;
                                        }
                                    }
                                }
                            }
                            // Parsed but unusable data is discarded, so onPostExecute sees null
                            // and fetches remotely.
                            result = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(BCData data) {
                if (listener != null) {
                    boolean isDataVilidate = false;
                    if (data != null) {
                        // The ad stays valid up to and including expireDate, measured in epoch
                        // milliseconds. An expireDate of 0 is always already past and forces a
                        // fetch.
                        if (System.currentTimeMillis() <= data.expireDate) {
                            isDataVilidate = true;
                        }
                    }
                    if (!isDataVilidate) {
                        data = null;
                    }
                    // The placeholder carries only the splash slot id that the remote fetch needs.
                    if (data == null) {
                        data = new BCData();
                        data.space = "all.F_OPEN";
                        getRemoteOpenAdData(data, listener);
                    } else {
                        listener.onGetData(data);
                    }

                }
            }
        }.execute();

    }

    /**
     * Local path of the cached video for an MP4 ad, found through VideoCacheManager with the same
     * media URL used when caching; any other style gives "". A null data throws.
     */
    public String getOpenViewVideoFile(BCData data) {
        String result = "";
        if ("MP4".equals(data.adStyle)) {
            VideoCacheManager cacheManager = new VideoCacheManager();
            cacheManager.setContext(mContext);
            cacheManager.setMediaPath(BCApi.getInstance(mContext).getMediaUrl(data));
            result = cacheManager.getLocalPath();
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Returns the ad's shareUrl field, or "" when the ad is null or has none.
     */
    public String getShareImgUrl(BCData data) {
        String result = "";
        if (data == null) {
            return result;
        }
        if (!StringUtils.getInstance().isNullOrEmpty(data.shareUrl)) {
            result = data.shareUrl;
        }
        return result;
    }

    public String getShareTitle(BCData data) {
        String result = "";
        if (data == null) {
            return result;
        }
        if (!StringUtils.getInstance().isNullOrEmpty(data.shareTitle)) {
            result = data.shareTitle;
        }
        return result;
    }

    /**
     * Picks the first non-empty of clickTarget, then androidInfoPage, then androidLink for DOWN
     * ads only; otherwise returns "".
     */
    public String getShareUrl(BCData data) {
        String shareUrl = "";
        if (data == null) {
            return shareUrl;
        }

        if (!StringUtils.getInstance().isNullOrEmpty(data.clickTarget)) {
            shareUrl = data.clickTarget;
        } else if (!StringUtils.getInstance().isNullOrEmpty(data.androidInfoPage)) {
            shareUrl = data.androidInfoPage;
        } else if (!StringUtils.getInstance().isNullOrEmpty(data.actionCode)) {
            if (data.actionCode.equals("DOWN")) {
                if (!StringUtils.getInstance().isNullOrEmpty(data.androidLink)) {
                    shareUrl = data.androidLink;
                }
            }
        }
        return shareUrl;
    }

    public String getVersionName() {
        return "v1.3.274";
    }

    /**
     * Sets the area before init; getParams reads it through BCConfigUtils.getArea(), and this
     * overload uses the default endpoint.
     */
    public void initAdSDK(String area, OnInitResultListener listener, String appId) {
        if (mContext == null) {
            return;
        }
        BCConfigUtils.setArea(area);
        initAdSDK(listener, appId);
    }

    /**
     * A null listener is ignored, so once set it cannot be cleared through this setter.
     */
    public void setCurretMediaShareListener(OnShareListener mediaShareListener) {
        if (mediaShareListener != null) {
            mCurrentMediaShareListener = mediaShareListener;
        }
    }

    public void setEnterHome(boolean enterHome) {
        mEnterHome = enterHome;
    }

    /**
     * Refreshes one non-feed ad slot from the server. Blank slot or type is ignored, and "FEED"
     * ads are refreshed through updateFeedListDataByChannelCode instead.
     */
    public void updateAdData(BCData data) {
        if (mContext == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(data.space)) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(data.type)) {
            return;
        }
        if (data.type.equals("FEED")) {
            return;
        }
        // Runs on the current singleton, which can be a different object from this one after
        // exitAdSDK.
        BCManager.getInstance(mContext).getRemoteAdData(data);
    }

    /**
     * Removes the channel's feed ads from the map, then fetches them again and answers through the
     * listener. Until the response arrives, lookups for that channel find no feed ads.
     */
    public void updateFeedListDataByChannelCode(String channelCode, final OnFeedResultListener listener) {
        if (mContext == null) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(channelCode)) {
            return;
        }
        // ConcurrentHashMap iterators allow remove during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, BCData>> iterator =
                mAdDatasMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BCData> entry = iterator.next();
            BCData tempData = entry.getValue();
            String type = tempData.type;
            if ("FEED".equals(type)) {
                if (channelCode.equals(tempData.channelCode)) {
                    iterator.remove();
                }
            }
        }
        getRemoteFeedData(channelCode, listener);
    }

    /**
     * Reports a show or click for an ad to /show or /click and then calls the ad's third-party
     * tracking links. A blank planId or space stops it before anything is sent.
     */
    public void uploadClickOrShow(BCData data, boolean isShow) {
        if (mContext == null) {
            return;
        }
        if (data == null) {
            return;
        }
        String planId = data.planId;
        String position = data.space;
        String androidId = BCConfigUtils.getAndroidId(mContext);
        String deviceIp = BCConfigUtils.getDeviceIp(mContext);
        if (StringUtils.getInstance().isNullOrEmpty(planId)) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(position)) {
            return;
        }
        // Deduplication: the first report for a planId in the map sets isShowed or isClicked, and
        // later reports for that object return here. An ad not in the map is reported every time.
        if (mAdDatasMap != null && mAdDatasMap.size() > 0) {
            for (Map.Entry<String, BCData> tempData : mAdDatasMap.entrySet()) {
                BCData bcData = tempData.getValue();
                if (planId.equals(bcData.planId)) {
                    if (isShow) {
                        if (bcData.isShowed) {
                            return;
                        } else {
                            bcData.isShowed = true;
                        }
                    } else {
                        if (bcData.isClicked) {
                            return;
                        } else {
                            bcData.isClicked = true;
                        }
                    }
                }
            }
        }
        // Copies every stored parameter as it is, without the empty or "pid" filtering used by the
        // fetch methods, then appends this ad's values.
        ArrayList<BCNameValuePair> httpParams = new ArrayList<>();
        ConcurrentHashMap<String, String> params = BCApi.getInstance(mContext).getParams();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> tempParam : params.entrySet()) {
                String paramName = tempParam.getKey();
                String paramValue = tempParam.getValue();
                httpParams.add(new BCNameValuePair(paramName, paramValue));
            }
        }
        // Nothing is sent before parameters exist, but the flag set above is not undone.
        if (httpParams.size() == 0) {
            return;
        }

        if (!StringUtils.getInstance().isNullOrEmpty(planId)) {
            httpParams.add(new BCNameValuePair("planId", planId));
        }
        // The ad's space is sent as "pid", the same name the fetch methods use for the slot.
        if (!StringUtils.getInstance().isNullOrEmpty(position)) {
            httpParams.add(new BCNameValuePair("pid", position));
        }
        if (!StringUtils.getInstance().isNullOrEmpty(androidId)) {
            httpParams.add(new BCNameValuePair("androidid", androidId));
        }
        if (!StringUtils.getInstance().isNullOrEmpty(deviceIp)) {
            httpParams.add(new BCNameValuePair("ip", deviceIp));
        }

        try {
            String url = "";
            if (isShow) {
                url = "/show";
                LogUtils.v("广告展示上报");
            } else {
                url = "/click";
                LogUtils.v("广告点击上报");
            }
            url = BCApi.getInstance(mContext).buildApiUrl(url);
            CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, url, httpParams, "",
                    new IStringResponseImpl() {
                        @Override
                        public void onSuccessful(String response) {

                        }
                    });

            // Shows fire every impLink. Clicks fire clkLink, and also dpLink when the deep link
            // can be opened on the device.
            if (isShow) {
                // 如果是展示要上报第三方展示链接
                if (data.impLink != null && data.impLink.size() > 0) {
                    for (int i = 0, size = data.impLink.size(); i < size; i++) {
                        thirdPartyRequest(data.impLink.get(i));
                    }
                }
            } else {
                // 防止广告没有深度连接导致数据为空
                if (data.deeplink == null) {
                    // Uri.parse would throw on null, so a missing deeplink is treated as "".
                    data.deeplink = "";
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.deeplink));
                boolean isHaveDeepLink = false;
                if (StringUtils.getInstance().isNullOrEmpty(data.deeplink)) {

                } else {
                    // A deep link counts only when it is non-empty, not an http or https URL, and
                    // some activity can handle it. For example, a custom scheme with an installed
                    // handler qualifies.
                    if (isDeepLink(data.deeplink)) {
                        // app有没有能力处理该链接
                        if (deviceCanHandleIntent(mContext, intent)) {
                            isHaveDeepLink = true;
                        }
                    }
                }
                if (isHaveDeepLink) {

                    // 点击上报广告第三方链接
                    if (data.clkLink != null && data.clkLink.size() > 0) {
                        for (int i = 0, size = data.clkLink.size(); i < size; i++) {
                            thirdPartyRequest(data.clkLink.get(i));
                        }
                    }
                    // 深度链接可用时上报第三方深度链接
                    if (data.dpLink != null && data.dpLink.size() > 0) {
                        for (int i = 0, size = data.dpLink.size(); i < size; i++) {
                            thirdPartyRequest(data.dpLink.get(i));
                        }
                    }
                } else {
                    // Without a usable deep link only the click trackers are called.
                    if (data.clkLink != null && data.clkLink.size() > 0) {
                        for (int i = 0, size = data.clkLink.size(); i < size; i++) {
                            thirdPartyRequest(data.clkLink.get(i));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Listener-less feed fetch used by the one-argument updateFeedListDataByChannelCode. It merges
     * the channel's feed ads into the map, normalising video addresses, and swallows errors.
     */
    private void getRemoteFeedData(String channelCode) {
        ArrayList<BCNameValuePair> tempParams = new ArrayList<>();
        ConcurrentHashMap<String, String> params = BCApi.getInstance(mContext).getParams();
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paramName = entry.getKey();
                String paramValue = entry.getValue();
                if (!StringUtils.getInstance().isNullOrEmpty(paramName)
                        && !StringUtils.getInstance().isNullOrEmpty(paramValue)
                        && !paramName.equals("pid")) {
                    tempParams.add(new BCNameValuePair(paramName, paramValue));
                }
            }
            // As in the listener variant, channelCode is added only when stored parameters exist,
            // and no request is sent otherwise.
            tempParams.add(new BCNameValuePair("channelCode", channelCode));
        }

        if (tempParams.size() > 0) {
            String apiUrl = mApi.buildApiUrl("/feed");
            LogUtils.v("获取FEED数据");
            CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, apiUrl, tempParams,
                    "", new IStringResponseImpl() {
                        @Override
                        public void onSuccessful(String response) {
                            try {
                                if (!StringUtils.getInstance().isNullOrEmpty(response)) {
                                    List<BCData> tempDatas = new Gson().fromJson(response,
                                            new TypeToken<List<BCData>>() {}.getType());
                                    if (tempDatas != null && tempDatas.size() > 0) {
                                        for (int i = 0, size = tempDatas.size(); i < size; i++) {
                                            BCData tempData = tempDatas.get(i);
                                            // Same video address normalisation as in doInit: url,
                                            // then fileName, then "".
                                            if ("MP4".equals(tempData.adStyle)) {
                                                if (!StringUtils.getInstance().isNullOrEmpty(tempData.content.url)) {
                                                    tempData.content.videoUrl = tempData.content.url;
                                                } else {
                                                    tempData.content.videoUrl = tempData.content.fileName;
                                                }
                                                if (tempData.content.videoUrl == null) {
                                                    tempData.content.videoUrl = "";
                                                }
                                            }

                                            // Ads without a space are not stored.
                                            if (!StringUtils.getInstance().isNullOrEmpty(tempData.space)) {
                                                mAdDatasMap.put(tempData.planId,
                                                        tempData);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Points BCApi at the built-in default endpoint, then queues doInit on the main looper. The
     * result arrives later through the listener, never from this call.
     */
    public void initAdSDK(final OnInitResultListener listener, String appId) {
        if (mContext == null) {
            return;
        }
        BCApi.getInstance(mContext).setApiEnd("http://ad-api.example");
        // A zero delay still defers doInit until the current main-thread message finishes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doInit(listener, appId);
            }
        }, 0);
    }

    /**
     * Same as the three-argument area overload but with a caller-chosen API endpoint.
     */
    public void initAdSDK(String area, OnInitResultListener listener, String appId, String apiEnd) {
        if (mContext == null) {
            return;
        }
        BCConfigUtils.setArea(area);
        initAdSDK(listener, appId, apiEnd);
    }

    /**
     * Same as the listener variant but with no callback: the channel's feed ads are removed and
     * refilled in the background.
     */
    public void updateFeedListDataByChannelCode(String channelCode) {
        if (mContext == null) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(channelCode)) {
            return;
        }
        Iterator<Map.Entry<String, BCData>> iterator =
                mAdDatasMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, BCData> entry = iterator.next();
            BCData tempData = entry.getValue();
            String type = tempData.type;
            if ("FEED".equals(type)) {
                if (channelCode.equals(tempData.channelCode)) {
                    iterator.remove();
                }
            }
        }
        getRemoteFeedData(channelCode);
    }

    /**
     * Listener-less splash refresh, reached through getRemoteAdData for "all.F_OPEN". It fetches
     * the first ad for the slot, updates the refresh interval, starts media caching and rewrites
     * the "open" cache.
     */
    private void getRemoteOpenAdData(BCData data) {
        if (data == null) {
            return;
        }
        if (StringUtils.getInstance().isNullOrEmpty(data.space)) {
            return;
        }
        ArrayList<BCNameValuePair> tempParams = new ArrayList<>();
        ConcurrentHashMap<String, String> params = BCApi.getInstance(mContext).getParams();
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> entries = params.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String paramName = entry.getKey();
                String paramValue = entry.getValue();
                if (!StringUtils.getInstance().isNullOrEmpty(paramName)
                        && !StringUtils.getInstance().isNullOrEmpty(paramValue)
                        && !paramName.equals("pid")) {
                    tempParams.add(new BCNameValuePair(paramName, paramValue));
                }
            }
        }
        // With no stored parameters nothing is requested and the old cache is left as it is.
        if (tempParams.size() > 0) {
            tempParams.add(new BCNameValuePair("pid", data.space));
            String apiUrl = mApi.buildApiUrl("/getAd");
            LogUtils.v("获取开屏广告");
            CustomHttpClient.sendHttpRequestByHttpClientGet(mContext, apiUrl, tempParams, "", new IStringResponseImpl() {
                @Override
                public void onSuccessful(String response) {
                    try {
                        if (!StringUtils.getInstance().isNullOrEmpty(response)) {
                            List<BCData> tempDatas = new Gson().fromJson(response, new TypeToken<List<BCData>>() {}.getType());
                            if (tempDatas != null && tempDatas.size() > 0) {
                                // Only the first returned ad is used.
                                BCData tempData = tempDatas.get(0);
                                if ("MP4".equals(tempData.adStyle)) {
                                    if (!StringUtils.getInstance().isNullOrEmpty(tempData.content.url)) {
                                        tempData.content.videoUrl = tempData.content.url;
                                    } else {
                                        tempData.content.videoUrl = tempData.content.fileName;
                                    }
                                    if (tempData.content.videoUrl == null) {
                                        tempData.content.videoUrl = "";
                                    }
                                }
                                // reopen and caching are applied only when the ad has a space, but
                                // the JSON is saved either way.
                                if (!StringUtils.getInstance().isNullOrEmpty(tempData.space)) {
                                    mOpenDataInterval = tempData.reopen;
                                    if (!StringUtils.getInstance().isNullOrEmpty(tempData.adStyle)) {
                                        doCacheGif(tempData);
                                        doCacheOpenImg(tempData);
                                        doCacheOpenVideo(tempData);
                                    }
                                }
                                // This cache is what getOpenViewData reads next time; if
                                // serialisation gives nothing, the old file is deleted instead.
                                String json = new Gson().toJson(tempData);
                                if (!StringUtils.getInstance().isNullOrEmpty(json)) {
                                    FileUtils.saveStringToCache(mContext, "open", json);
                                } else {
                                    // deleteOpenAdCacheDate(0) removes the file unconditionally.
                                    deleteOpenAdCacheDate(0);
                                }
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            });
        }
    }

    /**
     * Same flow as the two-argument initAdSDK, but BCApi is pointed at the given endpoint before
     * doInit is queued.
     */
    public void initAdSDK(final OnInitResultListener listener, String appId, String apiEnd) {
        if (mContext == null) {
            return;
        }
        BCApi.getInstance(mContext).setApiEnd(apiEnd);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doInit(listener, appId);
            }
        }, 0);
    }
}

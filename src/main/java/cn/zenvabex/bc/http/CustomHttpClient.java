/*
 * Static helper for GET requests through EasyNetwork, with a fallback to a local string cache.
 * initHttpClient installs the global config, with a user-agent intercept and retries turned off;
 * sendHttpRequestByHttpClientGet then hands off to the private get. Online, get sends the request
 * and saves any non-empty body under cacheFileName; offline, it answers from that same cache file.
 * Every path ends in rImpl.onSuccessful, with an empty string standing for a failure or for no
 * data.
 */
package cn.zenvabex.bc.http;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import cn.zenvabex.bc.constant.BCConstant.BCAppConstant;
import cn.zenvabex.bc.http.callback.IStringResponseImpl;
import cn.zenvabex.bc.http.callback.StringEasyCallbackImpl;
import cn.zenvabex.bc.http.core.EasyCall;
import cn.zenvabex.bc.http.core.Request;
import cn.zenvabex.bc.model.BCNameValuePair;
import cn.zenvabex.bc.utils.BCConfigUtils;
import cn.zenvabex.bc.utils.CacheFile;
import cn.zenvabex.bc.utils.FileUtils;
import cn.zenvabex.bc.utils.LogUtils;
import cn.zenvabex.bc.utils.NetworkUtils;
import cn.zenvabex.bc.utils.StringUtils;

import java.util.ArrayList;

public class        CustomHttpClient {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private CustomHttpClient(){
        super();
    }

    /**
     * Get请求
     * @param context
     * @param url
     * @param paramsList
     * @param cacheFileName
     * @param rImpl
     */
    private static void
    get(
            final
            Context context,
            String url,
            ArrayList<BCNameValuePair> paramsList,
            final
            String cacheFileName,
            final
            IStringResponseImpl rImpl) {

        // The connectivity check alone decides between a live request and a cache read.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
        if (isNetworkAvailable) {
            // A null list is replaced with an empty one, so the add and getUrl below always
            // receive a list.
            if (paramsList == null) {
                paramsList = new ArrayList<>();
            }

            // OAID is appended only when it is configured and the list already holds at least one
            // parameter; an empty list stays empty.
            if (!StringUtils.getInstance().isNullOrEmpty(BCConfigUtils.getOaid())) {
                if (paramsList.size() != 0) {
                    paramsList.add(new BCNameValuePair(BCAppConstant.OAID, BCConfigUtils.getOaid()));
                }
            }
            String target;
            target = NetworkUtils.getUrl(url, paramsList);

            EasyNetwork.sendRequest(new Request.Builder().url(target).get().build(), new StringEasyCallbackImpl() {


                @Override
                public void onSuccessful(String content) {
                    LogUtils.i("返回结果:" + content);
                    // An empty body is not written, so an earlier cached response survives and can
                    // still serve later offline calls.
                    if (!StringUtils.getInstance().isNullOrEmpty(content)) {

                        FileUtils.saveStringToCache(context, cacheFileName, content);
                    }

                    rImpl.onSuccessful(content);
                }

                // This override replaces the base class's onFailure, so onCompleted is not called
                // from it. A timeout and an empty body both reach the caller as "".
                @Override
                public void onFailure(EasyCall call, Throwable e) {
                        //请求超时或失败不做处理判定为成功返回空
                    rImpl.onSuccessful("");


                }

                @Override
                public void onCompleted() {

                }
            });
        } else {
            //无网络时读取本地缓存，无缓存则返回空
            if (StringUtils.getInstance().isNullOrEmpty(cacheFileName)) {
                // Without a cache file name there is nothing to read, so the result is empty.
                rImpl.onSuccessful("");
                return;
            }
            CacheFile cacheFile = FileUtils.getStringCache(cacheFileName, context);
            // A missing cache file and one with empty content both give "".
            if (cacheFile == null) {
                rImpl.onSuccessful("");
                return;
            }
            if (StringUtils.getInstance().isNullOrEmpty(cacheFile.fileContent)) {
                rImpl.onSuccessful("");
                return;
            }
            rImpl.onSuccessful(cacheFile.fileContent);
        }
    }

    /**
     * 初始化client对象
     */
    public synchronized static void initHttpClient(Context context) {

        // synchronized serializes concurrent calls; each call builds a fresh config.
        EasyNetworkConfig config = new EasyNetworkConfig();
        String userAgent;

        // WebSettings.getDefaultUserAgent exists from API 17 on; older devices take the UA from
        // BCConfigUtils.
        if (Build.VERSION.SDK_INT >= 17) {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } else {
            userAgent = BCConfigUtils.getUa(context);

        }
        // 设置系统默认浏览器UA 补充机型UA
        config.addIntercepts(new AppendGlobalParamsIntercept(userAgent));

        // With retry off, a single failed attempt reaches onFailure, which get turns into "".
        config.setOpenRetry(false);
        EasyNetwork.initializeConfig(config);
    }


    /**
     * Http Client Get
     *
     * @param context
     * @param url
     * @param paramsList    请求url和参数
     * @param cacheFileName 本地缓存文件名称
     * @param rImpl         成功和失败的回调
     */
    public static void sendHttpRequestByHttpClientGet(
            Context context,
            String url,
            ArrayList<BCNameValuePair> paramsList,
            String cacheFileName,
            IStringResponseImpl rImpl) {
        get(context, url, paramsList, cacheFileName, rImpl);
    }


}

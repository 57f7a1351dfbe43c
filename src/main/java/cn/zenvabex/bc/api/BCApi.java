/*
 * A process-wide singleton that builds request and resource URLs and holds request parameters. The
 * constructor gathers a fixed list of device and app name-value pairs once. buildApiUrl appends a
 * path to the endpoint set by setApiEnd. getImageUrl and getMediaUrl pick a URL from a BCData item
 * through fixed fallbacks. Both setParams overloads replace the shared mAllParams map under the
 * instance lock, then start a background thread that writes the map as JSON to the cache entry
 * "params".
 */
package cn.zenvabex.bc.api;

import android.content.Context;
import android.net.Uri;

import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.model.BCNameValuePair;
import cn.zenvabex.bc.utils.BCConfigUtils;
import cn.zenvabex.bc.utils.FileUtils;
import cn.zenvabex.bc.utils.StringUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class BCApi {

    /**
     * Set only by setApiEnd. Null or empty values are ignored, so an earlier endpoint survives a
     * blank call.
     */
    private String API_ENDPOINT_URL;
    private Context mContext;
    /**
     * Filled by setParams, read through getParams, and written to cache as JSON by
     * saveParamsToLocal.
     */
    private ConcurrentHashMap<String, String> mAllParams = new ConcurrentHashMap<>();
    /**
     * Created lazily under the class lock. The Context from the first getInstance call is kept for
     * the singleton's whole lifetime.
     */
    private static BCApi sInstance;
    private ArrayList<BCNameValuePair> mUserInfoParams;

    protected BCApi(Context context) {
        mContext = context;
        mUserInfoParams = new ArrayList<>();
        buildUserInfo();
    }

    /**
     * 生成资源URL
     */
    private String buildResUrl(String baseUrl, String res) {
        if (StringUtils.getInstance().isNullOrEmpty(baseUrl) && StringUtils.getInstance().isNullOrEmpty(res)) {
            return "";
        } else if (StringUtils.getInstance().isNullOrEmpty(baseUrl)) {
            Uri aUri = Uri.parse(res);
            return aUri.buildUpon().build().toString();
        } else {
            Uri aUri = Uri.parse(baseUrl + res);
            return aUri.buildUpon().build().toString();
        }
    }

    /**
     * 创建用户信息
     */
    private void buildUserInfo() {
        // All values are read once at construction, so later changes such as the network type are
        // not reflected in this list.
        mUserInfoParams.add(new BCNameValuePair("ope", BCConfigUtils.getOpe(mContext)));
        mUserInfoParams.add(new BCNameValuePair("os", BCConfigUtils.getOs()));
        mUserInfoParams.add(new BCNameValuePair("brand", BCConfigUtils.getBrand()));
        mUserInfoParams.add(new BCNameValuePair("osv", BCConfigUtils.getOsVersion(mContext)));
        mUserInfoParams.add(new BCNameValuePair("car", BCConfigUtils.getCar(mContext)));
        mUserInfoParams.add(new BCNameValuePair("net", BCConfigUtils.getNet(mContext)));
        mUserInfoParams.add(new BCNameValuePair("sdkv", "1.1.0"));
        mUserInfoParams.add(new BCNameValuePair("androidimei", BCConfigUtils.getImei(mContext)));
        mUserInfoParams.add(new BCNameValuePair("w", String.valueOf(BCConfigUtils.getScreenWidth())));
        mUserInfoParams.add(new BCNameValuePair("h", String.valueOf(BCConfigUtils.getScreenHeight())));
        mUserInfoParams.add(new BCNameValuePair("mc", BCConfigUtils.getMac(mContext)));
        mUserInfoParams.add(new BCNameValuePair("version", BCConfigUtils.getVersionInfo(mContext)));
        mUserInfoParams.add(new BCNameValuePair("oaid", BCConfigUtils.getOaid()));
        mUserInfoParams.add(new BCNameValuePair("source", "0"));
        BCConfigUtils.getUa(mContext);
    }

    public static synchronized BCApi getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BCApi(context);
        }
        return sInstance;
    }

    private void saveParamsToLocal() {
        // An empty map writes nothing, so the cached copy from an earlier save is left as it was.
        if (mAllParams != null && mAllParams.size() > 0) {
            // Serialization runs off the caller's thread. It holds the instance lock, as setParams
            // does, so each write stores the current, complete map.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (BCApi.this) {
                        String tParams = new Gson().toJson(mAllParams);
                        if (!StringUtils.getInstance().isNullOrEmpty(tParams)) {
                            FileUtils.saveStringToCache(mContext, "params", tParams);
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * 根据api_path创建URL
     */
    public String buildApiUrl(String aApiPath) {
        // The path is appended directly, with no separator added.
        Uri aUri = Uri.parse(API_ENDPOINT_URL + aApiPath);
        return aUri.buildUpon().build().toString();
    }

    /**
     * 获取显示图片的URL
     */
    public String getImageUrl(BCData data) {
        if (data != null && data.content != null) {
            // MP4 items use only coverFile and return null when it is missing. Other items prefer
            // content.url, then fileName under basePath. Anything else gives null.
            if ("MP4".equals(data.adStyle)) {
                return StringUtils.getInstance().isNullOrEmpty(data.content.coverFile) ? null : buildResUrl(data.basePath, data.content.coverFile);
            } else if (!StringUtils.getInstance().isNullOrEmpty(data.content.url)) {
                return data.content.url;
            } else if (!StringUtils.getInstance().isNullOrEmpty(data.content.fileName)) {
                return buildResUrl(data.basePath, data.content.fileName);
            }
        }
        return null;
    }

    /**
     * 获取媒体播放地址
     */
    public String getMediaUrl(BCData data) {
        if (data != null && data.content != null) {
            // content.url wins first. Otherwise basePath and fileName are joined by plain
            // concatenation, unlike getImageUrl, and fileName alone is the last fallback.
            if (!StringUtils.getInstance().isNullOrEmpty(data.content.url)) {
                return data.content.url;
            } else if (!StringUtils.getInstance().isNullOrEmpty(data.content.fileName) && !StringUtils.getInstance().isNullOrEmpty(data.basePath)) {
                return data.basePath + data.content.fileName;
            } else if (!StringUtils.getInstance().isNullOrEmpty(data.content.fileName)) {
                return data.content.fileName;
            }
        }
        return null;
    }

    public ConcurrentHashMap<String, String> getParams() {
        if (!StringUtils.getInstance().isNullOrEmpty(BCConfigUtils.getOaid())) {
            // Writes the current oaid into the shared map on every read, overwriting any oaid
            // value set through setParams.
            mAllParams.put("oaid", BCConfigUtils.getOaid());
        }
        return mAllParams;
    }

    public ArrayList<BCNameValuePair> getUserInfoParams() {
        // Returns the live list, not a copy.
        return mUserInfoParams;
    }

    /**
     * 初始化接口URL
     */
    public void setApiEnd(String apiEnd) {
        if (!StringUtils.getInstance().isNullOrEmpty(apiEnd)) {
            API_ENDPOINT_URL = apiEnd;
        }
    }

    public synchronized void setParams(ArrayList<BCNameValuePair> params) {
        if (params != null && params.size() > 0) {
            if (!StringUtils.getInstance().isNullOrEmpty(BCConfigUtils.getOaid())) {
                // Appends to the caller's own list. It is added last, so in the copy loop it
                // overwrites any earlier "oaid" pair.
                params.add(new BCNameValuePair("oaid", BCConfigUtils.getOaid()));
            }
            // Entries with an empty name or value are skipped, and a later duplicate name replaces
            // an earlier one. A null or empty list leaves the map unchanged, but the save still
            // runs.
            mAllParams.clear();
            for (BCNameValuePair tBCNameValuePair : params) {
                if (tBCNameValuePair != null) {
                    String name = tBCNameValuePair.getName();
                    String value = tBCNameValuePair.getValue();
                    if (!StringUtils.getInstance().isNullOrEmpty(name) && !StringUtils.getInstance().isNullOrEmpty(value)) {
                        mAllParams.put(name, value);
                    }
                }
            }
        }
        saveParamsToLocal();
    }

    public synchronized void setParams(HashMap<String, String> params) {
        // Unlike the list overload, this one adds no oaid and keeps empty-string values, dropping
        // only null keys and values.
        if (params != null && params.size() > 0) {
            // ConcurrentHashMap rejects null keys and values, so pairs holding one are dropped.
            mAllParams.clear();
            for (String name : params.keySet()) {
                if (name != null && params.get(name) != null) {
                    mAllParams.put(name, params.get(name));
                }
            }
        }
        saveParamsToLocal();
    }

}

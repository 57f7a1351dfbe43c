/*
 * Keeps a static registry of module implementations keyed by authority strings and hands them out
 * in two ways. Modules call addApi to register an object, and the typed static getters cast the
 * entry for one fixed authority, returning null if nothing was registered. create instead returns
 * a dynamic proxy for an interface whose calls go through invoke, which searches every registered
 * object for a public method with the same name and parameter types. Registration must happen
 * before either path is used.
 */
package com.lorrero.base.rpc;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base Rpc Service for module to module
 **/
public class RpcService implements InvocationHandler {

    /**
     * Registry keys: each getter below reads exactly one of them, and addApi must use the same
     * string for that getter to find the object.
     */
    public static final String MAIN_MODULE_AUTHORITY = "com.lorrero.lorrero";

    public static final String MAIN_MODULE_UMENG_AUTHORITY = "com.lorrero.lorrero.umeng";
    public static final String USER_MODULE_AUTHORITY = "com.lorrero.user";
    public static final String VIDEO_AUTHORITY = "com.lorrero.video";
    public static final String FEED_AUTHORITY = "com.lorrero.feed";
    public static final String TRIBE_AUTHORITY = "com.lorrero.tribe";
    public static final String SELECT_PIC_AUTHORITY = "com.lorrero.picture";
    public static final String SPORT_EVENT_AUTHORITY = "com.lorrero.sportevent";
    public static final String CAR_SERIES_AUTHORITY = "com.lorrero.carseries";
    public static final String STORE_AUTHORITY = "com.lorrero.store";
    public static final String RONG_YUN_AUTHORITY = "com.lorrero.rongyun";
    /**
     * Static, so every RpcService instance and every getter share one registry; a second addApi
     * with the same authority replaces the first object.
     */
    private static final Map<String, Object> mApis = new HashMap<>();

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (mApis == null) {
            return null;
        }
        Set<String> authoritySet = mApis.keySet();
        // HashMap order is unspecified, so when several registered objects have a matching method,
        // which one runs is not fixed.
        for (String authority : authoritySet) {
            Object obj = mApis.get(authority);
            try {
                // The lookup uses the name and parameter types, including inherited public methods.
                // A failed lookup throws, gets logged, and the loop moves on.
                Method delareMethod = obj.getClass().getMethod(method.getName(), method.getParameterTypes());
                if (delareMethod != null) {
                    // The interface Method is invoked on obj. If obj does not implement that
                    // interface, Method.invoke throws IllegalArgumentException, which the generic
                    // catch logs before the next object is tried.
                    return method.invoke(obj, args);
                }
            } catch (InvocationTargetException e) {
                // Unwraps the target's own exception so that proxy callers see what the
                // implementation threw rather than the reflection wrapper.
                throw e.getCause();
            } catch (Exception e) {
                LogUtils.e("exception  rpc==>" + proxy.getClass().getSimpleName() + "." + method.getName());
            }

        }
        // Reached when no registered object answered, so the proxy call yields null.
        return null;
    }

    public static void addApi(String authority, Object o) {
        mApis.put(authority, o);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> loadedCls) {
        return (T) Proxy.newProxyInstance(loadedCls.getClassLoader(), new Class[]{loadedCls}, this);
    }


    public static UserRPCInter getUserRPC() {
        return (UserRPCInter) mApis.get(USER_MODULE_AUTHORITY);
    }

    public static MainRpcInter getMainRPC() {
        return (MainRpcInter) mApis.get(MAIN_MODULE_AUTHORITY);
    }

    public static UmengRPCInter getUmengRPC() {
        return (UmengRPCInter) mApis.get(MAIN_MODULE_UMENG_AUTHORITY);
    }

    public static VideoRPCInter getVideoRPC() {
        return (VideoRPCInter) mApis.get(VIDEO_AUTHORITY);
    }

    public static FeedRPCInter getFeedRPC() {
        return (FeedRPCInter) mApis.get(FEED_AUTHORITY);
    }

    public static TribeRPCInter getTribeRPC() {
        return (TribeRPCInter) mApis.get(TRIBE_AUTHORITY);
    }

    public static SelectPicRPC getSelectPicRPC() {
        return (SelectPicRPC) mApis.get(SELECT_PIC_AUTHORITY);
    }

    public static SportEventRpcInter getSportEventRPC() {
        return (SportEventRpcInter) mApis.get(SPORT_EVENT_AUTHORITY);
    }

    public static CarSeriesRPCInter getCarSeriesRPC() {
        return (CarSeriesRPCInter) mApis.get(CAR_SERIES_AUTHORITY);
    }

    public static StoreRPCInter getStoreRPC(){
        return (StoreRPCInter) mApis.get(STORE_AUTHORITY);
    }

    public static RongYunRPCInter getRongYunRPC() {
        return (RongYunRPCInter) mApis.get(RONG_YUN_AUTHORITY);
    }
}

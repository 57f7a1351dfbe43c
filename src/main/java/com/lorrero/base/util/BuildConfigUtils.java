/*
 * Reads BuildConfig fields by name through reflection and keeps SSL and test-domain switches that
 * are saved through StringUtils and cached in static fields. Because isDebugType returns false,
 * isCanDebug is false, so getSSLOn always yields true and isTest always yields false, whatever was
 * stored.
 */
package com.lorrero.base.util;

import config.BuildConfig;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BuildConfig相关方法.
 */
public class BuildConfigUtils {


    private static final String SSL_ON_KEY = "com.lorrero.lorrero.sslOn";
    private static final String TEST_DOMAIN_KEY = "com.lorrero.lorrero_isTestDomain";
    private static final boolean SSL_ON_DEFAULT = true;

    /**
     * Caches each Field in sFieldMap so a name is resolved only once, and field.get(null) reads it
     * as a static field. Unknown names throw NoSuchFieldException.
     */
    public static Object getBuildConfigValue(String fieldName) throws NoSuchFieldException, ClassNotFoundException, IllegalAccessException {
        Field field = sFieldMap.get(fieldName);
        if (field == null) {
            field = BuildConfig.class.getField(fieldName);
            sFieldMap.put(fieldName, field);
        }

        return field.get(null);
    }

    static Map<String, Field> sFieldMap = new ConcurrentHashMap<String, Field>();


    /**
     * Stays null until the first read, then loads lazily from StringUtils with a default of true.
     */
    static Boolean isSSLOn = null;
    public static boolean getSSLOn() {
        if (isSSLOn == null) {
            isSSLOn = StringUtils.getBoolean(SSL_ON_KEY, SSL_ON_DEFAULT);
        }
        if (!isCanDebug()) {
            isSSLOn = true;
        }
        return isSSLOn;
    }

    static Boolean isTestDomain = null;
    public static boolean isCanDebug() {
        return isDebugType();
    }

    public static boolean isTest() {
        if(isTestDomain == null) {
            isTestDomain = StringUtils.getBoolean(TEST_DOMAIN_KEY, false);
        }

        if (!isCanDebug()) {
            isTestDomain = false;
        }

        return isTestDomain;
    }

    public static void setSSL(boolean isSSLOn) {
        BuildConfigUtils.isSSLOn = isSSLOn;
        // Stores the given value first, then overwrites it with true when debugging is not
        // allowed. The in-memory value is reset by the next getSSLOn.
        StringUtils.saveBoolean(SSL_ON_KEY, isSSLOn);
        if (!isCanDebug()) {
            StringUtils.saveBoolean(SSL_ON_KEY, true);
        }
    }

    public static void setTestApi(boolean test) {
        BuildConfigUtils.isTestDomain = test;
        StringUtils.saveBoolean(TEST_DOMAIN_KEY, test);
        if (!isCanDebug()) {
            StringUtils.saveBoolean(TEST_DOMAIN_KEY, false);
        }
    }

    public static boolean isDebugType() {
        return false;
    }
}

package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK (not served by any registry; a sign-in and share service, not rebuilt).
 * Answers one query, e.g. Platform.isClientValid.
 */
public interface ShareSDKCallback<T> {
    void onCallback(T result);
}

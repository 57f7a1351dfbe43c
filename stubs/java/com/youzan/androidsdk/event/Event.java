package com.youzan.androidsdk.event;

/**
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk; not served by any registry): a page
 * event a YouzanBrowser can be subscribed to.
 */
public interface Event {
}

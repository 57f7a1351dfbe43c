package com.lorrero.base.module.rest;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * The app's name resolution: the system resolver, except that the app's own hosts (the names
 * ending in ".example") go to the address named by the system property OWN_HOSTS_ADDRESS when it
 * is set, e.g. "localhost" to reach a stand-in server on this machine.
 */
public class HttpDns implements Dns {

    public static final String OWN_HOSTS_ADDRESS = "lorrero.ownHostsAddress";

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ownHostsAddress = System.getProperty(OWN_HOSTS_ADDRESS);
        if (!TextUtils.isEmpty(ownHostsAddress) && isOwnHost(hostname)) {
            return Arrays.asList(InetAddress.getAllByName(ownHostsAddress));
        }
        return Dns.SYSTEM.lookup(hostname);
    }

    static boolean isOwnHost(String hostname) {
        return hostname != null && (hostname.equals("example") || hostname.endsWith(".example"));
    }
}

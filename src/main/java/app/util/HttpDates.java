/*
 * Turns HTTP response headers into a Cache.Entry: Cache-Control, Date, Expires, Last-Modified and
 * ETag are read, dates are parsed with a per-thread GMT formatter in US English, and an absolute
 * expiry time is derived from them. formatHttpDate uses the same formatter for output.
 */
package app.util;

import anet.channel.util.HttpHelper;
import anetwork.channel.cache.Cache;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpDates {
    private static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");
    private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    /**
     * Returns 0 for an empty, unparsable or only partly matched string; the ParsePosition check
     * rejects trailing text, since parse stops where the pattern ends.
     */
    private static long parseHttpDate(String str) {
        if (str.length() == 0) {
            return 0L;
        }
        try {
            ParsePosition parsePosition = new ParsePosition(0);
            Date date = getDateFormat().parse(str, parsePosition);
            if (parsePosition.getIndex() == str.length()) {
                return date.getTime();
            }
            return 0L;
        } catch (Exception ignored) {
            return 0L;
        }
    }

    public static Cache.Entry parseCacheHeaders(Map<String, List<String>> map) {
        boolean hasCacheControl;
        long maxAgeSeconds;
        long lastModified = 0;
        long currentTimeMillis = System.currentTimeMillis();
        String cacheControl = HttpHelper.getSingleHeaderFieldByKey(map, "Cache-Control");
        if (cacheControl != null) {
            hasCacheControl = true;
            maxAgeSeconds = 0;
            // Directives are trimmed and compared case-sensitively; no-store makes the whole
            // response uncacheable.
            for (String part : cacheControl.split(",")) {
                String directive = part.trim();
                if (directive.equals("no-store")) {
                    return null;
                }
                if (directive.equals("no-cache")) {
                    // no-cache ends the scan and forces an immediate expiry
                    maxAgeSeconds = 0;
                    // Either order gives 0: a no-cache after max-age=60 resets it, and one before
                    // it stops the loop first.
                    break;
                } else if (directive.startsWith("max-age=")) {
                    try {
                        // substring(8) skips the eight characters of max-age=.
                        maxAgeSeconds = Long.parseLong(directive.substring(8));
                    } catch (Exception ignored) {
                        // an unparsable max-age keeps the previous value
                    }
                }
            }
        } else {
            hasCacheControl = false;
            maxAgeSeconds = 0;
        }
        String dateHeader = HttpHelper.getSingleHeaderFieldByKey(map, "Date");
        long serverDate = dateHeader != null ? parseHttpDate(dateHeader) : 0L;
        String expiresHeader = HttpHelper.getSingleHeaderFieldByKey(map, "Expires");
        long expires = expiresHeader != null ? parseHttpDate(expiresHeader) : 0L;
        String lastModifiedHeader = HttpHelper.getSingleHeaderFieldByKey(map, "Last-Modified");
        if (lastModifiedHeader != null) {
            lastModified = parseHttpDate(lastModifiedHeader);
        }
        String etag = HttpHelper.getSingleHeaderFieldByKey(map, "ETag");
        // Expiry time in ms; 0 means no freshness information
        if (hasCacheControl) {
            // With Cache-Control the expiry is now plus max-age, e.g. max-age=60 gives now + 60000
            // ms, and Expires is ignored.
            currentTimeMillis += maxAgeSeconds * 1000;
        } else if (serverDate <= 0 || expires < serverDate) {
            if (lastModified <= 0) {
                currentTimeMillis = 0;
            }
        } else {
            // Freshness is the server-side gap moved onto the local clock: Expires 300 s after
            // Date gives now + 300000 ms.
            currentTimeMillis += expires - serverDate;
        }
        // Nothing to validate or keep fresh, so no entry.
        if (currentTimeMillis == 0 && etag == null) {
            return null;
        }
        Cache.Entry cacheEntry = new Cache.Entry();
        cacheEntry.etag = etag;
        cacheEntry.ttl = currentTimeMillis;
        cacheEntry.serverDate = serverDate;
        cacheEntry.lastModified = lastModified;
        cacheEntry.responseHeaders = map;
        return cacheEntry;
    }

    public static String formatHttpDate(long millis) {
        return getDateFormat().format(new Date(millis));
    }

    private static SimpleDateFormat getDateFormat() {
        SimpleDateFormat simpleDateFormat = dateFormatHolder.get();
        if (simpleDateFormat == null) {
            // SimpleDateFormat is not thread-safe, so each thread gets its own; Locale.US keeps
            // day and month names in English.
            simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            simpleDateFormat.setTimeZone(gmtZone);
            dateFormatHolder.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }
}

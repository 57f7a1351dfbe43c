/*
 * Shared string checks through one instance: a blank test and a null-to-empty swap.
 */
package cn.zenvabex.bc.utils;

public class StringUtils {
    private static final StringUtils sInstance = new StringUtils();

    private StringUtils() {
    }

    public static StringUtils getInstance() {
        return sInstance;
    }

    public boolean isNullOrEmpty(String value) {
        // Trims first, so a string of only spaces also counts as empty.
        return value == null || value.trim().length() == 0;
    }

    public String getRealOrEmpty(String value) {
        return value == null ? "" : value;
    }
}

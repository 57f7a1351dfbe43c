/*
 * Closes a Closeable, skipping null and swallowing anything close throws.
 */
package cn.zenvabex.bc.http;

import java.io.Closeable;

public class Util {
    public static void quietClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}

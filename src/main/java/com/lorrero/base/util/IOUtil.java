package com.lorrero.base.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing streams quietly.
 */
public class IOUtil {

    /**
     * Closes each non-null stream, ignoring failures to close.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

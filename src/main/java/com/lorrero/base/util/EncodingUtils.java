package com.lorrero.base.util;

import org.apache.http.util.Args;

import java.io.UnsupportedEncodingException;

public class EncodingUtils {

    /**
     * Converts the byte array to a string using the given charset, falling
     * back to the platform default charset if it is not supported.
     *
     * @param data    the byte array to get bytes from
     * @param offset  the offset position
     * @param length  the length to read
     * @param charset the charset name
     *
     * @return the decoded string
     */
    public static String getString(
            final byte[] data, int offset, int length, String charset) {

        // Data and charset are checked by Args before decoding, so the fallback below only handles
        // unknown charset names.
        Args.notNull(data, "Input");
        Args.notEmpty(charset, "Charset");
        try {
            return new String(data, offset, length, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data, offset, length);
        }
    }
    public static String getString(final byte[] data, final String charset) {
        // The null check must come before data.length is read.
        Args.notNull(data, "Input");
        return getString(data, 0, data.length, charset);
    }
}

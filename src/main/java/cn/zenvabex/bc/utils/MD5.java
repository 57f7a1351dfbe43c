/*
 * Hashes a string into a fixed-length lower-case hex name used as a cache key.
 */
package cn.zenvabex.bc.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; names the cache files.
     */
    public static String encode(String value) {
        if (value == null) {
            value = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff gives a value from 0 to 255, so negative bytes print
                // correctly, and %02x pads to two digits. Byte -1 becomes "ff" and byte 10 becomes
                // "0a", so the 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback name is a decimal hashCode, which has a different form from the hex
            // names and collides more easily.
            return String.valueOf(value.hashCode());
        }
    }
}

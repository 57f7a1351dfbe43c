package com.lorrero.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding, fixed key and IV) between a plain string and its Base64 text. The same
 * plain text always gives the same cipher text, so an encrypted user id can serve as a key (the
 * chat ids are user ids encrypted this way).
 */
public class EasyAES {

    private static final byte[] KEY = "lorrero-user-ids".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "lorrero-iv-00000".getBytes(StandardCharsets.UTF_8);
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The Base64 (no line breaks) of the encrypted UTF-8 bytes; null when it cannot be done.
     */
    public static String encryptString(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The plain text of a string made by encryptString; null when it is not one.
     */
    public static String decryptString(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}

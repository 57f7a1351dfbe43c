package com.lorrero.base.util.upyun;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The policy of one form upload to the storage: the bucket, the path the file is saved under
 * (save-key) and until when (seconds since 1970) the upload is allowed. It is sent Base64-encoded
 * JSON in the "policy" field.
 */
public class UploadPolicy {

    private final String bucket;
    private final String saveKey;
    private final long expiration;

    public UploadPolicy(String bucket, String saveKey, long expiration) {
        this.bucket = bucket;
        this.saveKey = saveKey;
        this.expiration = expiration;
    }

    public String getBucket() {
        return bucket;
    }

    public String getSaveKey() {
        return saveKey;
    }

    public long getExpiration() {
        return expiration;
    }

    public String toBase64() {
        JsonObject json = new JsonObject();
        json.addProperty("bucket", bucket);
        json.addProperty("save-key", saveKey);
        json.addProperty("expiration", expiration);
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

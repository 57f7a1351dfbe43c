package com.lorrero.lorrero.model.rest.bean;

/**
 * Reply of user/getRongCloudToken: the chat token, sent encrypted (the caller decrypts it).
 */
public class RongToken {
    private String rongcloud_token;

    public String getRongcloud_token() {
        return rongcloud_token;
    }
}

/*
 * Mutable holder that the register screens fill in step by step through its setters; it does no
 * checking of its own. Strings start empty and userid starts at 0. avatarFile and wechatUser start
 * null, so a reader must treat null as not yet given.
 */
package com.lorrero.base.entity.user.register;

import com.lorrero.base.entity.user.WechatUser;
import java.io.File;

/**
 * What a user has entered so far while registering (kept in memory across the register screens).
 */
public class UserRegisterBean {

    private String phone = "";
    /**
     * zone is kept apart from phone, and nothing here joins or checks the two.
     */
    private String zone = "";
    private String verifyCode = "";
    private String pwd = "";
    private String nickName = "";
    /**
     * avatarUrl and avatarFile are separate: one is an address and the other a local file, and
     * setting one does not clear the other.
     */
    private String avatarUrl = "";
    private File avatarFile;
    private WechatUser wechatUser;
    /**
     * userid stays 0 until a setter gives it a value.
     */
    private int userid;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }

    public WechatUser getWechatUser() {
        return wechatUser;
    }

    public void setWechatUser(WechatUser wechatUser) {
        this.wechatUser = wechatUser;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}

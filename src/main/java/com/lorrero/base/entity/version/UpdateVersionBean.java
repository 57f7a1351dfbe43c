/*
 * Holds version-check data: latest and forced version numbers, a link, feature text, an optional
 * list of user ids, download URLs, and a nested bean of the same type. isHaveNewVersion and
 * isForceUpdata compare the numbers against the fixed value 3060107, and that is the only logic.
 * It extends BaseEvent, so it meets the type bound of BaseLiveObserver.
 */
package com.lorrero.base.entity.version;

import java.util.List;

import app.event.BaseEvent;

public class UpdateVersionBean  extends BaseEvent {

    private int latest_version;
    private  int force_update_version;
    private  String link;
    private  String feature;
    /**
     * Nested bean of the same type. It stays null unless set, because nothing here creates it.
     */
    private  UpdateVersionBean alphaUpdataVersion;

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<Integer>  assignUidList;

    /**
     * The two URL fields default to empty strings, unlike link and feature, which stay null until
     * set.
     */
    private String updataApkUrl="";
    private String updataMd5Url="";

    public UpdateVersionBean getAlphaUpdataVersion() {
        return alphaUpdataVersion;
    }

    public List<Integer> getAssignUidList() {
        return assignUidList;
    }

    public String getFeature() {
        return feature;
    }

    /**
     *     return 强制升级的版本
     */
    public int getForce_update_version() {
        return force_update_version;
    }

    public int getLatest_version() {
        return latest_version;
    }

    public String getLink() {
        return link;
    }

    public String getUpdataApkUrl() {
        return updataApkUrl;
    }

    public String getUpdataMd5Url() {
        return updataMd5Url;
    }

    /**
     * @return true: need Force Updata, false: 非强制升级
     */
    public boolean isForceUpdata() {
        // Both numbers must exceed 3060107. Example: latest 3060200 with force 3060100 gives false
        // here but true from isHaveNewVersion.
        return force_update_version > 3060107 &&latest_version >3060107;
    }

    /**
     * @return true 有更新, false 无更新
     */
    public boolean isHaveNewVersion() {
        // Equality counts as no update: a latest value of exactly 3060107 returns false.
        return latest_version > 3060107;
    }

    public void setAlphaUpdataVersion(UpdateVersionBean alphaUpdataVersion) {
        this.alphaUpdataVersion = alphaUpdataVersion;
    }

    public void setAssignUidList(List<Integer> assignUidList) {
        this.assignUidList = assignUidList;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setForce_update_version(int force_update_version) {
        this.force_update_version = force_update_version;
    }

    public void setLatest_version(int latest_version) {
        this.latest_version = latest_version;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUpdataApkUrl(String updataApkUrl) {
        this.updataApkUrl = updataApkUrl;
    }

    public void setUpdataMd5Url(String updataMd5Url) {
        this.updataMd5Url = updataMd5Url;
    }
}

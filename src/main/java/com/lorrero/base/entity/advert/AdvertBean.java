/*
 * Advertisement model with two sources: server ads filled from JSON through CustomConvertBean or
 * restored from a SaveAdvertEntity, and ads carrying a BCData set by setBcData. The display and
 * click helpers branch on whether bcData is present. They return BC content when it is, and
 * otherwise the plain fields or defaults such as "", 0 or null. Only the id, names, image, jump
 * url, description, position and start and end times pass through the database entity; the
 * activity start time, server timestamp and bcData do not.
 */
package com.lorrero.base.entity.advert;

import android.content.Context;
import android.text.TextUtils;

import cn.zenvabex.bc.activities.BCDetailActivity;
import cn.zenvabex.bc.model.BCData;

import com.lorrero.base.db.bean.SaveAdvertEntity;
import com.lorrero.base.entity.CustomConvertBean;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.util.JsonUtil;
import com.google.gson.JsonObject;

import app.ad.AdDataManager;

public class AdvertBean extends CustomConvertBean<AdvertBean> {
    private int id;
    private String name = "";
    private String name_en = "";
    private String image = "";
    private String jump_url = "";
    private String description = "";
    private String pos_id = ""; //广告位

    //广告时间戳
    private Long start_time = 0L;
    private Long end_time = 0L;
    private Long activity_start_time = 0L;
    private Long now_timestamp = 0L;

    //bcdata数据, 有此项表示是bcdata的广告
    private BCData bcData;

    public AdvertBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public String getImage() {
        return image;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getDescription() {
        return description;
    }

    public Long getStart_time() {
        return start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public Long getActivity_start_time() {
        return activity_start_time;
    }

    public String getPos_id() {
        return pos_id;
    }

    public Long getNow_timestamp() {
        return now_timestamp;
    }

    public BCData getBcData() {
        return bcData;
    }

    @Override
    protected AdvertBean convertJsonObjectToThis(JsonObject jsonObject) throws InstantiationException, IllegalAccessException {
        this.setId(JsonUtil.getIntValue(jsonObject, "id"));
        this.setName(JsonUtil.getStringValue(jsonObject, "name"));
        this.setName_en(JsonUtil.getStringValue(jsonObject, "name_en"));
        this.setImage(JsonUtil.getStringValue(jsonObject, "image"));
        this.setJump_url(JsonUtil.getStringValue(jsonObject, "jump_url"));
        this.setDescription(JsonUtil.getStringValue(jsonObject, "description"));
        this.setPos_id(JsonUtil.getStringValue(jsonObject, "pos_id"));
        this.setStart_time(JsonUtil.getLongValue(jsonObject, "start_time"));
        this.setEnd_time(JsonUtil.getLongValue(jsonObject, "end_time"));
        this.setActivity_start_time(JsonUtil.getLongValue(jsonObject, "activity_start_time"));
        this.setNow_timestamp(JsonUtil.getLongValue(jsonObject, "now_timestamp"));
        return this;
    }

    //相当于创建数据库实体
    public SaveAdvertEntity convert2SaveAdvertEntity() {
        SaveAdvertEntity bean = new SaveAdvertEntity();
        bean.setId(this.getId());
        bean.setName(this.getName());
        bean.setName_en(this.getName_en());
        bean.setImage(this.getImage());
        bean.setJump_url(this.getJump_url());
        bean.setDescription(this.getDescription());
        bean.setPos_id(this.getPos_id());
        bean.setStart_time(this.getStart_time());
        bean.setEnd_time(this.getEnd_time());
        return bean;
    }

    /**
     * Copies the persisted fields into this instance and leaves activity_start_time, now_timestamp
     * and bcData untouched, so they keep their current values, 0 and null on a fresh bean.
     */
    public AdvertBean fillInSaveAdvertEntity(SaveAdvertEntity bean) {
        this.setId(bean.getId());
        this.setName(bean.getName());
        this.setName_en(bean.getName_en());
        this.setImage(bean.getImage());
        this.setJump_url(bean.getJump_url());
        this.setDescription(bean.getDescription());
        this.setPos_id(bean.getPos_id());
        this.setStart_time(bean.getStart_time());
        this.setEnd_time(bean.getEnd_time());
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setActivity_start_time(Long activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public void setNow_timestamp(Long now_timestamp) {
        this.now_timestamp = now_timestamp;
    }

    public void setBcData(BCData bcData) {
        this.bcData = bcData;
    }

    /**
     * 为兼容bc广告添加的一些方法
     *
     * BC广告下述属性返回有实际意义数据
     * 非BC广告返回默认数据 如 ""、 0、 null 等
     */

    /**
     * 是否是bc广告（true:是, false:否）
     */
    public boolean isBcAdvert() {
        return bcData != null;
    }

    /**
     * 是否是空广告（bcData和普通广告设置都不存在时为空广告）
     */
    public boolean isEmptyAd() {
        // An id of 0, the field's default, together with no bcData marks an ad with nothing to
        // show.
        return id == 0 && bcData == null;
    }

    /**
     * 是否是视频广告（true:是, false:否）
     * @return
     */
    public boolean isVideoAdvert() {
        if(bcData != null) {
            // The match is exact and case-sensitive, so "mp4" is not treated as video.
            return bcData.adStyle.equals("MP4");
        } else {
            return false;
        }
    }

    /**
     * 获得广告唯一标记
     * @return
     */
    public String getUniqueId() {
        // Every BC ad shares the id "bcdata", so SplashAdSaveMsg treats all of them as one entry;
        // a plain ad with id 42 gives "42".
        if(bcData != null) {
            return "bcdata";
        } else {
            return id + "";
        }
    }

    /**
     * 获得广告标题
     */
    public String getAdTitle() {
        if (bcData == null) {
            return name;
        }
        return bcData.content.title;
    }

    /**
     * 获得作者名称
     *
     * @return
     */
    public String getAuthorName() {
        if (bcData == null) {
            return "";
        }
        // A null alias becomes "" and a plain ad also returns "", so the result is never null.
        return bcData.customAlias != null ? bcData.customAlias : "";
    }

    /**
     * 获得广告封面地址
     * @return
     */
    public String getAdCoverUrl() {
        String url = null;
        // A video BC ad uses its cover file; another BC ad uses fileName and falls back to url
        // when that is empty; a plain ad uses image; a null result becomes "".
        if(bcData != null) {
            if(isVideoAdvert()) {
                url = bcData.content.coverFile;
            } else {
                url = bcData.content.fileName;
                if(TextUtils.isEmpty(url)) {
                    url = bcData.content.url;
                }
            }
        } else {
            url = image;
        }

        url = url == null ? "" : url;
        return url;
    }

    /**
     * 获得视频地址
     * @return
     */
    public String getVideoUrl() {
        if(bcData == null) {
            return "";
        }
        // The video url falls back to fileName when empty, and null ends as "" so callers need no
        // null check.
        String url = bcData.content.videoUrl;
        if(TextUtils.isEmpty(url)) {
            url = bcData.content.fileName;
        }
        url = url == null ? "" : url;
        return url;
    }

    /**
     * Returns {width, height}, or {0, 0} for a plain ad or a BC ad that is not MP4; each call
     * builds a new array.
     */
    public int[] getVideoSize() {
        if(bcData == null) {
            return new int[]{0,0};
        }
        if(!isVideoAdvert()) {
            return new int[]{0,0};
        }

        int size[] = new int[2];
        size[0] = bcData.content.vwidth;
        size[1] = bcData.content.vheight;
        return size;
    }

    /**
     * 获得时长 单位是s （不是则为0）
     * @return
     */
    public int getVideoDuration() {
        // bcData.second is returned only for MP4 BC ads; every other ad reports 0.
        if(bcData == null) {
            return 0;
        }
        if(!isVideoAdvert()) {
            return 0;
        }
        return bcData.second;
    }

    /**
     * 跳转
     */
    public void gotoDetail(Context context) {
        if (context == null) {
            return;
        }
        // A non-empty jump_url takes priority, even on a BC ad, and then no click is reported.
        // Only the BC branch opens the detail screen and reports the click, and an ad with neither
        // does nothing.
        if(!TextUtils.isEmpty(jump_url)) {
            //静态链接
            URLRouter.openUrl(jump_url, context, null);
        } else {
            if(bcData != null) {
                //bc广告
                BCDetailActivity.launch(context, bcData, null, null);
                AdDataManager.Companion.getInstance().reportClick(this.bcData);
            }

        }
    }

}

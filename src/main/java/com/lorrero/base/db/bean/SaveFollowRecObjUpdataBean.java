/*
 * Records an update timestamp for one channel or tag id under a nullable Long key, set through the
 * all-fields constructor or the setters.
 */
package com.lorrero.base.db.bean;

public class SaveFollowRecObjUpdataBean {
    private Long dataId;
    private int channelTagId; //频道或tag id
    /**
     * Primitive long, so a bean built with the no-arg constructor reports 0 until set, while
     * dataId stays null.
     */
    private long updataTime;

    public long getUpdataTime() {
        return this.updataTime;
    }

    public void setUpdataTime(long updataTime) {
        this.updataTime = updataTime;
    }

    public int getChannelTagId() {
        return this.channelTagId;
    }

    public void setChannelTagId(int channelTagId) {
        this.channelTagId = channelTagId;
    }

    public Long getDataId() {
        return this.dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public SaveFollowRecObjUpdataBean(){}

    public SaveFollowRecObjUpdataBean(Long dataId, int channelTagId, long updataTime) {
        this.dataId = dataId;
        this.channelTagId = channelTagId;
        this.updataTime = updataTime;
    }
}

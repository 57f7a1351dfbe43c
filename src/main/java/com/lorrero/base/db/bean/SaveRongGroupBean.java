package com.lorrero.base.db.bean;

/**
 * A chat group as the server returns it and as it is cached (table SAVE_RONG_GROUP_BEAN). dataId is
 * the row key; rongId is the group's chat id, set by the caller after a fetch.
 */
public class SaveRongGroupBean {
    private Long dataId;
    private int id;
    private String rongId;
    private String name;
    private String avatar;
    private String type;

    public SaveRongGroupBean() {
    }

    public SaveRongGroupBean(Long dataId, int id, String rongId, String name, String avatar, String type) {
        this.dataId = dataId;
        this.id = id;
        this.rongId = rongId;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
    }

    public Long getDataId() {
        return this.dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRongId() {
        return this.rongId;
    }

    public void setRongId(String rongId) {
        this.rongId = rongId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * A mutable record of one advert, with a no-argument constructor, a full constructor taking every
 * field in declaration order, and a getter and setter per field.
 */
package com.lorrero.base.db.bean;

/**
 * A stored advert (table SAVE_ADVERT_ENTITY). dataId is the row key; id is the advert's own id.
 */
public class SaveAdvertEntity {
    /**
     * Long rather than long, so it can hold null, unlike id, which defaults to 0.
     */
    private Long dataId;
    private int id;
    private String name;
    private String name_en;
    private String image;
    private String jump_url;
    private String description;
    private String pos_id;
    /**
     * start_time and end_time are boxed, so they can be null, and no unit or range is enforced
     * here.
     */
    private Long start_time;
    private Long end_time;
    /**
     * A plain int, so an entity made with the empty constructor has type 0.
     */
    private int type;
    private String temp_str;

    /**
     * Leaves every field at its default: references null, id and type 0.
     */
    public SaveAdvertEntity() {
    }

    /**
     * Arguments are positional and several share a type (seven Strings, three Longs), so swapping
     * for example image and jump_url compiles without warning. The order is dataId, id, name,
     * name_en, image, jump_url, description, pos_id, start_time, end_time, type, temp_str.
     */
    public SaveAdvertEntity(Long dataId, int id, String name, String name_en, String image, String jump_url, String description, String pos_id, Long start_time, Long end_time, int type, String temp_str) {
        this.dataId = dataId;
        this.id = id;
        this.name = name;
        this.name_en = name_en;
        this.image = image;
        this.jump_url = jump_url;
        this.description = description;
        this.pos_id = pos_id;
        this.start_time = start_time;
        this.end_time = end_time;
        this.type = type;
        this.temp_str = temp_str;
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return this.name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJump_url() {
        return this.jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPos_id() {
        return this.pos_id;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public Long getStart_time() {
        // Returns the boxed value as stored, so unboxing a null start time into a long throws
        // NullPointerException.
        return this.start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTemp_str() {
        return this.temp_str;
    }

    public void setTemp_str(String temp_str) {
        this.temp_str = temp_str;
    }
}

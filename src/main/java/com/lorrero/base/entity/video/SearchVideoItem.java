/*
 * Plain holder for a listed video's id, title, cover and duration, with no logic and, unlike
 * VideoItem, no Parcelable support.
 */
package com.lorrero.base.entity.video;

/**
 * A video in search and recommendation lists. duration is in seconds.
 */
public class SearchVideoItem {

    private int id;
    private String title = "";
    private String cover = "";
    /**
     * Whole seconds as an int, 0 when not set; a shown length is derived from it, so 125 becomes
     * 2:05.
     */
    private int duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}

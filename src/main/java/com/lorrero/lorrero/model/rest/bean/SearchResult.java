/*
 * Holds one keyword search response: a total count, related tag strings and one page of videos,
 * read through getters.
 */
package com.lorrero.lorrero.model.rest.bean;

import com.lorrero.base.entity.video.VideoItem;

import java.util.List;

public class SearchResult {
    private int num;
    private List<String> tags;
    private List<VideoItem> videos;

    public List<VideoItem> getVideos() {
        return videos;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getNum() {
        return num;
    }
}

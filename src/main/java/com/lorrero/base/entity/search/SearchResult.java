/*
 * Holds one search result: a count plus lists of videos and tag strings, and both lists start
 * empty.
 */
package com.lorrero.base.entity.search;

import com.lorrero.base.entity.video.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {

	private int num ;

	private List<VideoItem> videos = new ArrayList<>();
	private List<String> tags = new ArrayList<>();

	public int getNum() {
		return num;
	}

	public List<String> getTags() {
		return tags;
	}

	public List<VideoItem> getVideos() {
		return videos;
	}
}

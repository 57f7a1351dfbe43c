/*
 * Open callback class with empty hooks for a page of video search results or its error.
 */
package com.lorrero.video.view

import com.lorrero.base.entity.video.VideoItem

open class SearchVideoViewV2 {

    open fun onLoadedVideoList(data : List<VideoItem>, start: Int) {

    }

    open fun onLoadedVideoError(e : Throwable, start : Int) {

    }
}

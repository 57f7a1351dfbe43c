/*
 * Contract between the video list presenter and its screen: it receives each loaded page, and load
 * errors arrive through the inherited ErrorCallback.
 */
package app.video.list;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.ErrorCallback;

import java.util.List;

public interface VideoListView extends ErrorCallback {

    void showVideos(List<VideoItem> videoList);
}

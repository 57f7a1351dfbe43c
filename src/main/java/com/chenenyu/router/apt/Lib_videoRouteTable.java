/*
 * Adds six route names for video screens to the caller's collector map, each key mapped to the
 * Activity class it opens; the table holds no state.
 */
package com.chenenyu.router.apt;

import com.lorrero.video.ui.author.RecAuthorListActivity;
import com.lorrero.video.ui.detail.VideoActivityV2;
import com.lorrero.video.ui.post.PostPgcVideoActivity;
import com.lorrero.video.ui.post.PostPgcVideoChoseVideoActivity;
import com.lorrero.video.ui.post.TrimVideoActivity;
import com.lorrero.video.ui.search.SearchVideoActivity;
import com.chenenyu.router.template.RouteTable;

import java.util.Map;

/**
 * Route table of video.
 */
public class Lib_videoRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("chose_post_pgc_video", PostPgcVideoChoseVideoActivity.class);
        collector.put("search_video", SearchVideoActivity.class);
        // VideoActivityV2 is registered here under "videoDetail" and is also the class keyed in
        // the video interceptor table, so both tables refer to it.
        collector.put("videoDetail", VideoActivityV2.class);
        collector.put("author_list", RecAuthorListActivity.class);
        collector.put("post_pgc_video", PostPgcVideoActivity.class);
        collector.put("trim_video", TrimVideoActivity.class);
    }
}

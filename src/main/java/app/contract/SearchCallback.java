package app.contract;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.garage.SerieBean;
import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.carseries.bean.SearchCarSeriesPostsResopnse;
import com.lorrero.lorrero.bean.SearchFeedResopnse;

import java.util.List;

/**
 * Results of SearchPresenter's searches. Every callback is empty, so a screen overrides only the
 * search it runs.
 */
public abstract class SearchCallback {

    public void onVideoSuccess(List<VideoItem> videoItems, int page) {
    }

    public void onVideoError(Throwable throwable, int page) {
    }

    public void onSeriesSuccess(List<SerieBean> series, int page) {
    }

    public void onSeriesError(Throwable throwable, int page) {
    }

    public void onCarSeriesPostsSuccess(SearchCarSeriesPostsResopnse data, int page) {
    }

    public void onCarSeriesPostsError(Throwable throwable, int page) {
    }

    public void onFeedSuccess(List<FeedBean> feeds, int page) {
    }

    public void onFeedError(Throwable throwable, int page) {
    }

    /**
     * The filtered feed search has no page: the sort and the tag filter of the request come back.
     */
    public void onFeedSearchSuccess(SearchFeedResopnse data, String sort, Integer tags) {
    }

    public void onFeedSearchError(Throwable throwable, String sort, Integer tags) {
    }

    public void onTribeSuccess(List<TribeBean> tribes, int page) {
    }

    public void onTribeError(Throwable throwable, int page) {
    }
}

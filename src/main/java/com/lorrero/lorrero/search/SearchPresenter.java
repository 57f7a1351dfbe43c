/*
 * Runs keyword search paging and hot-term loading for the search view over VideoService. Each
 * request kind keeps at most one pending Call in a field, which its callbacks clear before handing
 * results or errors to the view if one is attached. start counts the videos received so far for
 * the current keyword and is sent as the offset of the next 20-item page. firstPage chooses
 * whether a result replaces the list or extends it.
 */
package com.lorrero.lorrero.search;

import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.lorrero.model.rest.RestCallback;
import com.lorrero.lorrero.model.rest.RestClient;
import com.lorrero.base.module.rest.Base;
import com.lorrero.lorrero.model.rest.bean.SearchResult;
import com.lorrero.lorrero.model.rest.service.VideoService;

import java.util.List;

import retrofit2.Call;

public class SearchPresenter implements SearchContract.Presenter {
    private SearchContract.View view;
    private VideoService videoService;
    /**
     * Non-null while a request is in flight. Calls made while one is pending are ignored, not
     * queued, except a new keyword search, which replaces the pending search.
     */
    private Call<Base<List<String>>> hotCall;
    /**
     * Pending keyword search; a new keyword cancels and replaces it, while next-page or retry
     * calls made during it are dropped.
     */
    private Call<Base<SearchResult>> keywordCall;
    /**
     * Offset of the next page: reset to 0 per keyword and raised by each successful page's video
     * count, e.g. 0, then 20, then 40.
     */
    private int start = 0;
    private String keyword;

    public SearchPresenter(SearchContract.View view) {
        this.view = view;
        videoService = RestClient.getInstance().createRESTfulService(VideoService.class);
    }

    @Override
    public void onAttach(SearchContract.View view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void getHotTerms() {
        if (hotCall == null) {
            hotCall = videoService.getHotTerms();
            hotCall.enqueue(new RestCallback<>(new BaseCallback<List<String>>() {
                @Override
                public void onError(String msg) {
                    hotCall = null;
                    if (view != null)
                        view.onError(msg);
                }

                @Override
                public void onSuccess(List<String> list) {
                    hotCall = null;
                    if (view != null)
                        view.showHotTerms(list);
                }
            }));
        }
    }

    @Override
    public void searchByKeyword(String keyword) {
        this.keyword = keyword;
        start = 0;
        // Cancelling and clearing first lets search() send the new request; the old callback then
        // sees keywordCall != call and discards its result.
        if (keywordCall != null) {
            keywordCall.cancel();
            keywordCall = null;
        }
        search(keyword, true);
    }

    @Override
    public void searchNextPage() {
        search(keyword, false);
    }

    @Override
    public void retry() {
        // start is still 0 only if no page has succeeded yet, so the retry reloads the first page
        // instead of appending.
        search(keyword, start == 0);
    }

    private void search(String keyword, final boolean firstPage) {
        if (keywordCall == null) {
            final Call<Base<SearchResult>> call = videoService.searchVideoBykeyword(keyword, start, 20);
            keywordCall = call;
            call.enqueue(new RestCallback<>(new BaseCallback<SearchResult>() {
                @Override
                public void onError(String msg) {
                    // Drops callbacks from a Call that has been replaced, such as the error from a
                    // cancelled earlier search.
                    if (keywordCall != call)
                        return;
                    keywordCall = null;
                    if (view != null)
                        view.onError(msg);
                }

                @Override
                public void onSuccess(SearchResult result) {
                    if (keywordCall != call)
                        return;
                    keywordCall = null;
                    if (view != null) {
                        // start advances only when a view is attached, so a result arriving while
                        // detached leaves the offset unchanged and the same page is asked for
                        // again.
                        start += result.getVideos().size();
                        if (firstPage)
                            view.showKeywordVideos(result);
                        else
                            view.showNextPageVideos(result);
                    }
                }
            }));
        }
    }
}

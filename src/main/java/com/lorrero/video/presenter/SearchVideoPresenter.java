/*
 * Drives video search: getHotTerms fetches suggested terms, and searchByKeyword, searchNextPage
 * and retry all funnel into search. search requests 20 results from offset start for the stored
 * keyword. A new keyword resets start to 0, and each successful page adds its video count to
 * start. Results and errors reach the view only while one is attached.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.search.SearchResult;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.BaseCallback;
import com.lorrero.base.module.rest.RestCallback;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.video.model.rest.services.VideoService;

import java.util.List;

import retrofit2.Call;

/**
 * Keeps at most one request of each kind in flight. Calls made while one is pending are dropped,
 * not queued, except a new keyword search, which cancels the pending one.
 */
public class SearchVideoPresenter implements SearchVideoContract.Presenter {

    private SearchVideoContract.View view;

    private VideoService videoService;

    private Call<Base<List<String>>> hotCall;

    private Call<Base<SearchResult>> keywordCall;

    private String keyword;

    /**
     * Offset of the next page, equal to the number of videos received since the last keyword
     * search; for example, it is 40 after two pages of 20.
     */
    private int start = 0;

    public SearchVideoPresenter(SearchVideoContract.View view) {
        this.view = view;
        videoService = new LorreroApiRepo().create(VideoService.class);
    }

    @Override
    public void onAttach(SearchVideoContract.View view) {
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
                public void onError(String message) {
                    hotCall = null;
                    if (view != null) {
                        view.onError(message);
                    }
                }

                @Override
                public void onSuccess(List<String> data) {
                    hotCall = null;
                    if (view != null) {
                        view.showHotTerms(data);
                    }
                }
            }));
        }
    }

    @Override
    public void searchByKeyword(String keyword) {
        this.keyword = keyword;
        this.start = 0;
        if (keywordCall != null) {
            // Cancelling and clearing first lets search below start the new request, rather than
            // dropping it because one is pending.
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
        // A start of 0 means no page has arrived yet for this keyword, so the retried result is
        // shown as a first page; otherwise it is appended as the next page.
        search(keyword, start == 0);
    }

    private void search(String keyword, boolean fromSearchBox) {
        if (keywordCall == null) {
            final Call<Base<SearchResult>> call = videoService.searchVideoBykeyword(keyword, start, 20);
            keywordCall = call;
            call.enqueue(new RestCallback<>(new BaseCallback<SearchResult>() {
                @Override
                public void onError(String message) {
                    // A call replaced by searchByKeyword may still report back. Comparing it with
                    // the captured call keeps a stale response from clearing the newer call or
                    // reaching the view.
                    if (keywordCall != call) {
                        return;
                    }
                    keywordCall = null;
                    if (view != null) {
                        view.onError(message);
                    }
                }

                @Override
                public void onSuccess(SearchResult data) {
                    if (keywordCall != call) {
                        return;
                    }
                    keywordCall = null;
                    if (view != null) {
                        // The offset moves only while a view is attached, so a page that arrives
                        // after onDetach is not counted and will be requested again.
                        start = start + data.getVideos().size();
                        if (fromSearchBox) {
                            view.showKeywordVideos(data);
                        } else {
                            view.showNextPageVideos(data);
                        }
                    }
                }
            }));
        }
    }
}

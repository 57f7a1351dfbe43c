/*
 * Pairs the search screen with its presenter: the presenter loads hot terms, the first and later
 * pages of a keyword search and retries, and hands results back through the view's show methods.
 */
package com.lorrero.lorrero.search;

import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;
import com.lorrero.lorrero.model.rest.bean.SearchResult;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {
        void showHotTerms(List<String> terms);

        void showKeywordVideos(SearchResult result);

        void showNextPageVideos(SearchResult result);
    }

    interface Presenter extends BasePresenter<View> {
        void getHotTerms();

        void searchByKeyword(String keyword);

        void searchNextPage();

        void retry();
    }
}

/*
 * Contract between the search screen and its presenter: the presenter loads hot terms and keyword
 * results, and the view receives a first page through showKeywordVideos or a later page through
 * showNextPageVideos.
 */
package com.lorrero.video.presenter;

import com.lorrero.base.entity.search.SearchResult;
import com.lorrero.lorrero.base.BasePresenter;
import com.lorrero.base.ui.BaseView;

import java.util.List;

public interface SearchVideoContract {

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

/*
 * Search landing page with two sections: hot tags loaded once through TagPresenter, and the global
 * search history read from SearchHelper. Tapping a hot tag or a history word posts a type-one
 * SearchEvent on the "update_search_word" bus, which SearchActivity observes to run that search.
 * The history section is refreshed when the view is created, each time the fragment is shown
 * again, and after clearing.
 */
package com.lorrero.lorrero.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseFragment;
import com.lorrero.base.utils.SearchHelper;
import com.lorrero.feed.presenter.TagPresenter;
import com.lorrero.ucrop.R;
import com.google.android.flexbox.FlexboxLayout;

import app.callback.FollowHeadRecCallback;
import app.event.SearchEvent;

import java.util.List;

/**
 * 搜索  热门标签和历史搜索
 */
public class SearchHistoryFragment extends BaseFragment implements View.OnClickListener {


    TextView historySubtitle;

    TextView textviewClearHistory;
    FlexboxLayout tagLayoutHistory;
    RelativeLayout relativelayoutHistory;


    TextView hotSubtitle;
    FlexboxLayout tagLayoutHot;

    LinearLayout linearlayoutHot;



    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_search_history, null, false);

        historySubtitle = view.findViewById(R.id.historySubtitle);
        textviewClearHistory = view.findViewById(R.id.textview_clear_history);
        tagLayoutHistory = view.findViewById(R.id.tag_layout_history);
        relativelayoutHistory = view.findViewById(R.id.relativelayout_history);

        hotSubtitle = view.findViewById(R.id.hotSubtitle);
        tagLayoutHot = view.findViewById(R.id.tag_layout_hot);
        linearlayoutHot = view.findViewById(R.id.linearlayout_hot);

        textviewClearHistory.setOnClickListener(this);

        // A null or empty result hides the hot section; otherwise one tag view is inflated and
        // appended per TagBean, with the bean kept as the view tag for its click handler.
        tagPresenter = new TagPresenter(new FollowHeadRecCallback(){
            @Override
            public void onLoadRecTagListSuc(List<TagBean> followheadRecList) {
                super.onLoadRecTagListSuc(followheadRecList);
                if ( followheadRecList == null || followheadRecList.size() == 0){
                    linearlayoutHot.setVisibility(View.GONE);

                }else {
                    linearlayoutHot.setVisibility(View.VISIBLE);
                    for (final TagBean tag : followheadRecList) {
                        TextView tagView = (TextView) getLayoutInflater().inflate(R.layout.item_search_word_tag, tagLayoutHot, false);
                        tagView.setTag(tag);
                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TagBean tag = (TagBean) v.getTag();
                                // The tag name becomes the search word. Using type one means
                                // SearchActivity handles the event whether or not the search is
                                // product-only.
                                LiveDataBus.getInstance().getTypedChannel("update_search_word", SearchEvent.class).postValue(
                                        new SearchEvent(
                                                tag.getName(),
                                                SearchEvent.getTypeOne()
                                        )
                                );
                            }
                        });
                        tagView.setText(tag.getName());

                        tagLayoutHot.addView(tagView);
                    }
                }
            }
        });
        tagPresenter.loadRecTagList(0);

        updataSearchHistory();

        return view;
    }

    /**
     * Created per view in onCreateView, and detached and dropped in onDestroyView so callbacks do
     * not reach a destroyed view.
     */
    private TagPresenter tagPresenter;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(tagPresenter != null) {
            tagPresenter.onDetch();
            tagPresenter = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden){
            updataSearchHistory();
        }

    }

    /**
     * Reuses the TextView children already in the history layout instead of creating views. Child
     * i shows word i and surplus children are hidden, e.g. 5 children and 3 words show children 0
     * to 2 and hide 3 and 4. Words beyond the child count are not shown, and every child must be a
     * TextView for the cast. No words hides the whole section.
     */
    private void updataSearchHistory(){

        SearchHelper searchHelper = new SearchHelper();
        List<String> historySearch = searchHelper.getGobalHistorySearch();
        int historySize = historySearch.size();

        if (historySize == 0){
            relativelayoutHistory.setVisibility(View.GONE);
        }else {
            relativelayoutHistory.setVisibility(View.VISIBLE);
        }

        int childCount = tagLayoutHistory.getChildCount();
        for(int i=0; i<childCount; i++){
            TextView textview = (TextView) tagLayoutHistory.getChildAt(i);
            if (i >= historySize){
                textview.setVisibility(View.GONE);
            }else {
                String s = historySearch.get(i);
                textview.setVisibility(View.VISIBLE);
                textview.setText(s);
                // The word is kept as the view tag so the shared click handler posts the word
                // currently bound to that child.
                textview.setTag(s);
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String keyword = (String)v.getTag();
                        LiveDataBus.getInstance().getTypedChannel("update_search_word", SearchEvent.class).postValue(
                                new SearchEvent(
                                        keyword,
                                        SearchEvent.getTypeOne()
                                )
                        );
                    }
                });
            }
        }
    }

    /**
     * Clears the global history, then refreshes, which hides the history section because no words
     * remain.
     */
    public void onClearHistory(){
        SearchHelper searchHelper = new SearchHelper();
        searchHelper.clearGobalHistorySearch();
        updataSearchHistory();
    }

    @Override
    public void onClick(View v) {
        if ( v.getId() == R.id.textview_clear_history ){
            onClearHistory();
        }
    }
}

/*
 * Shows a paged list of feeds for one category, loaded 20 at a time. lazyLoad reads the category
 * id from the arguments, installs the adapter, and binds refresh to load from offset 0 and
 * load-more to load from the adapter's current item count. The presenter callback clears the
 * adapter when a page for offset 0 arrives and appends otherwise, so pages stack in load order.
 */
package com.lorrero.feed.ui.feed.list;

import com.lorrero.feed.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.feed.presenter.FeedPresenter;
import com.lorrero.feed.ui.profile.ProfileArticleAdapter;

import app.callback.CarSerieFeedListener;

import java.util.List;

public class CategoryFeedFragment extends BaseLazyFragment{
    @Override
    protected int setContentView() {
        return R.layout.fragment_profile_article;
    }
    PullLoadMoreRecyclerView recyclerviewProfileArticle;
    private FeedPresenter feedPresenter;
    private ProfileArticleAdapter profileArticleAdapter;
    /**
     * Also kept in the arguments, so an instance the framework recreates loads the same category.
     * One made through the no-arg constructor loads category 0.
     */
    private int categoryId = 0;

    /**
     * Used on re-creation. categoryId then comes from the arguments if they are set, and stays 0
     * otherwise.
     */
    public CategoryFeedFragment() {

    }

    /**
     * The suppressed lint check is the one that flags fragment constructors taking parameters.
     */
    @SuppressLint("ValidFragment")
    public CategoryFeedFragment(int categoryId){
        this.categoryId=categoryId;
        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        recyclerviewProfileArticle = (PullLoadMoreRecyclerView) rootView
                .findViewById(R.id.pullloadmorerecyclerview_feed);
        return rootView;
    }

    @Override
    public void doubleClickScrollToTop() {
        if (recyclerviewProfileArticle != null) {
            recyclerviewProfileArticle.smoothScrollToTop();
        }
    }

    @Override
    protected void lazyLoad() {
        // Arguments override the field when present. getInt yields 0 if the key is missing.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("category_id");
        }
        recyclerviewProfileArticle.setLinearLayout();
        profileArticleAdapter = new ProfileArticleAdapter(getActivity());
        recyclerviewProfileArticle.setAdapter(profileArticleAdapter);

        feedPresenter = new FeedPresenter(new CarSerieFeedListener(){
            @Override
            public void onLoadCategoryFeedListSuc(List<FeedBean> feedBeans, int offset) {
                recyclerviewProfileArticle.setPullLoadMoreCompleted();
                // Offset 0 marks a refresh, so old items are cleared first. For example, with 40
                // items shown, load-more requests offset 40 and the result is appended.
                if (offset == 0){
                    profileArticleAdapter.clear();
                }
                profileArticleAdapter.appendFeeds(feedBeans);
            }
        });
        recyclerviewProfileArticle.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                feedPresenter.loadCategoryFeedList(20, 0, categoryId);
            }

            @Override
            public void onLoadMore() {
                feedPresenter.loadCategoryFeedList(20,
                        profileArticleAdapter.getFeeds().size(),categoryId);
            }
        });
        // The presenter and listener are in place before the first refresh is requested.
        recyclerviewProfileArticle.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (feedPresenter !=null){
            feedPresenter.onDetch();
            feedPresenter = null;
        }
    }

    /**
     * Loads from the current item count rather than 0, so it requests the page after the loaded
     * items. It relies on lazyLoad having created the presenter and adapter.
     */
    @Override
    public void retry() {
        super.retry();
        feedPresenter.loadCategoryFeedList(20,
                profileArticleAdapter.getFeeds().size(),categoryId);
    }

}

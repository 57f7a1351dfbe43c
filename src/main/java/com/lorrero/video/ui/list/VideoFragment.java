/*
 * Shows one category's videos as a swipe-to-refresh list backed by a presenter, with the view
 * built lazily through lazyLoad. The first fetch starts only once the fragment is both resumed and
 * visible, whichever of onResume or setUserVisibleHint sees that pair last. Later pages come from
 * the adapter's load callbacks. A pull-to-refresh sets isRefresh so the next showVideos replaces
 * the list instead of appending to it. The presenter answers through showVideos or onError;
 * checkPresenter creates or re-attaches it, and onDestroyView detaches it.
 */
package com.lorrero.video.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.video.R;
import com.lorrero.video.presenter.VideoListContract;
import com.lorrero.video.presenter.VideoListPresenter;
import com.lorrero.video.ui.list.holder.VideoVH;

import java.util.List;

import session.UserSession;

/**
 * 视频列表
 *
 */

public class VideoFragment extends BaseLazyFragment implements VideoListContract.View, CommonRVAdapter.OnLoadListener, VideoTabFragment.TabReselectListener {
    /**
     * Kept across view recreation: initView builds it only when null, so the loaded items survive
     * when the view is torn down and rebuilt.
     */
    protected CommonRVAdapter adapter;
    protected VideoListContract.Presenter presenter;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    /**
     * Set by a pull-to-refresh and cleared by the next showVideos or onError; it decides whether
     * results replace the list or are appended.
     */
    protected boolean isRefresh;
    /**
     * Becomes true after the first successful showVideos; until then a fetch turns the spinner on,
     * and visibility or resume callbacks start the first fetch.
     */
    protected boolean loaded = false;
    private int clickPosition;
    /**
     * Sent to the presenter and used in the page-tracking name; onAttach reads it from the "id"
     * argument, or sets 0 when there are no arguments.
     */
    private int categoryId;

    @Override
    protected int setContentView() {
        return R.layout.fragment_video;
    }

    /**
     * Binds the refresh layout and the list from the inflated view. A pull only flags isRefresh
     * and asks the presenter to refresh; the reply in showVideos resets the adapter.
     */
    void initView(View v) {
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                checkPresenter();
                presenter.refresh(categoryId);
            }
        });
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (adapter == null) {
            adapter = CommonRVAdapter.newBuilder()
                    .addItemType(VideoItem.class, R.layout.item_video, new CommonRVAdapter.CreateViewHolder() {
                        @Override
                        public CommonViewHolder createVH(View view) {
                            return new VideoVH(view);
                        }
                    }).setLoadListener(this).build();
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        initView(view);
    }

    /**
     * Ensures a presenter is bound to this view: it creates one the first time, otherwise it
     * re-attaches the existing one that onDestroyView detached.
     */
    void checkPresenter() {
        if (presenter == null) {
            presenter = new VideoListPresenter(this);
        } else {
            presenter.onAttach(this);
        }
    }

    /**
     * Requests videos for the category. The spinner is forced on only before the first successful
     * load. Needs initView to have run, since refreshLayout is dereferenced.
     */
    protected void getVideos() {
        if (!loaded) {
            refreshLayout.setRefreshing(true);
        }
        checkPresenter();
        presenter.getVideos(categoryId);
    }

    /**
     * Retry and next page both go through getVideos with the same categoryId.
     */
    @Override
    public void retry() {
        getVideos();
    }

    @Override
    public void loadNextPage() {
        getVideos();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getInt("id");
        } else {
            categoryId = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one VideoVH uses when opening the detail page; on success the
        // row at clickPosition is rebound.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                adapter.notifyItemChanged(clickPosition);
            }
        }
    }

    @Override
    public void doubleClickScrollToTop() {
        super.doubleClickScrollToTop();
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first fetch needs both visibility and the resumed state; onResume checks the same
        // pair, so whichever callback comes last starts it.
        if (isVisibleToUser && isResumed()) {
            if (!loaded) {
                getVideos();
            }
        }
        // After the first load, becoming visible only re-binds the presenter and fetches nothing.
        if (loaded) {
            checkPresenter();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the child views and drops the view references before detaching the presenter; the
        // adapter field is kept for the next initView.
        if (getView() != null) {
            ((ViewGroup) getView()).removeAllViews();
        }
        recyclerView = null;
        refreshLayout = null;
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking puts the category id in the name and is paired with onPageEnd in onPause.
        UserSession.getInstance().onPageStart("VideoListScreen_" + categoryId);

        if (getUserVisibleHint()) {
            if (!loaded) {
                getVideos();
            }
        }
        if (loaded) {
            checkPresenter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UserSession.getInstance().onPageEnd("VideoListScreen_" + categoryId);
    }

    @Override
    public void onTabReselected() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showVideos(List<VideoItem> videoItems) {
        // A refresh result replaces the whole list; any other result is appended as the next page.
        if (isRefresh) {
            isRefresh = false;
            adapter.resetData(videoItems.toArray(), true);
        } else {
            adapter.append(videoItems.toArray(), true);
        }
        loaded = true;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String error) {
        // A failed refresh calls presenter.restore() and leaves the rows as they are; a failed
        // page load shows the adapter's failure row instead.
        if (isRefresh) {
            isRefresh = false;
            presenter.restore();
        } else {
            adapter.showLoadingFailure(null);
        }
        refreshLayout.setRefreshing(false);
    }
}

/*
 * Shows a paged list of videos for the category id read from the fragment arguments, and starts
 * loading only the first time the fragment is both resumed and visible to the user. A
 * VideoContract.Presenter is created on demand by checkPresenter, re-attached after the view is
 * rebuilt, and it calls back showVideos or onError. The isRefresh flag decides whether a result
 * replaces the list (swipe-to-refresh) or is appended (first load, next page, retry). After the
 * first success, visibility and resume changes only ask the presenter to check whether the login
 * state changed. Tapping a row opens VideoActivity for a result and redraws that row when it
 * returns RESULT_OK.
 */
package com.lorrero.lorrero.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.lorrero.R;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.videopage.VideoActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class VideoFragment extends Fragment implements VideoContract.View, CommonRVAdapter.OnLoadListener
{
    /**
     * Becomes true after the first successful showVideos; until then visibility and resume trigger
     * a load, afterwards they trigger checkDataSet instead.
     */
    protected boolean loaded = false;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected CommonRVAdapter adapter;
    protected VideoContract.Presenter presenter;
    /**
     * Set by the swipe listener and cleared by whichever of showVideos or onError handles the
     * answer.
     */
    protected boolean isRefresh;
    /**
     * Category id passed to every presenter request and used in the analytics page name; 0 when
     * the fragment has no arguments.
     */
    private int id;
    /**
     * Remembered so onActivityResult can redraw just the tapped row instead of the whole list.
     */
    private int clickPosition;

    private VideoVH.OnVideoItemClick itemClick = new VideoVH.OnVideoItemClick()
    {
        @Override
        public void onVideoItemClick(View view, int position, VideoItem data)
        {
            clickPosition = position;
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("video_info", data);
            // Request code 0 is the one onActivityResult checks for.
            startActivityForResult(intent, 0);
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

        }
    };

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            id = bundle.getInt("id");
        }
        else
        {

            id = 0;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed means onCreateView has already run, so getVideos can use refreshLayout; in a
        // pager this hint may arrive before the view exists.
        if (isVisibleToUser && this.isResumed() && !loaded)
        {
            getVideos();


        }
        // Runs whether the fragment became visible or hidden, so a login change made elsewhere is
        // picked up here.
        if (loaded)
        {
            checkPresenter();
            presenter.checkDataSet();
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();

        MobclickAgent.onPageStart("VideoListScreen_"+id); //手动统计页面("UMeng")
        // Mirrors setUserVisibleHint: whichever of the two callbacks arrives last with both
        // conditions true starts the first load.
        if (this.getUserVisibleHint() && !loaded)
        {
            getVideos();
        }
        if (loaded)
        {
            checkPresenter();
            presenter.checkDataSet();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("VideoListScreen_"+id);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        initView(view);
        return view;
    }

    void initView(View view)
    {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                isRefresh = true;
                checkPresenter();
                presenter.refresh(id);
            }
        });
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter outlives the view (onDestroyView clears only the views), so items already
        // loaded reappear when the view is rebuilt.
        if (adapter == null)
        {
            adapter = CommonRVAdapter.newBuilder()
                    .addItemType(VideoItem.class, R.layout.item_video, new CommonRVAdapter.CreateViewHolder()
                    {
                        @Override
                        public CommonViewHolder createVH(View view)
                        {
                            return new VideoVH(view, itemClick);
                        }
                    })
                    .setLoadListener(this)
                    .build();
        }
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebinding the row lets VideoVH read the watched state from WatchedRepo again.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK)
        {

            adapter.notifyItemChanged(clickPosition);

        }
    }

    @Override
    public void onDestroyView()
    {
        if (getView() != null)
        {
            ((ViewGroup) getView()).removeAllViews();
        }
        recyclerView = null;
        refreshLayout = null;
        super.onDestroyView();
        // The presenter is kept with its paging offset but detached, so late network answers are
        // dropped; checkPresenter re-attaches it later.
        if (presenter != null)
        {
            presenter.onDetach();
        }

    }

    @Override
    public void onError(String message)
    {
        // A failed refresh leaves the shown list untouched and puts the presenter's offset back to
        // its value before the refresh; a failed page load shows the adapter's failure item
        // instead.
        if (isRefresh)
        {
            isRefresh = false;
            presenter.restore();

        }
        else
        {
            adapter.showLoadingFailure(null);
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showVideos(List<VideoItem> list)
    {
        // A refresh replaces all rows, every other load appends the page to the end.
        if (isRefresh)
        {
            isRefresh = false;
            adapter.resetData(list.toArray(), true);
        }
        else
        {
            adapter.append(list.toArray(), true);

        }
        loaded = true;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void retry()
    {
        getVideos();

    }

    @Override
    public void loadNextPage()
    {
        getVideos();
    }

    @Override
    public void notifyDataSetChanged()
    {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    protected void getVideos()
    {
        // The swipe spinner is shown only before the first success; later page loads leave it off.
        if (!loaded) refreshLayout.setRefreshing(true);
        checkPresenter();
        presenter.getVideos(id);
    }

    void checkPresenter()
    {
        // First call creates the presenter for this view; later calls re-attach this view, since
        // onDestroyView detaches it.
        if (presenter == null)
        {
            presenter = new VideoPresenter(this);
        }
        else
        {
            presenter.onAttach(this);
        }
    }
}

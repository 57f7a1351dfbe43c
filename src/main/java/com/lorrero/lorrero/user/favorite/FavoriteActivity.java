/*
 * Shows the signed-in user's favourite videos in a list and pages through them with a
 * FavoritePresenter. onCreate builds the list and asks for the first page. The presenter answers
 * through onLoadVideos, onRefreshVideos, onError and onRefreshFailure, and each of these also
 * stops the refresh spinner. The adapter calls back loadNextPage and retry, and a swipe calls
 * presenter.refresh. A tapped row opens VideoActivity for a result, so only that row is redrawn
 * when it comes back.
 */
package com.lorrero.lorrero.user.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.lorrero.main.VideoVH;
import com.lorrero.lorrero.videopage.VideoActivity;

import java.util.List;

/**
 * The user's collected videos (video/favorites), 20 a page, with pull-to-refresh; a row opens the
 * video page.
 */
public class FavoriteActivity extends AppCompatActivity implements FavoriteContract.View,
        CommonRVAdapter.OnLoadListener {

    private FavoriteContract.Presenter presenter;
    private CommonRVAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Row last opened in VideoActivity, read back in onActivityResult to redraw that one item.
     */
    private int clickPosition;

    private VideoVH.OnVideoItemClick itemClick = new VideoVH.OnVideoItemClick() {
        @Override
        public void onVideoItemClick(View view, int position, VideoItem data) {
            clickPosition = position;
            Intent intent = new Intent(FavoriteActivity.this, VideoActivity.class);
            intent.putExtra(VideoActivity.VIDEO_INFO, data);
            // Request code 0 is the one onActivityResult checks.
            startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.action_bar_title)).setText("我的收藏");

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each VideoItem gets an item_video row held by a VideoVH, which reports taps to
        // itemClick; the activity itself is the adapter's load listener for paging and retry.
        adapter = CommonRVAdapter.newBuilder()
                .addItemType(VideoItem.class, R.layout.item_video, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new VideoVH(view, itemClick);
                    }
                })
                .setLoadListener(this)
                .build();
        recyclerView.setAdapter(adapter);

        // The presenter is created once the adapter exists, since its callbacks write to it. The
        // spinner is turned on by hand because this first load does not come from a swipe.
        presenter = new FavoritePresenter(this);
        presenter.getFavoriteVideos();
        refreshLayout.setRefreshing(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the video page redraws the row; leaving that page with the back
        // button leaves the list as it is.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            adapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public void onError(String msg) {
        refreshLayout.setRefreshing(false);
        adapter.showLoadingFailure(msg);
    }

    @Override
    public void onLoadVideos(List<VideoItem> videos) {
        refreshLayout.setRefreshing(false);
        // The flag is true only for a full page: 20 videos give true, 13 give false.
        adapter.append(videos.toArray(), videos.size() >= 20);
    }

    @Override
    public void onRefreshVideos(List<VideoItem> videos) {
        refreshLayout.setRefreshing(false);
        // A refresh replaces all rows instead of appending, with the same full-page rule.
        adapter.resetData(videos.toArray(), videos.size() >= 20);
    }

    @Override
    public void onRefreshFailure() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void retry() {
        // Same call as the first load, made again after a failed page.
        presenter.getFavoriteVideos();
    }

    @Override
    public void loadNextPage() {
        // Same call again, made when the adapter asks through OnLoadListener.
        presenter.getFavoriteVideos();
    }
}

/*
 * Lists the current user's own comments, with pull-to-refresh and paging. The presenter fetches
 * pages of 20. The first load and each later page are appended through showMyReplies, while a
 * refresh replaces the whole list through onRepliesRefreshed. The adapter's retry and
 * load-next-page callbacks both call getMyReplies again, because the presenter keeps track of the
 * offset itself. Rows are CommentVH built with the one-argument constructor, which shows the video
 * title and opens the video when tapped.
 */
package com.lorrero.lorrero.user.comment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.model.rest.bean.Comment;

import java.util.List;

public class CommentActivity extends AppCompatActivity implements CommentContract.View, CommonRVAdapter.OnLoadListener {

    private CommentContract.Presenter presenter;
    private CommonRVAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.action_bar_title)).setText("我的评论");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only Comment items are registered, each bound to item_comment through the one-argument
        // CommentVH constructor.
        adapter = CommonRVAdapter.newBuilder()
                .addItemType(Comment.class, R.layout.item_comment, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View itemView) {
                        return new CommentVH(itemView);
                    }
                })
                .setLoadListener(this)
                .build();
        recyclerView.setAdapter(adapter);

        presenter = new CommentPresenter(this);
        presenter.getMyReplies();
        // The spinner is turned on by hand for the first load; SwipeRefreshLayout shows it on its
        // own only when the user pulls.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onError(String message) {
        refreshLayout.setRefreshing(false);
        // Covers a failed first load or next page; a failed refresh goes through onRefreshFailed
        // instead and keeps the current rows.
        adapter.showLoadingFailure(message);
    }

    @Override
    public void showMyReplies(List<Comment> comments) {
        refreshLayout.setRefreshing(false);
        // A full page tells the adapter that more may follow: 20 items gives true, 7 gives false.
        // The 20 must match the page size requested in CommentPresenter.
        adapter.append(comments.toArray(), comments.size() >= 20);
    }

    @Override
    public void onRepliesRefreshed(List<Comment> comments) {
        refreshLayout.setRefreshing(false);
        // The list is replaced instead of appended, with the same full-page rule deciding whether
        // more can be loaded.
        adapter.resetData(comments.toArray(), comments.size() >= 20);
    }

    @Override
    public void onRefreshFailed() {
        // Only the spinner is stopped; the old rows stay, and the presenter has already restored
        // its offset.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void retry() {
        // The failed request did not advance the presenter's offset, so this asks for the same
        // page again.
        presenter.getMyReplies();
    }

    @Override
    public void loadNextPage() {
        presenter.getMyReplies();
    }
}

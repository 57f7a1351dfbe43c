/*
 * Shows a video's comments in a full-width dialog fragment: a header sized from the screen width,
 * with the title, comment count and buttons, above a blurred cover and a paged list that can be
 * refreshed by swiping. The fragment needs a "video" Parcelable argument, and onCreateView builds
 * the header, then the list and CommentPresenter, and starts the first page load. The presenter
 * reports back through the CommentContract.View methods, and the adapter's load listener asks it
 * for further pages. A like tap goes to the presenter, and the tapped view holder waits in
 * commentMap until the like result removes it. A reply posted in ReplyActivity that returns
 * RESULT_OK triggers a refresh.
 */
package com.lorrero.lorrero.videopage;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.Device;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.lorrero.common.FixAppcompatDialog;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.rest.bean.Comment;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.user.comment.CommentVH;
import com.lorrero.lorrero.user.login.LoginActivity;
import com.lorrero.lorrero.videopage.reply.ReplyActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class CommentDialog extends DialogFragment implements CommentContract.View,
        CommonRVAdapter.OnLoadListener {

    private DialogInterface.OnDismissListener dismissListener;
    private VideoItem videoItem;
    private SwipeRefreshLayout refreshLayout;
    private CommentPresenter presenter;
    private CommonRVAdapter adapter;
    /**
     * Holds the view holder for each like request in flight, keyed by its comment; onThumbup or
     * onThumbupError removes the entry.
     */
    private HashMap<Comment, CommentVH> commentMap = new HashMap<>();

    /**
     * The positive button of the login prompt opens LoginActivity, and cancelling only closes the
     * prompt.
     */
    private ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onDialogPositiveClick(String tag) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A transparent window background means only the inflated layout draws the dialog's look.
        Dialog dialog = new FixAppcompatDialog(getActivity(), getTheme());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommentDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommentDialog");
    }

    /**
     * The base class handles dismissal first, then the listener given to setDismissListener is
     * told.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // The arguments bundle must exist and carry "video". setUpperView tolerates a null item,
        // but setCommentContent uses it without a check.
        videoItem = getArguments().getParcelable("video");
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        setUpperView(view);
        setCommentContent(view);
        return view;
    }

    private void setUpperView(final View view) {
        RelativeLayout upperLayout = (RelativeLayout) view.findViewById(R.id.upper);
        Device device = LorreroApplication.getApplication().getDevice();
        int w = device.getWidthPixels();
        // Header height is the width times a fixed ratio, truncated; for example, 1080 px wide
        // gives 638, and on API 21 and above a 63 px status bar brings it down to 575.
        int h = (int) (w * 0.5915493f);
        if (Build.VERSION.SDK_INT >= 21) {
            h = h - getStatusBarHeight();
        }
        ViewGroup.LayoutParams params = upperLayout.getLayoutParams();
        // The inflated view may have no layout params yet, because it is not attached, so new ones
        // are made in that case.
        if (params == null) {
            params = new ViewGroup.LayoutParams(w, h);
        } else {
            params.width = w;
            params.height = h;
        }
        upperLayout.setLayoutParams(params);

        if (videoItem != null) {
            TextView title = (TextView) view.findViewById(R.id.video_title);
            title.setText(videoItem.getTitle());
            TextView commentCount = (TextView) view.findViewById(R.id.video_comment_count);
            // The count comes from videoItem as it was when the dialog opened, and nothing here
            // updates it after a refresh.
            commentCount.setText(String.format("- %d 条评论 -", videoItem.getReplyCount()));

            view.findViewById(R.id.video_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            view.findViewById(R.id.video_comment_reply).setOnClickListener(new View
                    .OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replying needs a logged-in user; otherwise the same login prompt used for
                    // likes is shown.
                    if (DataCenter.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(), ReplyActivity.class);
                        intent.putExtra("cover", videoItem.getCover());
                        intent.putExtra("id", videoItem.getId());
                        intent.putExtra("title", videoItem.getTitle());
                        // Request code 0 is the one onActivityResult checks to refresh the list.
                        startActivityForResult(intent, 0);
                    } else {
                        showLoginTip();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the reply screen refreshes; a cancelled reply leaves the
        // list as it is.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            presenter.refresh(videoItem.getId());
        }
    }

    /**
     * Uses the platform's status_bar_height dimension when it exists, and otherwise 24 dp
     * converted with the device density, for example 72 px at density 3.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            result = (int) (24 * LorreroApplication.getApplication().getDevice().getDensity());
        }
        return result;
    }

    private void setCommentContent(View view) {
        SimpleDraweeView bg = (SimpleDraweeView) view.findViewById(R.id.video_comment_background);
        // A null cover falls back to Uri.EMPTY, so the call always gets a non-null Uri.
        FrescoUtil.getInstance().setBlurImageUri(bg, videoItem.getCover() == null ? Uri.EMPTY : Uri.parse
                (videoItem.getCover()));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh(videoItem.getId());
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each Comment row uses item_comment with a CommentVH that reports like taps to
        // onThumbupClick, and this dialog is the load listener for retry and next-page requests.
        adapter = CommonRVAdapter.newBuilder().addItemType(Comment.class, R.layout
                .item_comment, new CommonRVAdapter.CreateViewHolder() {
            @Override
            public CommonViewHolder createVH(View view) {
                return new CommentVH(view, onThumbupClick);
            }
        }).setLoadListener(this).build();
        recyclerView.setAdapter(adapter);

        // The presenter is created only after the adapter and refreshLayout exist, because its
        // callbacks use both.
        presenter = new CommentPresenter(this);
        presenter.getComments(videoItem.getId());

        // The spinner is turned on for the first load; showComments, showFreshComments, onError
        // and onRefreshFailed turn it off.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onError(String message) {
        // A failed page load puts the adapter into its failure state with the message and stops
        // the spinner.
        adapter.showLoadingFailure(message);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onThumbupError(Comment comment) {
        // The parked holder is dropped so the map does not keep it, and its displayed like state
        // stays unchanged.
        commentMap.remove(comment);
    }

    @Override
    public void onThumbup(Comment comment) {
        // Only the holder parked when that comment was tapped is updated; if no entry exists,
        // nothing changes on screen.
        CommentVH vh = commentMap.remove(comment);
        if (vh != null) {
            vh.setThumbState();
        }
    }

    @Override
    public void showLoginTip() {
        ConfirmDialog dialog = ConfirmDialog.getInstance("需要先登录才能赞哦", null, "去登录",
                "取消");
        dialog.setListener(listener);
        // The hosting activity is cast to AppCompatActivity to reach the support fragment manager,
        // so it must be one.
        dialog.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), null);
    }

    @Override
    public void showComments(List<Comment> list) {
        // A full page of 20 (the presenter's page size) tells the adapter more may follow; for
        // example, 20 keeps loading enabled, while 7 marks the end.
        adapter.append(list.toArray(), list.size() >= 20);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshFailed() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showFreshComments(List<Comment> list) {
        // A refresh replaces the whole list, using the same full-page rule to decide whether more
        // pages can be loaded.
        adapter.resetData(list.toArray(), list.size() >= 20);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void retry() {
        // Retries from the presenter's current offset; if a request is still pending, the
        // presenter ignores the call.
        presenter.getComments(videoItem.getId());
    }

    @Override
    public void loadNextPage() {
        // The presenter tracks the offset, so asking again with the same video id fetches the page
        // after the ones already shown.
        presenter.getComments(videoItem.getId());
    }

    private CommentVH.OnThumbupClick onThumbupClick = new CommentVH.OnThumbupClick() {
        @Override
        public void onThumbup(Comment comment, CommentVH vh) {
            presenter.thumbup(comment);
            // The holder is stored for the result callbacks to find; the presenter's request is
            // asynchronous, so the entry is in place before a result arrives.
            commentMap.put(comment, vh);
        }
    };

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}

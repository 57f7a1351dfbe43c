/*
 * Lists the user's replies in a pull-to-refresh, load-more recycler, paging through
 * ReplyListPresenter 20 at a time. onViewCreated builds an adapter with one row type, wires the
 * pull callbacks to the presenter, creates the presenter and starts a refresh. Each result comes
 * back with an actIndex: 0 is handled as a refresh that replaces the rows, and any other value as
 * a page to append. A successful refresh also sets the reply unread count to 0 and posts a
 * message-count refresh. The presenter is detached and dropped in onDestroyView, and a new one is
 * made with the next view.
 */
package com.lorrero.lorrero.ui.fourthTab.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.CommentCallback;
import app.event.ExitEvent;
import com.lorrero.lorrero.model.rest.helper.UnreadHelper;

import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseFragment;
import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.lorrero.bean.ReplyListResponse;
import com.lorrero.lorrero.presenter.comment.ReplyListPresenter;
import com.lorrero.lorrero.ui.fourthTab.comment.holder.ReplyListVH;
import com.lorrero.ucrop.R;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; doubleClickScrollToTop checks it because it can be called before
     * the view exists.
     */
    PullLoadMoreRecyclerView pullloadmorerecyclerviewReplyList;

    private CommonRVAdapterV2 replyListAdapter;
    private ReplyListPresenter replyListPresenter;

    @Override
    public void doubleClickScrollToTop() {
        if (pullloadmorerecyclerviewReplyList != null){
            pullloadmorerecyclerviewReplyList.smoothScrollToTop();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent and without attaching, so the fragment framework adds the
        // returned view itself.
        View rootView = inflater.inflate(com.lorrero.ucrop.R.layout.fragment_pull_loadmore_recyclerview_layout, null, false);
        pullloadmorerecyclerviewReplyList = rootView.findViewById(com.lorrero.ucrop.R.id.pullloadmorerecyclerview);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached along with the view, because its callbacks below touch views of this fragment.
        if (replyListPresenter!=null) {
            replyListPresenter.onDetch();
            replyListPresenter = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        replyListAdapter = CommonRVAdapterV2.newBuilder(getContext())
                .addItemType(ReplyListVH.ReplyItem.class, R.layout.reply_list_item_layout, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(View rootView) {
                        return new ReplyListVH(rootView);
                    }
                }).build();

        pullloadmorerecyclerviewReplyList.setLinearLayout();
        pullloadmorerecyclerviewReplyList.setAdapter(replyListAdapter);
        pullloadmorerecyclerviewReplyList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for offset 0 and 20 items.
                replyListPresenter.loadReplies(0, 20);
            }

            @Override
            public void onLoadMore() {
                // The next page starts at the number of items already held, e.g. two full pages
                // give 40 and so loadReplies(40, 20).
                replyListPresenter.loadReplies(replyListAdapter.getDataCount(), 20);
            }
        });
        replyListPresenter = new ReplyListPresenter(new CommentCallback() {
            @Override
            public void onReplyListError(Throwable e, int actIndex) {
                super.onReplyListError(e, actIndex);
                // Any error ends the loading indicator, but only a failed refresh swaps in the
                // retry view; a failed later page keeps the rows already shown.
                dismissMiddleView();
                pullloadmorerecyclerviewReplyList.setPullLoadMoreCompleted();
                if (actIndex == 0) {
                    showRetryView();
                }
            }

            @Override
            public void onReplyListSuccess(List<ReplyListResponse.ReplyBean> replyBean, int actIndex) {
                super.onReplyListSuccess(replyBean, actIndex);
                pullloadmorerecyclerviewReplyList.setPullLoadMoreCompleted();
                // An empty refresh shows the empty view and stops here, while an empty later page
                // just appends nothing.
                if ((replyBean == null || replyBean.size() == 0)
                    && actIndex == 0) {
                    showEmptyView("");
                    return;
                }
                List<Object> replyItems = new ArrayList<>();
                for (ReplyListResponse.ReplyBean itemBean : replyBean) {
                    ReplyListVH.ReplyItem replyItem = new ReplyListVH.ReplyItem(itemBean);
                    replyItems.add(replyItem);
                }

                // A refresh replaces every row, zeroes the reply unread count and tells
                // message_count_refresh listeners to re-read counts; later pages only append.
                if (actIndex == 0) {
                    replyListAdapter.resetData(replyItems.toArray());
                    UnreadHelper.getInstance().setReplyUnreadCount(0);
                    LiveDataBus.getInstance().getTypedChannel("message_count_refresh" , ExitEvent.class).postValue(new ExitEvent());
                } else {
                    replyListAdapter.append(replyItems.toArray());
                }
            }
        });
        // The pull listener above uses replyListPresenter, so the presenter must be assigned
        // before this first load starts.
        pullloadmorerecyclerviewReplyList.refresh();
    }


}

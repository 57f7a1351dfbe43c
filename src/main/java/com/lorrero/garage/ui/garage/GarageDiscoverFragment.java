/*
 * Shows the users attached to a garage and series, loaded through GarageCarPresenter into
 * GarageDiscoverAdapter. The first request, load-more and retry all call loadCarFriendList with
 * the same fixed values and the current user count. When the tab becomes visible, the host's add
 * bar is sent a non-editable state with no text or listener.
 */
package com.lorrero.garage.ui.garage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;

import com.lorrero.garage.view.GarageCarView;

import java.util.List;

public class GarageDiscoverFragment extends BaseLazyFragment  {

    /**
     * Bound in onCreateView and null before it, hence the null check in doubleClickScrollToTop.
     */
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    private GarageCarPresenter garageCarPresenter;

    private GarageDiscoverAdapter garageDiscoverAdapter;

    private int garageId;
    private int seriesId;

    @Override
    public void doubleClickScrollToTop() {
        if(pullLoadMoreRecyclerView!=null){
            pullLoadMoreRecyclerView.smoothScrollToTop();
        }
    }

    @Override
    protected void lazyLoad() {

        // Each id defaults to 0 when its argument is missing.
        garageId = getArguments().getInt("fragment_garage_id");
        seriesId = getArguments().getInt("fragment_seriers_id");

        garageDiscoverAdapter = new GarageDiscoverAdapter(getActivity());
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(garageDiscoverAdapter);
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        // The listener reads the garageCarPresenter field, which is assigned just below before the
        // first request is made.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // The number of users already loaded is sent, so each request depends on how many
                // came before.
                garageCarPresenter.loadCarFriendList(20,
                        garageId,seriesId,
                        garageDiscoverAdapter.getUsers().size(),1);
            }
        });

        garageCarPresenter = new GarageCarPresenter(new GarageCarView() {
            @Override
            public void onloadCarFriendListSuc(List<User> list, int page) {

                garageDiscoverAdapter.addUsers(list);
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                dismissMiddleView();

                // An empty first page shows the empty view. An empty later page toasts the
                // end-of-list message, e.g. a third request that returns nothing.
                if(page == 0 && garageDiscoverAdapter.getItemCount() == 0){
                    showEmptyView(getString(R.string.no_data));
                }else if((list == null || list.size() == 0)){
                    ToastUtils.showLong(R.string.list_footer_end);
                }
            }

            @Override
            public void onloadCarFriendListFail(Throwable throwable, int page) {
                super.onloadCarFriendListFail(throwable, page);
                dismissMiddleView();

                // A failed first page shows the retry view. A failed later page only toasts and
                // keeps the loaded users.
                if(page == 0) {
                    showRetryView();
                }else{
                    ToastUtils.showLong(R.string.load_more_fail);
                }
            }
        });

        garageCarPresenter.loadCarFriendList(20,
                garageId,seriesId,
                garageDiscoverAdapter.getUsers().size(),1);

        // The loading view is shown after the request is issued. Both callbacks dismiss it through
        // dismissMiddleView.
        showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        pullLoadMoreRecyclerView = view.findViewById(R.id.pullloadmorerecyclerview);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (garageCarPresenter != null) {
            garageCarPresenter.onDetch();
            garageCarPresenter = null;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_pull_loadmore_recyclerview_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Re-sends the request with the current user count, which is 0 after a failed first page.
     */
    @Override
    public void retry() {
        super.retry();

        garageCarPresenter.loadCarFriendList(20,
                garageId,seriesId,
                garageDiscoverAdapter.getUsers().size(),1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser)
            return;

        Activity activity = getActivity();
        // Only a GarageDetailActivity host is told about the add bar. It receives false, empty
        // text and no listener.
        if(activity instanceof GarageDetailActivity){
            ((GarageDetailActivity)activity).showAddLayout(false,"",null);
        }

    }
}

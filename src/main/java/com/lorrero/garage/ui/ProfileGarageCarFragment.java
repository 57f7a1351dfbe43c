/*
 * Lists the garage cars of the user whose id arrives in the fragment arguments, loading them
 * through GarageCarPresenter when the lazy fragment first becomes active. Presenter callbacks feed
 * the adapter and then decide between content, an empty view, a retry view or a toast. When the
 * viewed user is the signed-in user, a "garage_change" bus event triggers a reload. The adapter
 * also learns whether the list is the user's own, and the empty view is suppressed in that case.
 */
package com.lorrero.garage.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;

import java.util.List;

import app.event.GarageChangeEvent;

import session.UserSession;

import com.lorrero.garage.view.GarageCarView;

public class ProfileGarageCarFragment extends BaseLazyFragment {
    /**
     * Read from the "fragment_target_uid" argument in lazyLoad, with -1 when absent; it is
     * compared with the session user id to decide owner-only behaviour.
     */
    private int targetUserId;

    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    private GarageCarPresenter garageCarPresenter;

    private ProfileGarageCarAdapter profileGarageCarAdapter;

    /**
     * The middle view is dismissed first so an earlier loading or empty state never lingers. The
     * owner never sees the empty view. For anyone else it appears only when there are no garages
     * and no next-car entry, so either callback can clear it.
     */
    private void checkShowEmptyView() {
        dismissMiddleView();
        if(UserSession.getInstance().getUserId() == targetUserId) {
            return;
        }
        if(profileGarageCarAdapter.getGarages().size() == 0 && profileGarageCarAdapter.getNextCarGarage() == null) {
            showEmptyView("暂无座驾或座驾尚未认证");
        }
    }

    private void initLiveData() {
        // Subscribes only for the owner, so other users' lists never reload on garage changes. It
        // is tied to this fragment as owner.
        if(UserSession.getInstance().getUserId() == targetUserId) {
            LiveDataBus.observeOwner(this, "garage_change", GarageChangeEvent.class, new BaseLiveObserver<GarageChangeEvent>() {
                @Override
                public void onEventReceived(@NonNull GarageChangeEvent garageChangeEvent) {
                    showLoading();
                    if(targetUserId == UserSession.getInstance().getUserId()) {
                        // Uses the same arguments as the initial load, so the whole list is
                        // fetched again rather than appended.
                        garageCarPresenter.loadGarageCarList(100, 0, targetUserId);
                    }
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        // The callbacks use profileGarageCarAdapter, which is assigned a few lines later. That is
        // fine because no request starts until loadGarageCarList runs at the end of this method.
        garageCarPresenter = new GarageCarPresenter(new GarageCarView() {
            @Override
            public void onLoadGarageCarListSuccess(List<GarageBean> garageBeans, int pos) {
                profileGarageCarAdapter.updateGarages(garageBeans);
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                checkShowEmptyView();
            }

            @Override
            public void onLoadGarageCarListFail(Throwable ex, int pos) {
                super.onLoadGarageCarListFail(ex, pos);
                mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                dismissMiddleView();
                // A pos of 0 means the failed request was the first page, so the whole screen
                // switches to a retry view. Any other position keeps the existing list and only
                // shows a toast.
                if(pos == 0) {
                    showRetryView();
                } else {
                    ToastUtils.showLong(R.string.load_more_fail);
                }
            }

            @Override
            public void onLoadNextCarSuccess(GarageBean garageBean) {
                super.onLoadNextCarSuccess(garageBean);
                profileGarageCarAdapter.setNextCarGarage(garageBean);
                checkShowEmptyView();
            }
        });

        targetUserId = getArguments().getInt("fragment_target_uid", -1);
        // The boolean tells the adapter whether the viewer owns this garage. The same comparison
        // gates the empty view and the live-data subscription.
        profileGarageCarAdapter = new ProfileGarageCarAdapter(getActivity(), targetUserId == UserSession.getInstance().getUserId());
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(new GarageCarDecoration());
        mPullLoadMoreRecyclerView.setAdapter(profileGarageCarAdapter);
        // Loading more is turned off and onLoadMore is empty, so only pull-to-refresh and the
        // initial request fetch data.
        mPullLoadMoreRecyclerView.setPushRefreshEnable(false);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                garageCarPresenter.loadGarageCarList(100, 0, targetUserId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        showLoading();
        garageCarPresenter.loadGarageCarList(100, 0, targetUserId);

        // This must run after targetUserId is read, because initLiveData compares it with the
        // session id. Run earlier, it would still hold the default 0.
        initLiveData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mPullLoadMoreRecyclerView = view.findViewById(R.id.pullloadmorerecyclerview);
        return view;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_pull_loadmore_recyclerview_layout;
    }

    @Override
    public void retry() {
        super.retry();
        // The retry view is only shown for a failed first page, so retry reloads from offset 0.
        garageCarPresenter.loadGarageCarList(100, 0, targetUserId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is only created in lazyLoad, so it can still be null if the view is
        // destroyed before the fragment was ever made visible.
        if(garageCarPresenter != null) {
            garageCarPresenter.onDetch();
            garageCarPresenter = null;
        }
    }

    /**
     * Adds 16dp above every row, plus 65dp below the last row only, so the final card clears
     * whatever overlays the bottom. For example, with 5 items only the view at adapter position 4
     * gets the bottom gap.
     */
    public static class GarageCarDecoration extends RecyclerView.ItemDecoration {
        private int topOffset = (int) DensityUtils.dp2px(16);
        private int bottomOffset = (int) DensityUtils.dp2px(65);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = topOffset;
            if(parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = bottomOffset;
            }
        }
    }
}

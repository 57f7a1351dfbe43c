/*
 * Shows one garage's tuning list and, for the garage's own owner, an add-tuning button in the
 * hosting GarageDetailActivity. lazyLoad creates the presenter and adapter, reads the garage id
 * and starts the load. onViewCreated subscribes to "change_tuning_part" events so the list reloads
 * after an edit. setUserVisibleHint sets up the add button when the page becomes visible, and
 * onDestroyView detaches the presenter.
 */
package com.lorrero.garage.ui.garage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.garage.GarageTuningBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageTuningPresenter;
import com.lorrero.garage.widget.FillTuningDialog;

import com.lorrero.base.event.ChangeTuningEvent;

import com.lorrero.garage.view.GarageTuningView;

import session.UserSession;

public class GarageTuningFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Found in onCreateView from the fragment's layout.
     */
    RecyclerView recyclerViewGarageTuning;
    private GarageTuningPresenter garageTuningPresenter;
    private GarageTuningAdapter garageTuningAdapter;

    /**
     * Stays null until lazyLoad runs; the event handler uses that to skip reloads before setup.
     */
    private Integer garageId;

    @Override
    public void onClick(View v) {

    }

    private void initAddLayout() {
        Bundle bundle = getArguments();
        int userId = bundle.getInt("fragment_garage_user_id", 0);
        // The add button is offered only when the garage's user id from the arguments equals the
        // signed-in user's id; an absent id defaults to 0. getCurrentUser() must not be null here.
        boolean isCurrentUser = userId == UserSession.getInstance().getCurrentUser().getId();
        if (getActivity() instanceof GarageDetailActivity) {
            // Does nothing while the adapter is still null, that is before lazyLoad has run.
            if (garageTuningAdapter != null) {
                garageTuningAdapter.setUserId(userId);
                ((GarageDetailActivity) getActivity()).showAddLayout(isCurrentUser, getString(R.string.add_tuning_list),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog gets the garage id held at click time.
                                FillTuningDialog fillTuningDialog = new FillTuningDialog(getActivity(), garageId);
                                fillTuningDialog.show();
                            }
                        });
            }
        }
    }


    @Override
    public void doubleClickScrollToTop() {
        if (recyclerViewGarageTuning != null && recyclerViewGarageTuning.getLayoutManager() != null) {
            recyclerViewGarageTuning.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void lazyLoad() {
        garageTuningPresenter = new GarageTuningPresenter(new GarageTuningView() {
            @Override
            public void onloadGarageTuningFail(Throwable throwable) {
                super.onloadGarageTuningFail(throwable);
                showRetryView();
            }

            @Override
            public void onloadGarageTuningSuc(GarageTuningBean bean) {
                dismissMiddleView();
                // With no tuning parts the empty view is shown instead of filling the adapter.
                if (bean.getTuningPartsCount() == 0) {
                    showEmptyView(getString(R.string.no_garage_tuning));
                } else {
                    garageTuningAdapter.loadTuning(bean);
                }

            }
        });

        Bundle bundle = getArguments();
        // getInt without a default returns 0 when the key is absent.
        garageId = bundle.getInt("fragment_garage_id");
        // The adapter gets the garage id before any data arrives, so the first detail rows already
        // carry it.
        garageTuningAdapter = new GarageTuningAdapter(getActivity());
        garageTuningAdapter.setGarageId(garageId);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewGarageTuning.setLayoutManager(mLayoutManager);
        recyclerViewGarageTuning.setAdapter(garageTuningAdapter);
        // The request is sent before the loading view shows, and dismissMiddleView in the success
        // callback clears that view.
        garageTuningPresenter.loadTuning(garageId);
        showLoading();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_garage_tuning;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recyclerViewGarageTuning = view.findViewById(R.id.recyclerView_garage_tuning);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initAddLayout();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (garageTuningPresenter != null) {
            // Dropping the reference after detaching means a later retry or event cannot reach a
            // presenter tied to the destroyed view.
            garageTuningPresenter.onDetch();
            garageTuningPresenter = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reloads the tuning list when a tuning part changes. The observer is bound to this
        // fragment's view lifecycle.
        LiveDataBus.observeOwner(getViewLifecycleOwner(), "change_tuning_part", ChangeTuningEvent.class, new BaseLiveObserver<ChangeTuningEvent>() {
            @Override
            public void onEventReceived(@NonNull ChangeTuningEvent event) {
                // Reloads only after lazyLoad has created the adapter and read the garage id.
                if (garageTuningAdapter != null && garageId != null) {
                    garageTuningPresenter.loadTuning(garageId);
                    showLoading();
                }
            }
        });
    }

    @Override
    public void retry() {
        super.retry();
        // Retries with the garage id read in lazyLoad.
        garageTuningPresenter.loadTuning(garageId);
    }
}

/*
 * Shows a pull-to-refresh, load-more list of garages for one tag, 20 per request. onCreateView
 * finds the list view, and lazyLoad reads the tag id, wires refresh and load-more to the
 * presenter, builds the adapter and presenter, then asks for the first page. The presenter's
 * callbacks end the pull state, reset the adapter on a first page and append results, switching to
 * retry, empty or toast feedback as the case needs. Each row's holder shows one GarageBean and
 * opens the "car" route when tapped.
 */
package com.lorrero.garage.ui.garage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;
import com.lorrero.garage.widget.MyGarageCoverView;

import app.context.AppContextHolder;

import com.lorrero.garage.view.GarageCarView;

import java.util.ArrayList;
import java.util.List;

public class GarageTagFragment extends BaseLazyFragment {


    /**
     * Assigned in onCreateView, so it is null before the view exists; doubleClickScrollToTop
     * checks for that.
     */
    PullLoadMoreRecyclerView pullloadmorerecyclerviewTagGarageList;


    private GarageTagAdapter mGarageTagAdapter;
    private GarageCarPresenter mGarageCarPresenter;
    /**
     * Tag whose garages are listed; 0 when the "fragment_tag_id" argument is absent.
     */
    int tagId;

    @Override
    public void doubleClickScrollToTop() {
        if (pullloadmorerecyclerviewTagGarageList != null) {
            pullloadmorerecyclerviewTagGarageList.smoothScrollToTop();
        }
    }

    @Override
    protected void lazyLoad() {
        // Arguments must have been set before this runs; RecGarageTagActivity sets them when it
        // builds each page.
        tagId = getArguments().getInt("fragment_tag_id", 0);
        pullloadmorerecyclerviewTagGarageList.setLinearLayout();
        // The listener is set before mGarageCarPresenter is assigned below, but it reads the field
        // only when the user pulls, by which time this method has finished.
        pullloadmorerecyclerviewTagGarageList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mGarageCarPresenter.loadRecomGarageList(20, 0, tagId);
            }

            @Override
            public void onLoadMore() {
                // The offset is the number of garages already held, so after two full pages of 20
                // the next request starts at 40.
                mGarageCarPresenter.loadRecomGarageList(20, mGarageTagAdapter.getItemViewCount(), tagId);
            }
        });
        mGarageTagAdapter = new GarageTagAdapter(getActivity());
        pullloadmorerecyclerviewTagGarageList.setAdapter(mGarageTagAdapter);
        // Both callbacks get the offset of the request they answer, which tells a first page or
        // refresh (0) apart from a load-more.
        mGarageCarPresenter = new GarageCarPresenter(new GarageCarView() {

            @Override
            public void onloadRecomGarageListFail(Throwable throwable, int offset) {
                super.onloadRecomGarageListFail(throwable, offset);
                // Called on success and failure alike so the refresh or load-more indicator never
                // stays stuck.
                pullloadmorerecyclerviewTagGarageList.setPullLoadMoreCompleted();
                dismissMiddleView();
                // A failed first page has nothing to show, so the retry view appears; a failed
                // load-more keeps the current rows and only shows a toast.
                if (offset == 0) {
                    showRetryView();
                } else {
                    ToastUtils.showLong(R.string.load_more_fail);
                }
            }

            @Override
            public void onloadRecomGarageListSuc(List<GarageBean> beans, int offset) {
                super.onloadRecomGarageListSuc(beans, offset);
                pullloadmorerecyclerviewTagGarageList.setPullLoadMoreCompleted();
                dismissMiddleView();
                // A refresh or first page replaces the list instead of appending to it.
                if (offset == 0) {
                    mGarageTagAdapter.clearGarages();
                }
                // An empty first page shows the empty view; an empty later page means the end of
                // the list was reached, so a toast says so. A page of 20 at offset 40 falls
                // through to the append.
                if (offset == 0 && (beans == null || beans.size() == 0)) {
                    showEmptyView(getString(R.string.no_data));
                } else {
                    if (beans == null || beans.size() == 0) {
                        ToastUtils.showLong(R.string.list_footer_end);
                    }
                }
                if (beans != null) {
                    mGarageTagAdapter.addGarages(beans);
                }
            }

        });
        // On a fresh adapter getItemViewCount() is 0, so this is the first page.
        mGarageCarPresenter.loadRecomGarageList(20, mGarageTagAdapter.getItemViewCount(), tagId);
        showLoading();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_pull_loadmore_recyclerview_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        pullloadmorerecyclerviewTagGarageList = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullloadmorerecyclerview);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the garage rows for one tag page; the fragment drives it through addGarages and
     * clearGarages.
     */
    public static class GarageTagAdapter extends LoadMoreAdapter<GarageTagHolder> {

        private List<GarageBean> garages = new ArrayList<>();

        public GarageTagAdapter(Activity activity) {
            super(activity);
        }

        /**
         * Appends rather than replaces and rebinds every row; the caller clears first when needed.
         */
        public void addGarages(List<GarageBean> beans) {
            garages.addAll(beans);
            notifyDataSetChanged();
        }

        public void clearGarages() {
            garages.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemType(int position) {
            // Every row uses the same view type and layout.
            return 0;
        }

        @Override
        public void onBindItemViewHolder(@NonNull GarageTagHolder holder, int position) {
            // The position indexes the garages list directly.
            holder.bind(garages.get(position));
        }

        @NonNull
        @Override
        public GarageTagHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_tag_garage_layout, parent, false);
            return new GarageTagHolder(view);
        }

        @Override
        public int getItemViewCount() {
            // Reports only real garages, which is also the offset used for the next load-more.
            return garages.size();
        }
    }

    /**
     * Binds one garage row and handles taps on the whole row.
     */
    public static class GarageTagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyGarageCoverView garageCoverView;
        LinearLayout choicenessContainer;
        TextView garageIntro;
        TextView garageTitle;
        TextView garageName;
        /**
         * Remembered by bind so that onClick can build the route from it.
         */
        private GarageBean garageBean;
        View engineSoundIcon;

        public GarageTagHolder(View itemView) {
            super(itemView);
            garageCoverView = itemView.findViewById(R.id.mygaragecoverview_garage_cover);
            choicenessContainer = itemView.findViewById(R.id.linearlayout_garage_choiceness_container);
            garageIntro = itemView.findViewById(R.id.textview_garage_intro);
            garageTitle = itemView.findViewById(R.id.textview_garage_title);
            garageName = itemView.findViewById(R.id.textview_garage_name);
            engineSoundIcon = itemView.findViewById(R.id.icon_engine_sound_in_tag_garage);
            itemView.setOnClickListener(this);

            // Cover height follows the screen width at a 750:335 ratio
            int height = (int) (ScreenUtils.getScreenWidth() * 335f / 750f);
            // On a 1080-pixel-wide screen this gives 1080 × 335 / 750 = 482.4, truncated to 482.
            garageCoverView.getLayoutParams().height = height;
        }

        public void bind(GarageBean garageBean) {
            this.garageBean = garageBean;
            garageCoverView.setGarageBean(garageBean);
            // The choiceness badge shows only for recommended garages; both branches set
            // visibility because holders are reused.
            if (garageBean.isRecommendGarage()) {
                choicenessContainer.setVisibility(View.VISIBLE);
            } else {
                choicenessContainer.setVisibility(View.GONE);
            }
            // The intro is formatted from the owner's nickname, album count and tuning part count,
            // with the counts passed as strings; getUser() must not be null.
            garageIntro.setText(AppContextHolder.getContext().getString(R.string.tag_garage_intro, garageBean.getUser().getNickname(), "" + garageBean.getAlbumsCount(), "" + garageBean.getTuningPartsCount()));
            garageTitle.setText(garageBean.getTitle());
            // Displays for example "2018 " followed by the car name; getCar() must not be null.
            garageName.setText(garageBean.getCar().getYear() + " " + garageBean.getCar().getName());

            // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift
            // between garages with and without an engine sound.
            if (TextUtils.isEmpty(garageBean.getEngineSoundUrl())) {
                engineSoundIcon.setVisibility(View.INVISIBLE);
            } else {
                engineSoundIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Opens the car page with this garage's id and its car's series id; bind must have run
            // first so garageBean is set.
            new LorreroRouter().build("car")
                    .with("car_garages_id", garageBean.getId())
                    .with("car_series_id", garageBean.getCar().getSeriesId())
                    .go(v.getContext());
        }
    }


}

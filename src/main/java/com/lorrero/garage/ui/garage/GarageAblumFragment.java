/*
 * Shows a garage's photo albums in a two-column staggered grid and lets the viewer page through
 * them, upload new photos and open a delete screen. lazyLoad wires a presenter whose view
 * callbacks feed GarageAlbumAdapter, and it requests the first batch. Each later request passes
 * the adapter's current album count. Picked photos arrive in onActivityResult and go to the
 * presenter's upload, with a CircleProgressDialog tracking progress until onUploadGarageAblumSuc
 * inserts the results at the top. A LiveDataBus event removes albums by id. After each load,
 * upload or deletion, and when the tab becomes visible, the manage button and the host's add bar
 * are recomputed from whether the current user's id matches the fragment's user-id argument.
 */
package com.lorrero.garage.ui.garage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.garage.GarageAlbumBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.base.widget.circleProgress.CircleProgressDialog;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;
import com.lorrero.picture.lib.PictureSelector;
import com.lorrero.picture.lib.entity.LocalMedia;
import com.lorrero.picture.lib.help.PictureSelectorHelp;

import com.lorrero.garage.view.GarageCarView;

import java.util.ArrayList;
import java.util.List;

import com.lorrero.base.event.DeleteGarageAblumEvent;

import session.UserSession;

public class GarageAblumFragment extends BaseLazyFragment implements View.OnClickListener {

    /**
     * Request code passed to the picture selector from the add bar; onActivityResult reads picked
     * media only for this code.
     */
    public static final int ABLUM_REQUEST_CODE = 999;

    /**
     * Both views are bound in onCreateView and stay null before that, which is why
     * doubleClickScrollToTop checks for null.
     */
    PullLoadMoreRecyclerView pullloadmorerecyclerviewGarageAblum;
    TextView textviewManagerAblum;
    private GarageCarPresenter garageCarPresenter;
    private GarageAlbumAdapter garageAlbumAdapter;
    private CircleProgressDialog circleProgressDialog;
    /**
     * Read from the arguments in lazyLoad and used for paging, uploading and the delete screen.
     */
    private int garageId;

    @Override
    public void doubleClickScrollToTop() {
        if(pullloadmorerecyclerviewGarageAblum!=null){
            pullloadmorerecyclerviewGarageAblum.smoothScrollToTop();
        }
    }

    /**
     * The manage button is shown only when the viewer owns the garage and at least one album is
     * loaded. It stays hidden while the adapter is still null, before lazyLoad has run.
     */
    private void initAblumManager() {
        boolean showManager = false;

        // A missing argument reads as 0.
        int user_id = getArguments().getInt("fragment_garage_user_id", 0);
        if (user_id == UserSession.getInstance().getCurrentUser().getId() && garageAlbumAdapter != null && garageAlbumAdapter.getAlbums().size() > 0) {
            showManager = true;
        }

        textviewManagerAblum.setVisibility(showManager ? View.VISIBLE : View.GONE);
    }

    /**
     * The editable flag is true only for the garage's owner. Nothing is passed to the host unless
     * it is a GarageDetailActivity, and its click listener starts the picker with
     * ABLUM_REQUEST_CODE so the result reaches onActivityResult.
     */
    private void initAddLayout(){
        boolean editable = getArguments().getInt("fragment_garage_user_id",0) == UserSession.getInstance().getCurrentUser().getId();

        if(getActivity() instanceof GarageDetailActivity){
            ((GarageDetailActivity)getActivity()).showAddLayout(editable,getString(R.string.add_garage_ablum),new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    new PictureSelectorHelp().selectGarageAblumpic(getActivity(), ABLUM_REQUEST_CODE);
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        // The callbacks use garageAlbumAdapter. The first load is requested only at the end of
        // this method, after the adapter has been assigned.
        garageCarPresenter = new GarageCarPresenter(new GarageCarView() {
            @Override
            public void onLoadGarageAblumListSuc(List<GarageAlbumBean> albumList, int page) {
                // Appends to the end of the list. A null or empty list leaves the adapter
                // unchanged.
                garageAlbumAdapter.addAlbums(albumList);

                dismissMiddleView();
                pullloadmorerecyclerviewGarageAblum.setPullLoadMoreCompleted();

                // An empty first page means the garage has no albums, so the empty view is shown.
                // An empty later page means the end of the list, e.g. a request at offset 40 that
                // returns nothing.
                if(page == 0 && (albumList == null || albumList.size() == 0)){
                    showEmptyView(getString(R.string.no_garage_ablum));
                }else if(page !=0 && (albumList == null || albumList.size() == 0)){
                    ToastUtils.showShort(R.string.list_footer_end);
                }


                // Recomputed after each page, because the manage button depends on the list being
                // non-empty.
                initAblumManager();
                initAddLayout();
            }

            @Override
            public void onLoadGarageAblumListFail(Throwable error, int page) {
                super.onLoadGarageAblumListFail(error, page);

                dismissMiddleView();

                // A failed first page leaves nothing to show, so the retry view replaces it. A
                // failed later page only toasts and keeps the albums already loaded.
                if(page == 0) {
                    showRetryView();
                }else{
                    ToastUtils.showShort(R.string.load_more_fail);
                }

            }

            @Override
            public void onUploadGarageAblumSuc(List<GarageAlbumBean> albumList) {
                super.onUploadGarageAblumSuc(albumList);

                dismissMiddleView();
                // The dialog is completed and then dropped, so the next upload in onActivityResult
                // builds a fresh one.
                if(circleProgressDialog != null) {
                    circleProgressDialog.complete();
                    circleProgressDialog = null;
                }

                // Index 0 puts new uploads at the top. It also raises the album count that later
                // load-more requests send.
                garageAlbumAdapter.insertAlbums(albumList, 0);

                initAblumManager();
            }
        });

        // Defaults to 0 when the argument is missing.
        garageId = getArguments().getInt("fragment_garage_id");

        garageAlbumAdapter = new GarageAlbumAdapter(getActivity());
        pullloadmorerecyclerviewGarageAblum.setStaggeredGridLayout(2);
        pullloadmorerecyclerviewGarageAblum.addItemDecoration(new PullLoadMoreRecyclerView.SpaceItemDecoration((int) DensityUtils.dp2px(10), 0, false,2));
        // Starts from the layout's current padding, so 5dp (truncated to whole pixels) is taken
        // off each horizontal side.
        pullloadmorerecyclerviewGarageAblum.setPadding(pullloadmorerecyclerviewGarageAblum.getPaddingLeft() - (int) DensityUtils.dp2px(5),
                pullloadmorerecyclerviewGarageAblum.getPaddingTop(),
                pullloadmorerecyclerviewGarageAblum.getPaddingRight() - (int) DensityUtils.dp2px(5),
                pullloadmorerecyclerviewGarageAblum.getPaddingBottom());

        pullloadmorerecyclerviewGarageAblum.setAdapter(garageAlbumAdapter);
        // Pull-to-refresh is disabled, so the empty onRefresh below is not expected to run.
        pullloadmorerecyclerviewGarageAblum.setPullRefreshEnable(false);
        pullloadmorerecyclerviewGarageAblum.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The number of albums already held is sent with each request. For example, after
                // two full batches of 20 it sends 40. Uploads and deletions change this count too.
                garageCarPresenter.loadGarageAlbumList(20, garageAlbumAdapter.getAlbums().size(), garageId);
            }
        });

        // The adapter was just created, so the first request sends 0.
        garageCarPresenter.loadGarageAlbumList(20, garageAlbumAdapter.getAlbums().size(), garageId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed selection returns without uploading.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = null;
            // Any other request code leaves selectList null, so the check below returns early.
            switch (requestCode) {
                // 图片选择
                case ABLUM_REQUEST_CODE:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    break;
            }

            if (selectList == null || selectList.size() == 0)
                return;


            List<String> pathList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                pathList.add(media.getPath());
            }

            // An existing dialog is reused rather than stacked.
            if(getActivity() != null && garageCarPresenter != null) {
                if (circleProgressDialog == null) {
                    circleProgressDialog = new CircleProgressDialog(getActivity());
                    circleProgressDialog.setCanceledOnTouchOutside(false);
                }

                circleProgressDialog.setTitle(getString(R.string.uploading_garage_ablum));
                circleProgressDialog.show();
                // A large maximum keeps fractional progress visible. The listener below scales
                // onto this range.
                circleProgressDialog.setMax(10000);
            }

            // The presenter is null after onDestroyView, and the upload is then skipped.
            if (garageCarPresenter == null)
                return;

            garageCarPresenter.uploadGarageAlbumImages(garageId, pathList, new LorreroUploadUtil.MultiProgressListener() {
                @Override
                public void onMultiProgressPrecent(double precent) {
                    if (circleProgressDialog != null) {
                        // Scales the reported value onto the 0–10000 range. For example, 0.25
                        // becomes 2500, a quarter of the bar.
                        circleProgressDialog.setProgress((int) (precent * 10000));
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.textview_manager_ablum){
            onViewClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The base class inflates the layout named by setContentView, and these lookups depend on
        // that layout's ids.
        pullloadmorerecyclerviewGarageAblum = view.findViewById(R.id.pullloadmorerecyclerview_garage_ablum);
        textviewManagerAblum = view.findViewById(R.id.textview_manager_ablum);
        textviewManagerAblum.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulling the presenter makes later onActivityResult calls skip the upload. Nulling the
        // dialog stops progress callbacks from touching a dismissed one.
        if (garageCarPresenter != null) {
            garageCarPresenter.onDetch();
            garageCarPresenter = null;
        }

        if (circleProgressDialog != null) {
            circleProgressDialog.dismiss();
            circleProgressDialog = null;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_garage_ablum;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before lazyLoad. A null adapter means nothing is loaded yet, so the
        // update is skipped.
        if (!isVisibleToUser || garageAlbumAdapter==null)
            return;

        initAddLayout();
        initAblumManager();
    }

    public void onViewClicked() {

        // Passes every loaded album, serialized to JSON, plus the garage id to the delete screen.
        // Deletions are applied here only through the bus observer registered in onViewCreated.
        String jsonListStr = JsonUtil.instance2JsonStr(garageAlbumAdapter.getAlbums());
        new LorreroRouter().build("garage_ablum_delete").with("garage_ablum_list",jsonListStr)
                .with("garage_id",garageId).go(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is bound to this fragment's view lifecycle, so events stop with it.
        LiveDataBus.observeOwner(getViewLifecycleOwner(), "delete_garage_ablum", DeleteGarageAblumEvent.class, new BaseLiveObserver<DeleteGarageAblumEvent>() {
            @Override
            public void onEventReceived(@NonNull DeleteGarageAblumEvent event) {
                // The event can arrive before lazyLoad has created the adapter, and is then
                // ignored.
                if(garageAlbumAdapter == null){
                    return;
                }

                List<Integer> ids = event.getDeleteAblumIds();
                garageAlbumAdapter.removeAlbumsByIds(ids);

                // Recomputed so the manage button hides once the last album is removed.
                initAblumManager();

                // 如果全部删除，显示没有图册
                if (garageAlbumAdapter.getItemCount() == 0) {
                    showEmptyView(getString(R.string.no_garage_ablum));
                }


            }
        });

    }
}
